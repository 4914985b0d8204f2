/*
 * Robolectric tests that bond one reader before each test, place a card in the reader's field and
 * drive the writer and reader activities to their results. They then check the card's blocks or
 * the returned extras. After each test the field is cleared and the shared reader manager
 * disconnected, so each test starts without a card or connection.
 */
package com.selrelix.fastlane.bowser.Device_Bundle;

import static com.selrelix.fastlane.bowser.views.SignedInHome.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.datecs.pinpad.rfid.ISO14443Card;
import com.datecs.pinpad.rfid.ISO15693Card;
import com.datecs.pinpad.rfid.RFID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * The tag writer (MainActivity, as Frag_TagNo_Screen starts it) on the Datecs stand-in: the reader is
 * picked once in DeviceActivity and connected, the card gets the tag, vehicle, name, mobile and grade blocks, and
 * LoyaltyMainActivity reads the tag back from its block.
 */
@RunWith(RobolectricTestRunner.class)
public class CardReadWriteTest {

    /**
     * Address of the single bonded device, and also the value saved as the chosen reader.
     */
    private static final String READER = "00:11:22:33:44:55";

    /**
     * Grants the connect and scan permissions, switches the adapter on and bonds exactly one
     * device, so the device list shows one entry.
     */
    @Before
    public void pairTheReader() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(Collections.singleton(ShadowBluetoothDevice.newInstance(READER)));
    }

    @After
    public void takeTheCardAway() {
        // The card field and the shared reader connection outlive a test, so clearing them here
        // keeps a card or an open connection from reaching the next test.
        RFID.putCardInField(null);
        PinpadManager.getInstance(ApplicationProvider.getApplicationContext()).disconnect();
    }

    @Test
    public void aWrittenTagReadsBackAfterTheReaderIsPicked() {
        ISO14443Card card = new ISO14443Card(new byte[]{0x04, 0x5A, 0x11, 0x7C});
        RFID.putCardInField(card);
        MainActivity writer = Robolectric.buildActivity(MainActivity.class, writeTag()).setup().get();

        // no reader saved yet: the device list opens; the one picked is connected and the card written
        ShadowActivity.IntentForResult pick = waitFor(() -> shadowOf(writer).getNextStartedActivityForResult());
        assertEquals(DeviceActivity.class.getName(), pick.intent.getComponent().getClassName());
        DeviceActivity devices = Robolectric.buildActivity(DeviceActivity.class, pick.intent).setup().get();
        // The list is the first child of the content view, and position 0 is the one bonded
        // reader.
        ListView list = (ListView) ((android.view.ViewGroup) devices.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, 0, 0);
        assertTrue(devices.isFinishing());
        // Passes the device screen's result back to the writer, which then connects and writes.
        shadowOf(writer).receiveResult(pick.intent, shadowOf(devices).getResultCode(), shadowOf(devices).getResultIntent());
        waitFor(writer::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(writer).getResultCode());
        // Blocks 20, 17 and 21 hold the tag, vehicle and mobile, each read as 16 bytes; text()
        // trims the padding before comparing.
        assertEquals("TAG1001", text(card.block(20, 16)));
        assertEquals("MH01AB1234", text(card.block(17, 16)));
        assertEquals("9876543210", text(card.block(21, 16)));

        // a device makes a new socket per connection; Robolectric hands out one cached socket, closed by now
        org.robolectric.util.ReflectionHelpers.setStaticField(ShadowBluetoothDevice.class, "bluetoothSocket", null);
        // the next reader screen connects to the saved reader by itself and reads the tag's block
        Intent read = new Intent(ApplicationProvider.getApplicationContext(), LoyaltyMainActivity.class).putExtra("callFrom", "Read");
        LoyaltyMainActivity reader = Robolectric.buildActivity(LoyaltyMainActivity.class, read).setup().get();
        waitFor(reader::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reader).getResultCode());
        // Read mode returns the tag in the Tag extra, and trim drops its padding.
        assertEquals("TAG1001", shadowOf(reader).getResultIntent().getStringExtra("Tag").trim());
    }

    @Test
    public void noCardAtTheReaderCancelsTheWrite() {
        // No card is put in the field here, so the writer finds none and cancels.
        saveReader();
        MainActivity writer = Robolectric.buildActivity(MainActivity.class, writeTag()).setup().get();
        waitFor(writer::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(writer).getResultCode());
    }

    @Test
    public void theGradePassedInIsWrittenToTheCard() {
        ISO14443Card card = new ISO14443Card(new byte[]{0x04, 0x5A, 0x11, 0x7D});
        RFID.putCardInField(card);
        saveReader();
        MainActivity writer = Robolectric.buildActivity(MainActivity.class, writeTag()).setup().get();
        waitFor(writer::isFinishing);
        // Block 16 receives the Grade extra.
        assertEquals("Diesel", text(card.block(16, 16)));
    }

    @Test
    public void anIso15693CardIsLeftUnwrittenAndCancelsTheRead() {
        // An ISO 15693 card is the other card type the field can hold, and the read is expected to
        // refuse it.
        ISO15693Card card = new ISO15693Card(new byte[]{(byte) 0xE0, 0x04, 0x01, 0x02}, 4, 16);
        RFID.putCardInField(card);
        saveReader();
        Intent read = new Intent(ApplicationProvider.getApplicationContext(), LoyaltyMainActivity.class).putExtra("callFrom", "Read");
        LoyaltyMainActivity reader = Robolectric.buildActivity(LoyaltyMainActivity.class, read).setup().get();
        waitFor(reader::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(reader).getResultCode());
        // Block 0 reading back as four zero bytes shows that nothing was written to the card.
        assertArrayEquals(new byte[4], card.block(0, 4));
    }

    /** The tag writer's request for Ravi's vehicle, grade Diesel. */
    private static Intent writeTag() {
        // The write request: Write mode plus name, mobile, vehicle number, tag and grade, which
        // the tests find in blocks 21, 17, 20 and 16.
        return new Intent(ApplicationProvider.getApplicationContext(), MainActivity.class)
                .putExtra("callFrom", "Write").putExtra("name", "Ravi").putExtra("mobile", "9876543210")
                .putExtra("vehicleNo", "MH01AB1234").putExtra("TagNo", "TAG1001").putExtra("Grade", "Diesel");
    }

    /** A reader saved earlier, so the screen connects to it without the device list. */
    private static void saveReader() {
        // Stores the reader under the BT_ADDRESS key of PREF, where the screens look for a saved
        // reader before opening the device list.
        com.selrelix.fastlane.bowser.utils.SaveUtils.saveBluetoothAddress("PREF", ApplicationProvider.getApplicationContext(), "BT_ADDRESS", READER);
    }

    private static String text(byte[] block) {
        // Decodes as US-ASCII and then trims, and trim also strips zero bytes because they sort
        // below the space character.
        return new String(block, StandardCharsets.US_ASCII).trim();
    }
}
