/*
 * Runs TaskDAO against a fresh in-memory DeliveryDB for each test under Robolectric, then feeds
 * its pending list into TaskRecyclerAdapter to check the search filter. open builds the database
 * and seeds task REF-1 for EMP-1 with an empty status. Each test adds to or updates that seed, and
 * close discards the whole database so nothing carries over between tests. LiveData queries are
 * read through valueOf, which observes them and waits in LpgRule.waitFor until a value arrives.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;
import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pcx.indianoil.in.LpgRule;
import pcx.indianoil.in.lpg.module.deliveryboy.database.dao.TaskDAO;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.Task;
import pcx.indianoil.in.lpg.module.deliveryboy.view.adapter.TaskRecyclerAdapter;

/** The delivery tasks: TaskDAO's lists, counts and updates, and the task list's filter. */
@RunWith(RobolectricTestRunner.class)
public class TaskDAOTest {

    private DeliveryDB db;
    private TaskDAO dao;

    @Before
    public void open() {
        // allowMainThreadQueries is needed because the tests call the DAO synchronously on the
        // main thread, which Room refuses by default.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), DeliveryDB.class)
                .allowMainThreadQueries().build();
        dao = db.taskDAO();
        Task task = new Task();
        task.setUniqueReferenceID("REF-1");
        task.setEmployeeId("EMP-1");
        // An empty status, the same one the task helper sets, keeps this row pending until a test
        // marks it.
        task.setStatus("");
        dao.addTask(task);
    }

    @After
    public void close() {
        db.close();
    }

    /**
     * Builds a task for EMP-1, the employee the pending queries ask for, with an empty status so
     * that it counts as pending; only the reference, cash memo, consumer and scheme vary.
     */
    private static Task task(String ref, String cashMemo, String consumer, String scheme) {
        Task task = new Task();
        task.setUniqueReferenceID(ref);
        task.setEmployeeId("EMP-1");
        task.setStatus("");
        task.setTypeOfTask("0");
        task.setOrderDate("2026-12-17");
        task.setCashMemo(cashMemo);
        task.setConsumerName(consumer);
        task.setSchemeType(scheme);
        return task;
    }

    /** Pending tasks and their count leave out delivered ones; the list filters on cash memo, name and scheme. */
    @Test
    public void pendingTasksAreListedCountedAndFiltered() {
        dao.addTask(task("REF-2", "CM-1002", "Meena Rao", "PMUY"));
        dao.addTask(task("REF-3", "CM-2003", "Arjun Das", "Non-PMUY"));
        // Marking the seeded REF-1 delivered leaves REF-2 and REF-3, so both the list and the
        // count must come to 2, not 3.
        dao.updateTaskStatus("DELIVERED", "CASH", "DAC", 1L, "0", "0", "REF-1");
        List<Task> pending = valueOf(dao.getPendingTaskList("EMP-1"));
        assertEquals(2, pending.size());
        assertEquals(Integer.valueOf(2), valueOf(dao.getPendingTasksCount("EMP-1")));

        TaskRecyclerAdapter adapter = new TaskRecyclerAdapter(ApplicationProvider.getApplicationContext(), pending, null);
        // Matching ignores case: "cm-2" finds CM-2003 but not CM-1002. Filter.filter returns
        // before its result is published, so LpgRule.idle runs before each count is read.
        adapter.getFilter().filter("cm-2");
        LpgRule.idle();
        assertEquals(1, adapter.getItemCount());
        adapter.getFilter().filter("meena");
        LpgRule.idle();
        assertEquals(1, adapter.getItemCount());
        // "pmuy" also occurs inside "Non-PMUY", so a count of 1 shows the scheme is compared as a
        // whole value rather than searched as a substring.
        adapter.getFilter().filter("pmuy");
        LpgRule.idle();
        assertEquals("the scheme must match whole", 1, adapter.getItemCount());
        // An empty query brings back the full list of two.
        adapter.getFilter().filter("");
        LpgRule.idle();
        assertEquals(2, adapter.getItemCount());
    }

    /**
     * Registers an observer with no lifecycle owner so the query runs at once, keeps the latest
     * emission, and waits in LpgRule.waitFor until it is non-null.
     */
    private static <T> T valueOf(LiveData<T> live) {
        AtomicReference<T> value = new AtomicReference<>();
        live.observeForever(value::set);
        return LpgRule.waitFor(value::get);
    }

    @Test
    public void updatesBindTheirArgumentsInTheDeclaredOrder() {
        // Every argument gets a distinct value, so swapping any two bound parameters would put a
        // wrong value in one of the columns checked below.
        dao.updateTaskStatus("DELIVERED", "CASH", "DAC", 1700000000000L, "12.97", "77.59", "REF-1");
        Task task = dao.hasTask("REF-1");
        assertEquals("DELIVERED", task.getStatus());
        assertEquals("CASH", task.getPaymentMethod());
        assertEquals("DAC", task.getDeliveryConfirmationType());
        // The long comes back through getLastRefresh().getTime(), so it is stored as the task's
        // last-refresh time in milliseconds.
        assertEquals(1700000000000L, task.getLastRefresh().getTime());
        assertEquals("12.97", task.getDeliveryLat());
        assertEquals("77.59", task.getDeliveryLong());

        dao.updateTaskReturnReasonStatus("RETURNED", "Door locked", "17-12-2026", "NOT_SYNCED", "REF-1");
        task = dao.hasTask("REF-1");
        assertEquals("RETURNED", task.getStatus());
        assertEquals("Door locked", task.getReturnReason());
        assertEquals("17-12-2026", task.getReturnDate());
        assertEquals("NOT_SYNCED", task.getSynced());

        // Each later update reads the row back through hasTask by reference, so every step checks
        // what the database now holds.
        dao.updateSyncStatus("SYNCED", "REF-1");
        assertEquals("SYNCED", dao.hasTask("REF-1").getSynced());

        dao.updateTaskEmployeeId("EMP-2", "REF-1");
        assertEquals("EMP-2", dao.hasTask("REF-1").getEmployeeId());
    }
}
