package pcx.indianoil.in.lpg.module.deliveryboy.database;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pcx.indianoil.in.lpg.module.deliveryboy.database.dao.TaskDAO;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.Task;

/** The task updates the delivery work rests on write each value to the column TaskDAO names. */
@RunWith(RobolectricTestRunner.class)
public class TaskDAOTest {

    private DeliveryDB db;
    private TaskDAO dao;

    @Before
    public void open() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), DeliveryDB.class)
                .allowMainThreadQueries().build();
        dao = db.taskDAO();
        Task task = new Task();
        task.setUniqueReferenceID("REF-1");
        task.setEmployeeId("EMP-1");
        task.setStatus("");
        dao.addTask(task);
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void updatesBindTheirArgumentsInTheDeclaredOrder() {
        dao.updateTaskStatus("DELIVERED", "CASH", "DAC", 1700000000000L, "12.97", "77.59", "REF-1");
        Task task = dao.hasTask("REF-1");
        assertEquals("DELIVERED", task.getStatus());
        assertEquals("CASH", task.getPaymentMethod());
        assertEquals("DAC", task.getDeliveryConfirmationType());
        assertEquals(1700000000000L, task.getLastRefresh().getTime());
        assertEquals("12.97", task.getDeliveryLat());
        assertEquals("77.59", task.getDeliveryLong());

        dao.updateTaskReturnReasonStatus("RETURNED", "Door locked", "17-12-2026", "NOT_SYNCED", "REF-1");
        task = dao.hasTask("REF-1");
        assertEquals("RETURNED", task.getStatus());
        assertEquals("Door locked", task.getReturnReason());
        assertEquals("17-12-2026", task.getReturnDate());
        assertEquals("NOT_SYNCED", task.getSynced());

        dao.updateSyncStatus("SYNCED", "REF-1");
        assertEquals("SYNCED", dao.hasTask("REF-1").getSynced());

        dao.updateTaskEmployeeId("EMP-2", "REF-1");
        assertEquals("EMP-2", dao.hasTask("REF-1").getEmployeeId());
    }
}
