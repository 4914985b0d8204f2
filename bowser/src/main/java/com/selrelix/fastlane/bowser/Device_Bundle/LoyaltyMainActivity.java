/*
 * Drives a Bluetooth pinpad session through to a card result. onCreate reads the caller's extras
 * and the saved device address. It then connects, opens a device picker (request code 2) or asks
 * for Bluetooth to be enabled (request code 1), and onActivityResult resumes the same path.
 * ConnectToDevice connects off the UI thread and, on success, calls initPinpad, which prepares the
 * pinpad and then schedules readCard; both run their pinpad work through invokeHelper on a new
 * thread behind a blocking progress dialog. readCard waits up to ten seconds for a card and hands
 * it to processContactlessCard, which writes or reads block 20 according to the callFrom extra and
 * sets the result.
 */
package com.selrelix.fastlane.bowser.Device_Bundle;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.datecs.pinpad.Barcode;
import com.datecs.pinpad.DeviceInfo;
import com.datecs.pinpad.Pinpad;
import com.datecs.pinpad.PinpadException;
import com.datecs.pinpad.rfid.ContactlessCard;
import com.datecs.pinpad.rfid.FeliCaCard;
import com.datecs.pinpad.rfid.ISO14443Card;
import com.datecs.pinpad.rfid.ISO15693Card;
import com.datecs.pinpad.rfid.RC663;
import com.datecs.pinpad.rfid.STSRICard;
import com.selrelix.fastlane.bowser.Device_Bundle.util.HexUtil;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.SaveUtils;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Calendar;

/*
 * Connects to a Datecs pinpad and reads or writes the loyalty tag number on a contactless card.
 */
@SuppressWarnings("deprecation")
public class LoyaltyMainActivity extends Activity {
    /**
     * Helper interface for invoking a Pinpad method.
     */
    public interface MethodInvoker {
        /**
         * Invoke pinpad method.
         *
         * @param pinpad The object.
         * @param progressDialog The progress dialog
         * @throws IOException
         */
        void invoke(Pinpad pinpad, final ProgressDialog progressDialog) throws IOException;
    }
    public byte[] HMK = decode("00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00");
    public int HMK_INDEX = 0;

    public byte[] KEK_DUKPT = decode("00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00");
    public int KEK_DUKPT_INDEX = 1;

    public byte[] KEK_DATA = decode("00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00");
    public int KEK_DATA_INDEX = 2;

    public byte[] KEK_PIN = decode("00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00");
    public int KEK_PIN_INDEX = 3;

    public byte[] KEY_IPEK = decode("00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00");
    public int KEY_IPEK_INDEX = 0;

    public byte[] KEY_DATA = decode("00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00");
    public int KEY_DATA_INDEX = 11;

    public byte[] KEY_PIN = decode("00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00");
    public int KEY_PIN_INDEX = 0xC;
    public static final String LOG_TAG = "ContactlessDemo";
    /**
     * Set from the callFrom extra and compared case-insensitively with "Login", "Write" and
     * "Read". It must be non-null by the time those comparisons run.
     */
    public String CallFrom;
    /**
     * Tag number from the RFIDNO extra. Only the Write branch uses it, after hexaConversion pads
     * it to 16 characters.
     */
    public String tagNo;
    public PinpadManager mLoyaltyPinpadManager;
    /**
     * Static, so the last ISO 14443 card processed stays reachable through the class after this
     * activity finishes. Assigned in processContactlessCard.
     */
    public static ISO14443Card card;
    public String bt_address;
    /**
     * Connection progress dialog created in ConnectToDevice.onPreExecute. It is kept in a field so
     * onDestroy can dismiss it if it is still showing.
     */
    public ProgressDialog dialog1;
    /**
     * Reads two hex digits every three characters, so the input is expected as byte pairs with one
     * separator between them. For example, "41 42" visits i = 0 and i = 3, parses "41" and "42",
     * and gives "AB". Each pair becomes one char by its numeric value, not by a charset decode.
     */
    public static String hexToASCII(String hexValue)
    {
        StringBuilder output = new StringBuilder("");
        // substring(i, i + 2) needs two characters left at each step, so a trailing single digit
        // throws IndexOutOfBoundsException, which the Read branch catches.
        for (int i = 0; i < hexValue.length(); i += 3)
        {
            String str = hexValue.substring(i, i + 2);
            output.append((char) Integer.parseInt(str, 16));
        }
        return output.toString();
    }
    /**
     * Helper method for appending a log message.
     *
     * @param message The message.
     */
    public final void appendLog(final String message) {
        appendLog(message, false);
    }

    /**
     * Hook for warning messages; currently does nothing.
     *
     * @param message The message.
     */
    public final void appendWarning(String message) {

    }

    /**
     * Hook for error messages; currently does nothing.
     *
     * @param message The message.
     */
    public final void appendError(String message) {

    }

    /**
     * Hook for log messages; currently does nothing.
     *
     * @param message The message.
     */
    public final void appendLog(final String message, boolean timetag) {

    }
    /**
     * Hook for clearing the log; currently does nothing.
     */
    public final void clearLog() {

    }
    /**
     * Helper for converting hex string to binary data.
     *
     * @param str The hex string representation.
     * @return byte array.
     */
    public final byte[] decode(String str) {
        // Splits on a single space, matching the spaced hex strings used by the field initializers
        // above.
        return HexUtil.hexStringToByteArray(str, ' ');
    }
    /**
     * Show a toast
     * @param msg message to show
     */
    public final void showToast(final String msg) {
        // Posted to the UI thread so it can be called from the pinpad worker threads as well as
        // from the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Turn ON BlueTooth if it is OFF
     */
    public final void enableBluetooth() {
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // Request code 1 brings the user's answer back to onActivityResult, which connects or
        // opens the device picker on RESULT_OK and finishes otherwise.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {

            case 1:

                if (resultCode == RESULT_OK) {
                    // An empty saved address means no device has been chosen yet, so the picker is
                    // shown instead of connecting.
                    if (bt_address.equalsIgnoreCase("")) {
                        waitForDevice();
                    } else {
                        new ConnectToDevice().execute();
                    }

                } else {
                    finish();
                }
                break;

            case 2:

                if (resultCode == RESULT_OK) {
                    clearLog();
                    // A "Login" caller only needs a device chosen, so the activity returns OK
                    // without connecting or touching a card.
                    if (CallFrom.equalsIgnoreCase("Login")) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // Reread from preferences before connecting rather than reusing the value
                        // loaded in onCreate.
                        bt_address = SaveUtils.getBluetoothAddress("PREF", this, "BT_ADDRESS", "");
                        new ConnectToDevice().execute();
                    }
                } else {
                    // Only this cancel path attaches an Intent. The Login path sets RESULT_OK with
                    // none.
                    setResult(RESULT_CANCELED, new Intent());
                    finish();
                }
                break;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() is dereferenced directly, so the starting Intent must carry extras. callFrom
        // must also be present, because later branches call equalsIgnoreCase on it.
        CallFrom = this.getIntent().getExtras().getString("callFrom");
        tagNo =this.getIntent().getExtras().getString("RFIDNO");
        bt_address = SaveUtils.getBluetoothAddress("PREF", this, "BT_ADDRESS", "");

        // Keep a reference to the instance.
        mLoyaltyPinpadManager = PinpadManager.getInstance(this);

        // The listener only toasts while the activity is not finishing, so a connection closed
        // during shutdown stays silent.
        mLoyaltyPinpadManager.setOnConnectionClosedListener(new PinpadManager.OnConnectionClosedListener() {
            @Override
            public void OnConnectionClosed() {
                if (!isFinishing()) {
                    showToast(getString(R.string.msg_pinpad_connection_is_closed));
                }
            }
        });

        // Before user can use the application, check if bluetooth is enable on
        // the device.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A null adapter means the device has no Bluetooth. The activity finishes without calling
        // setResult, so the caller sees RESULT_CANCELED.
        if (adapter != null) {
            if (adapter.isEnabled()) {
                bt_address = SaveUtils.getBluetoothAddress("PREF", this, "BT_ADDRESS", "");
                // Unlike the check in onActivityResult, this one also treats a null address as no
                // device chosen.
                if ((bt_address != null)&&(!bt_address.equals(""))) {


                    new ConnectToDevice().execute();
                } else {
                    waitForDevice();
                }
            } else {
                enableBluetooth();
            }
        } else {
            Toast.makeText(this, R.string.msg_bluetooth_is_not_supported, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }
        // The close listener registered in onCreate is detached before the connection is torn
        // down, so it is no longer attached when disconnect runs.
        mLoyaltyPinpadManager.setOnConnectionClosedListener(null);
        mLoyaltyPinpadManager.disconnect();
    }

    /**
     * Runs a pinpad method on a worker thread while a progress dialog is shown.
     * Reports pinpad and transaction errors and disconnects on I/O failure.
     *
     * @param method The method to run.
     */

    public final void invokeHelper(final MethodInvoker method) {
        Log.e("Invoke", "InvokeHelper");


        // Show progress dialog.
        final ProgressDialog progressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        // Non-cancelable, so the user cannot dismiss it while pinpad I/O runs. The finally block
        // below is what closes it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(R.string.msg_please_wait));
        progressDialog.show();


        // The pinpad instance.
        final Pinpad pinpad = mLoyaltyPinpadManager.getPinpad();

        // The invoker runs on a plain thread, so any UI work inside it must be posted with
        // runOnUiThread, as initPinpad and readCard do.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    method.invoke(pinpad, progressDialog);
                } catch (PinpadException e) {
                    e.printStackTrace();
                    // Show stack trace on the screen.
                    StringWriter writer = new StringWriter();
                    PrintWriter printWriter = new PrintWriter(writer);
                    e.printStackTrace(printWriter);
                    String traceString = writer.toString();
                    appendError(
                            "\n" + "PINPAD ERROR: " + traceString + "\n\n");
                    setResult(RESULT_CANCELED);
                    finish();
                } catch (IOException e) {
                    e.printStackTrace();
                    mLoyaltyPinpadManager.disconnect();
                    setResult(RESULT_CANCELED);
                    finish();
                } catch (TransactionException e) {
                    e.printStackTrace();
                    appendWarning("\n" + "TRANSACTION ERROR: "
                            + e.getMessage() + "\n\n");
                } finally {
                    // Runs on every outcome, so the dialog is dismissed even when the activity is
                    // finishing.
                    progressDialog.dismiss();
                }
            }
        }).start();
    }
    /**
     * Runs the setup in one worker task: read identification, initialise the pinpad screen, set
     * its clock to the phone's current time, enable events and register a barcode listener.
     * readCard is scheduled only after all of these steps return. An exception in any step goes to
     * invokeHelper, and the card read never begins.
     */
    public final void initPinpad() {
        appendLog("*** Init Pinpad ***\n", true);
        invokeHelper(new MethodInvoker() {
            @Override
            public void invoke(Pinpad pinpad, final ProgressDialog progressDialog) throws IOException {
                appendLog("\ufffd Connection established\n");
                appendLog("  Bluetooth name: "
                        + mLoyaltyPinpadManager.getBluetoothName() + "\n");
                appendLog("  Bluetooth addr: "
                        + mLoyaltyPinpadManager.getBluetoothAddress() + "\n");

                appendLog("\ufffd Get device information\n");
                DeviceInfo deviceInfo = pinpad.getIdentification();
                appendLog("  Serial number: "
                        + deviceInfo.getDeviceSerialNumber() + "\n");
                appendLog("  Firmware name: "
                        + deviceInfo.getFirmwareName() + "\n");
                appendLog("  Application name: "
                        + deviceInfo.getApplicationName() + "\n");
                appendLog("  Application version: "
                        + deviceInfo.getApplicationVersion() + "\n");

                appendLog("\ufffd Init display\n");
                PinpadHelper.initScreen(pinpad);

                appendLog("\ufffd Set time\n");
                pinpad.sysSetDate(Calendar.getInstance());

                appendLog("\ufffd Enable events\n");
                pinpad.sysEnableEvents(32);

                // Set barcode listener.
                pinpad.setBarcodeListener(new Pinpad.BarcodeListener() {
                    @Override
                    public void onBarcodeRead() {
                        try {
                            // Fetches the barcode behind the event. An IOException here is only
                            // printed and does not end the activity.
                            Barcode code = pinpad.barGetBarcodeData();
                            appendLog("\ufffd Barcode: ("
                                    + code.getTypeString()
                                    + ") "
                                    + code.getDataString() + "\n");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

                appendLog("\ufffd Pinpad is ready.\n\n");
                // readCard is posted to the UI thread because it builds a ProgressDialog. From
                // there it starts its own worker through invokeHelper.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        readCard();
                    }
                });
            }
        });
    }

    /**
     * Enables the contactless reader, waits for one card and leaves the outcome to
     * processContactlessCard. If no card arrives within 10 seconds, it shows the pinpad timeout
     * screen and cancels.
     */
    public final void readCard() {
        appendLog("*** Read card ***\n", true);
        invokeHelper(new MethodInvoker() {
            @Override
            public void invoke(final Pinpad pinpad, final ProgressDialog progressDialog) throws IOException {
                try
                {
                    // A one-element array, so the anonymous listener can set the flag. The same
                    // array is the monitor the worker waits on.
                    final boolean detected[] = new boolean[] { false };

                    // Create RFID instance.
                    RC663 rc663 = new RC663(pinpad);
                    try
                    {
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                try
                                {
                                    // Posted to the UI thread, so it may run after the reader is
                                    // enabled below. Its errors are only printed.
                                    PinpadHelper.presentCard(pinpad);
                                } catch (IOException e1)
                                {
                                    e1.printStackTrace();
                                } catch (TransactionException e1)
                                {
                                    e1.printStackTrace();
                                }
                            }
                        });

                        // Register card listener.
                        rc663.setCardListener(new RC663.CardListener()
                        {
                            /**
                             * Card detected event.
                             */
                            @Override
                            public void onCardDetect(ContactlessCard card)
                            {
                                runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {

                                    }
                                });
                                try
                                {
                                    // If processing is still running when the 10-second wait below
                                    // ends, the flag is not yet set and the worker takes the
                                    // timeout path.
                                    PinpadHelper.processingCard(pinpad);
                                    processContactlessCard(card, pinpad);
                                }
                                catch (IOException e)
                                {
                                    e.printStackTrace();
                                    setResult(RESULT_CANCELED);
                                    finish();
                                }
                                catch (TransactionException e)
                                {
                                    e.printStackTrace();
                                    setResult(RESULT_CANCELED);
                                    finish();
                                }
                                // Set before notify and checked after the wait. A card detected
                                // before the worker starts waiting still counts, although the
                                // worker then waits the full 10 seconds.
                                detected[0] = true;
                                synchronized (detected)
                                {
                                    detected.notify();
                                }
                            }
                        });

                        // Ready to read card.
                        rc663.enable();

                        // Wait up to 10 seconds for a card.
                        synchronized (detected)
                        {
                            try
                            {
                                // wait(10000) returns on notify or after 10000 ms without saying
                                // which, so the flag below decides.
                                detected.wait(10000);
                            }
                            catch (InterruptedException e)
                            {
                                e.printStackTrace();
                            }
                        }

                        // On timeout, finish() is called but execution continues, so the reader is
                        // still disabled and closed.
                        if (detected[0] == false)
                        {
                            appendWarning("No card detected");
                            PinpadHelper.cardReadTimeout(pinpad);
                            setResult(RESULT_CANCELED);
                            finish();
                        }

                        // Disable card reader.
                        rc663.disable();
                    }
                    finally
                    {
                        // close runs even when enable or the wait path throws, releasing the RC663
                        // instance.
                        rc663.close();
                    }
                }
                catch(Throwable e)
                {
                    // Precise rethrow lets a Throwable be rethrown under the IOException-only
                    // signature, so failures reach invokeHelper unchanged.
                    throw e;
                }
            }
        });
    }
    /**
     * Dispatches on the card's type. ISO 14443 cards are the branch that returns a tag or writes
     * one: block 20 is authenticated with the key below, then written or read according to
     * CallFrom. ISO 15693, FeliCa and ST SRI cards get one read attempt and then cancel, and any
     * other type is only logged.
     */
    public final void processContactlessCard(ContactlessCard contactless, final Pinpad pinpad) throws IOException
    {


        appendLog("  Card detected\n");

        if (contactless instanceof ISO14443Card)
        {

            // ISO 14443 card
            card = ((ISO14443Card) contactless);

            // A card that fails initialize cancels at once, before any authentication.
            if (card.initialize() == false)
            {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }


            //Get the uid of card
            byte uid[] = card.uid;



            //Hexadecimal conversion
            String UID = (HexUtil.byteArrayToHexString(uid));

            // Factory default MIFARE key
            byte[] key_ASCII_data =  new byte[] { (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF };


            int block;

            // The same block is used for writing and reading, so a tag written here is found by a
            // later Read.
            block = 20;

            try {
                if (CallFrom.equalsIgnoreCase("Write")) {
                    // For an ASCII tag, the padded 16-character string gives the 16-byte block
                    // payload. For example, "1234" becomes 12 spaces followed by "1234".
                    byte[] buf = hexaConversion(tagNo).getBytes();
                    // Authentication must precede the block access, so it is repeated in each
                    // branch for the same block.
                    card.authenticate('H', block, key_ASCII_data);


                    card.write16(block, buf);

                    Intent intent = new Intent();

                    setResult(RESULT_OK);
                    finish();
                }else  if (CallFrom.equalsIgnoreCase("Read")) {
                    card.authenticate('H', block, key_ASCII_data);
                    byte readDataUploadGet16[] = card.read16(block);
                    // The 16 raw bytes are turned into hex text and back into one char per byte.
                    // Padding spaces written by the Write branch therefore come back as part of
                    // the tag.
                    String dataOnCard = hexToASCII(HexUtil.byteArrayToHexString(readDataUploadGet16));
                    appendLog("Data on card: " + dataOnCard + "\n");
                    Intent intent = new Intent();
                    // The read tag is returned to the caller under the "Tag" extra.
                    intent.putExtra("Tag",dataOnCard);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } catch (IOException | IndexOutOfBoundsException e) {
                Log.e("ERROR", "" + e);
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(),
                                "Transaction Aborted in processing card", Toast.LENGTH_LONG).show();
                    }
                });
                // The aborted screen is shown on the pinpad alongside the phone toast before the
                // activity cancels.
                PinpadHelper.showAborted(pinpad);
                setResult(RESULT_CANCELED);
                finish();
            }

        }
        else if (contactless instanceof ISO15693Card)
        {
            // ISO15 693 card.
            ISO15693Card card = (ISO15693Card) contactless;

            appendLog("  ISO15 card: "
                    + HexUtil.byteArrayToHexString(card.uid) + "\n");
            appendLog("  Block size: " + card.blockSize + "\n");
            appendLog("  Max blocks: " + card.maxBlocks + "\n");

            try
            {
                // Blocks are only queried when the card reports a nonzero block size.
                if (card.blockSize > 0)
                {
                    byte[] security = card.getBlocksSecurityStatus(0, 16);
                    /*  Read one block. */
                    card.read(0, 1);
                }

            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            // Whether or not the read succeeds, this card type ends the activity with
            // RESULT_CANCELED, as do the FeliCa and ST SRI branches below.
            setResult(RESULT_CANCELED);
            finish();
        }
        else if (contactless instanceof FeliCaCard)
        {
            // FeliCa card
            FeliCaCard card = (FeliCaCard) contactless;

            appendLog("  FeliCa card: "
                    + HexUtil.byteArrayToHexString(card.uid) + "\n");

            try
            {
                card.read(0x0900, 0, 1);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            setResult(RESULT_CANCELED);
            finish();
        }
        else if (contactless instanceof STSRICard)
        {
            // ST SRI card
            STSRICard card = (STSRICard) contactless;

            appendLog("  STSRI card: "
                    + HexUtil.byteArrayToHexString(card.uid) + "\n");
            appendLog("  Block size: " + card.blockSize + "\n");

            try
            {
                card.readBlock(8);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            setResult(RESULT_CANCELED);
            finish();
        }
        else
        {
            // An unrecognised card type is only logged. This branch neither sets a result nor
            // finishes the activity.
            appendLog("  Contactless card: "
                    + HexUtil.byteArrayToHexString(contactless.uid));
        }
    }
    /**
     * Left-pads to 16 characters by taking the tail of a 16-space string. A 16-character tag comes
     * back unchanged, and a longer one makes substring throw IndexOutOfBoundsException.
     */
    public String hexaConversion(String tagNO)
    {
        return "                " .substring(tagNO.length()) + tagNO;
    }

    /**
     * Open the device selection screen.
     */
    public final void waitForDevice() {
        // Posted to the UI thread. Request code 2 returns the picker's answer to onActivityResult.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getApplicationContext(),
                        DeviceActivity.class);
                startActivityForResult(intent, 2);
            }
        });
    }
    /**
     * Connects to bt_address off the UI thread. It returns -1 when connected and 0 when connect
     * threw IOException, and onPostExecute maps these to initPinpad or a cancelled finish.
     */
    public class ConnectToDevice extends AsyncTask<Void,Void,Integer> {

        /**
         * Private, yet the enclosing activity can still construct it because it is an inner class.
         */
        private ConnectToDevice() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dialog1 = new ProgressDialog(LoyaltyMainActivity.this, ProgressDialog.THEME_HOLO_LIGHT);
            dialog1.setMessage("Connecting to device");
            dialog1.show();
            dialog1.setCancelable(false);
        }

        @Override
        public Integer doInBackground(Void... voids) {

            try {
                mLoyaltyPinpadManager.connect(bt_address);
            } catch (IOException e) {
                e.printStackTrace();
                return 0;
            }
            return -1;
        }

        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);
            String resultText = "Result:" + result;
            // Dismissed before branching, so the pinpad setup dialog shown by invokeHelper takes
            // its place on success.
            dialog1.dismiss();
            if (result == -1) {
                clearLog();
                initPinpad();
            }
            else if (result == 0) {
                showToast("Bluetooth Connection Failed");
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

}
