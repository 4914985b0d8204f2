/*
 * Connects over Bluetooth to a pinpad that has a contactless reader and sets it up. It then waits
 * for one card and either returns the card's UID to the caller or writes five text fields into
 * card blocks, reporting RESULT_OK or RESULT_CANCELED and finishing. onCreate chooses between a
 * stored address, the device picker and the Bluetooth enable prompt, and onActivityResult feeds
 * the picker's choice back into the same connect task. After ConnectToDevice connects on a
 * background thread, its onPostExecute queues initPinpad and then readCard or writeCard through
 * invokeHelper, all on one single-thread executor, so setup ends before the card step starts. A
 * card listener passes the detected card to processContactlessCard, which sets the result and
 * closes the activity.
 */
package com.selrelix.fastlane.bowser.Device_Bundle;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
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
import com.datecs.pinpad.rfid.RFID;
import com.datecs.pinpad.rfid.STSRICard;
import com.selrelix.fastlane.bowser.Device_Bundle.util.HexUtil;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.SaveUtils;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Started for a result with the extra "callFrom", plus "TagNo", "name", "mobile", "vehicleNo" and
 * "Grade" for writes; a read returns the card UID in the extra "vehicleTag".
 */
public class MainActivity
        extends Activity {

    public static final String LOG_TAG = "ContactlessDemo";
    /**
     * Set while the device picker is open so waitForDevice does not start a second one; cleared
     * when the picker returns.
     */
    public boolean mSelectDeviceShown;
    /**
     * Demo transport manager.
     */

    public PinpadManager mPinpadManager;
    /**
     * Address passed to PinpadManager.connect; it comes from the stored preference or from the
     * picker's result.
     */
    public String bt_address;
    /**
     * Chooses the card step after connecting; read from the launching intent's extras.
     */
    public String callFrom;
    /**
     * Progress dialog of the current connect attempt, shown in onPreExecute and dismissed in
     * onPostExecute.
     */
    public ProgressDialog dialog1;
    /**
     * UID of the last ISO 14443 card seen, as hex with spaces removed; the tagNo parameters and
     * locals below shadow it and hold a different value.
     */
    public String tagNo;
    /**
     * One worker thread for all pinpad commands, so queued invokers run one at a time in
     * submission order.
     */
    public final ExecutorService mPinpadThread = Executors.newSingleThreadExecutor();


    /**
     * Initialize activity.
     *
     * @param savedInstanceState Previous instance data.
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);

        mPinpadManager = PinpadManager.getInstance(this);
        mPinpadManager.setOnConnectionClosedListener(new PinpadManager.OnConnectionClosedListener() {
            @Override
            public void OnConnectionClosed() {
                MainActivity.this.finish();
            }
        });

        // If the intent has no extras, getExtras returns null and the resulting exception is
        // swallowed, leaving both fields null.
        try {
            bt_address = getIntent().getExtras().getString("bt_address");
            callFrom = getIntent().getExtras().getString("callFrom");
        } catch (Exception e) {

        }


        // A null adapter means the device has no Bluetooth, so the activity shows a message and
        // closes.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();


        if (adapter != null) {
            if (adapter.isEnabled()) {

                // With Bluetooth on, the stored address replaces any address from the extras; an
                // empty stored value sends the user to the picker instead.
                bt_address = SaveUtils.getBluetoothAddress("PREF", MainActivity.this,
                        "BT_ADDRESS", "");

                if (bt_address != null && !bt_address.isEmpty()) {
                    new ConnectToDevice().execute();
                } else {
                    waitForDevice();
                }
            } else {
                // The user's answer arrives in onActivityResult with request code 1.
                enableBluetooth();
            }
        } else {
            Toast.makeText(this, R.string.msg_bluetooth_is_not_supported, Toast.LENGTH_SHORT).show();
            finish();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the same finish-on-close listener again each time the activity returns to the
        // foreground, including after the Bluetooth prompt or the picker.
        mPinpadManager = PinpadManager.getInstance(this);
        mPinpadManager.setOnConnectionClosedListener(new PinpadManager.OnConnectionClosedListener() {
            @Override
            public void OnConnectionClosed() {
                MainActivity.this.finish();
            }
        });
    }

    /**
     * Connects off the UI thread; doInBackground returns -1 on success and 0 when connect throws
     * an IOException.
     */
    public class ConnectToDevice extends AsyncTask<Void, Void, Integer> {

        private ConnectToDevice() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dialog1 = new ProgressDialog(MainActivity.this,ProgressDialog.THEME_HOLO_LIGHT);
            dialog1.setMessage("Connecting to device");
            dialog1.show();
            // The user cannot dismiss the dialog, so it stays until onPostExecute.
            dialog1.setCancelable(false);

        }

        @Override
        public Integer doInBackground(Void... voids) {

            try {
                mPinpadManager.connect(bt_address);
            } catch (IOException e) {
                e.printStackTrace();
                return 0;
            }
            return -1;
        }

        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);
            String b = "Result:" + result;

            // Both outcomes dismiss the dialog first; a result of 0 then cancels and closes.
            dialog1.dismiss();
            if (result == -1) {
                clearLog();
                // initPinpad is queued before the card step, and the single pinpad thread makes it
                // finish before readCard or writeCard begins.
                initPinpad();


                // callFrom must be "Read", "ConnectBluetooth" (which reads the card as "Read" does) or "Write".
                // Other values connect without reading or writing, and a null value throws here.
                switch (callFrom) {
                    case "ConnectBluetooth":
                    case "Read":
                        readCard();

                        break;
                    case "Write":
                        String vehiclenumber=MainActivity.this.getIntent().getExtras().getString("vehicleNo");
                        String Name=MainActivity.this.getIntent().getExtras().getString("name");
                        String Mobile=MainActivity.this.getIntent().getExtras().getString("mobile");
                        // This local tagNo shadows the field; it is the value later written to
                        // block 20, not the card UID.
                        String tagNo = MainActivity.this.getIntent().getExtras().getString("TagNo");
                        String fuelType = MainActivity.this.getIntent().getExtras().getString("Grade");
                        // Arguments map in order to writeCard's tagNo, name, mobile, vehicleTag
                        // and grade parameters.
                        writeCard(tagNo,Name,Mobile,vehiclenumber,fuelType);

                        break;
                }

            } else if (result == 0) {
                setResult(RESULT_CANCELED);
                finish();
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removing the listener first means a connection-closed callback raised by disconnect no
        // longer reaches this activity's finish.
        mPinpadManager.setOnConnectionClosedListener(null);
        mPinpadManager.disconnect();
        // shutdown refuses new tasks but lets already queued pinpad tasks run to the end.
        mPinpadThread.shutdown();
    }

    /**
     * Enable bluetooth.
     */
    public final void enableBluetooth() {
        // Request code 1 routes the answer to the first case of onActivityResult.
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBtIntent, 1);
    }

    /**
     * Wait for device to be connected.
     */
    public final void waitForDevice() {
        // Posted to the UI thread so any thread can call it; the flag check keeps a single picker
        // open.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (mSelectDeviceShown) {
                    return;
                }
                Intent intent = new Intent(getApplicationContext(), DeviceActivity.class);
                // Request code 2 routes the chosen address back to onActivityResult.
                startActivityForResult(intent, 2);
                mSelectDeviceShown = true;
            }
        });
    }

    /**
     * On activity result.
     *
     * @param requestCode Done when request activity.
     * @param resultCode  Done to match request code result.
     * @param data        Data passed with result code.
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only codes 1 and 2 are handled; any other code is ignored.
        switch (requestCode) {
            case 1:
                // When the request to enable Bluetooth returns
                if (resultCode == Activity.RESULT_OK) {
                    // Bluetooth is now enabled, so set up application
                    waitForDevice();
                } else {
                    // Refusing to enable Bluetooth closes the activity without calling setResult.
                    finish();
                }
                break;
            case 2:
                // When DeviceActivity returns with a device to connect
                if (resultCode == Activity.RESULT_OK) {
                    // The picker returns the address under the extra "bt_address", which replaces
                    // the current one before connecting.
                    bt_address = data.getStringExtra("bt_address");
                    new ConnectToDevice().execute();

                } else {
                    setResult(RESULT_CANCELED, new Intent());
                    finish();
                }

                // Cleared whether or not a device was chosen, so a later waitForDevice can open
                // the picker again.
                mSelectDeviceShown = false;

        }
    }

    /**
     * A unit of pinpad work run by invokeHelper on the pinpad thread; it receives the pinpad taken
     * when the work was queued and the dialog shown for it.
     */
    public interface MethodInvoker {
        void invoke(Pinpad pinpad, ProgressDialog progress)
                throws IOException;
    }

    /**
     * Queues the invoker on the pinpad thread so blocking pinpad I/O stays off the UI thread. The dialog
     * cannot be cancelled and swallows every key, including Back, until the invoker ends. The
     * finally block always dismisses it.
     */
    public final void invokeHelper(final MethodInvoker invoker) {
        final ProgressDialog progress = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);
        progress.setMessage(getString(R.string.msg_please_wait));
        progress.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        progress.show();

        mPinpadManager = PinpadManager.getInstance(this);
        // The pinpad is fetched once here, at queue time, and the same object is used when the
        // task later runs.
        final Pinpad pinpad = mPinpadManager.getPinpad();

        mPinpadThread.execute(new Runnable() {

            @Override
            public void run() {
                try {

                    invoker.invoke(pinpad, progress);

                } catch (PinpadException e) {

                    e.printStackTrace();

                    StringWriter sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    e.printStackTrace(pw);
                    String trace = sw.toString();
                    // appendError does nothing, so only the printed stack trace remains; the
                    // connection stays open while the activity cancels and closes.
                    appendError("\nPINPAD ERROR: " + trace + "\n\n");
                    setResult(RESULT_CANCELED);
                    finish();

                } catch (IOException e) {

                    e.printStackTrace();
                    // An I/O failure drops the connection before the message is shown and the
                    // activity closes.
                    mPinpadManager.disconnect();

                    showToast(e.getMessage());
                    setResult(RESULT_CANCELED);
                    finish();
                } catch (TransactionException e) {
                    e.printStackTrace();
                    // A transaction failure is only logged, and appendWarning is empty, so the
                    // activity stays open with no result set.
                    appendWarning("\nTRANSACTION ERROR: " + e.getMessage() + "\n\n");
                } finally {
                    progress.dismiss();
                }
            }
        });
    }

    /**
     * Queued as the first pinpad task after a successful connect; each step runs in order on the
     * pinpad thread, and invokeHelper handles any IOException.
     */
    public final void initPinpad() {
        appendLog("*** Init Pinpad ***\n", true);

        invokeHelper(new MethodInvoker() {

            @Override
            public void invoke(final Pinpad pinpad, ProgressDialog progress) throws IOException {
                appendLog("\ufffd Connection established\n");
                appendLog("  Bluetooth name: " + mPinpadManager.getBluetoothName() + "\n");
                appendLog("  Bluetooth addr: " + mPinpadManager.getBluetoothAddress() + "\n");

                appendLog("\ufffd Get device information\n");
                DeviceInfo info = pinpad.getIdentification();
                appendLog("  Serial number: " + info.getDeviceSerialNumber() + "\n");
                appendLog("  Firmware name: " + info.getFirmwareName() + "\n");
                appendLog("  Application name: " + info.getApplicationName() + "\n");
                appendLog("  Application version: " + info.getApplicationVersion() + "\n");

                appendLog("\ufffd Init display\n");
                PinpadHelper.initScreen(pinpad);

                appendLog("\ufffd Set time\n");
                // The pinpad clock is set from the phone's current local time.
                pinpad.sysSetDate(Calendar.getInstance());

                appendLog("\ufffd Enable events\n");
                pinpad.sysEnableEvents(480);

                // When notified, the listener fetches the barcode data; on IOException it returns
                // with no output, and on success the line goes to appendLog, which does nothing.
                pinpad.setBarcodeListener(new Pinpad.BarcodeListener() {

                    @Override
                    public void onBarcodeRead() {
                        Barcode barcode = null;
                        try {
                            barcode = pinpad.barGetBarcodeData();
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        }

                        appendLog("\ufffd Barcode: (" + barcode.getTypeString() + ") " + barcode.getDataString() + "\n");
                    }
                });

                appendLog("\ufffd Pinpad is ready.\n\n");
            }
        });
    }

    /**
     * Shows the present-card prompt, enables the reader and waits up to 10 seconds on the status
     * monitor for the listener to report a card.
     */
    public final void readCard() {
        appendLog("*** Read card ***\n", true);

        invokeHelper(new MethodInvoker() {

            @Override
            public void invoke(final Pinpad pinpad, ProgressDialog progress) throws IOException {

                // A one-element array lets the listener's inner class set a flag that the waiting
                // thread can read, and it also serves as the lock for wait and notify.
                final boolean[] status = new boolean[]{false};


                // try-with-resources closes the reader object even if a step below throws.
                try (final RC663 rc522 = new RC663(pinpad)) {
                    // The prompt is posted to the UI thread, so it may run before or after the
                    // reader is enabled.
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            try {
                                PinpadHelper.presentCard(pinpad);
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (TransactionException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    // Called when the reader finds a card; it processes the card as a read, then
                    // wakes the waiting thread.
                    rc522.setCardListener(new RC663.CardListener() {

                        @Override
                        public void onCardDetect(final ContactlessCard card) {

                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                }
                            });

                            try {
                                PinpadHelper.processingCard(pinpad);

                                processContactlessCard(card,"Read","",pinpad,"","","","");

                            } catch (IOException e) {
                                // An IOException or TransactionException from the screen update or
                                // from processing cancels and closes the activity.
                                e.printStackTrace();
                                setResult(RESULT_CANCELED);
                                finish();
                            } catch (TransactionException e) {
                                e.printStackTrace();
                                setResult(RESULT_CANCELED);
                                finish();
                            }
                            // The flag is set even when processing failed, so the timeout branch
                            // below is skipped in that case too.
                            status[0] = true;
                            synchronized (status) {
                                status.notify();
                            }
                        }
                    });

                    rc522.enable();

                    synchronized (status) {
                        try {
                            // Example: a card found after 4 s sets the flag and notifies, the wait
                            // returns and the timeout branch is skipped; with no card for 10000 ms
                            // the wait returns with the flag still false.
                            status.wait(10000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    if (!status[0]) {
                        // On timeout the pinpad shows its timeout screen, the result is
                        // RESULT_CANCELED and the activity closes.
                        appendWarning("No card detected");

                        PinpadHelper.cardReadTimeout(pinpad);
                        setResult(RESULT_CANCELED);
                        finish();
                    }

                    // Reached after success and after timeout alike; the resource block then
                    // closes the reader.
                    rc522.disable();
                }
            }
        });
    }


    /**
     * Process contactless card.
     *
     * @param card Contactless card detected.
     */
    public final void processContactlessCard(ContactlessCard card, String mode,
                                        String tagNo, Pinpad pinpad, String Name,
                                        String Mobile, String VehicleNo, String Grade) {

        // Only ISO 14443 cards are read or written. ISO 15693, FeliCa and STSRI cards are logged
        // and cancel the result, and any other type is only logged, leaving the activity open.
        appendLog("\ufffd Card detected\n");

        // Depending on card type format output.
        if (card instanceof ISO14443Card) {

            ISO14443Card iso14 = (ISO14443Card) card;
            // The same six-byte key authenticates each of the five blocks written below.
            byte[] NDEF_KEY = new byte[] { (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF };
            try  {
                appendLog("success");

                appendLog("  ISO14 card: " + HexUtil.byteArrayToHexString(iso14.uid) + "\n");
                Log.e("card", "" + HexUtil.byteArrayToHexString(iso14.uid));
                // The hex UID with every space removed becomes the read result; for example, "04
                // A1" would become "04A1".
                this.tagNo = HexUtil.byteArrayToHexString(iso14.uid).replace(" ", "").trim();
                Log.e("TAGNO", "" + this.tagNo);
                // Mode is compared ignoring case; a mode other than Read or Write only clears the
                // screen.
                if (mode.equalsIgnoreCase("Write")) {

                    //tagNo to bytes
                    byte[] tagBytes=hexaConversion(tagNo).getBytes();

                    // Each field is left-padded with spaces to 16 characters, then converted to
                    // bytes with the platform default charset, which gives 16 bytes for
                    // single-byte characters. All five conversions run before the first write, so
                    // a field over 16 characters throws StringIndexOutOfBoundsException, caught
                    // below as IndexOutOfBoundsException, before any block changes. A null field
                    // throws NullPointerException, which this catch does not handle.
                    byte[] NameBytes=hexaConversion(Name).getBytes();

                    byte[] MobileBytes=hexaConversion(Mobile).getBytes();
                    byte[] VehicleNoBytes=hexaConversion(VehicleNo).getBytes();
                    byte[] GradeBytes=hexaConversion(Grade).getBytes();



                    // Each block is authenticated just before its write. Blocks are written in the
                    // order 17, 21, 13, 20, 16. If any step throws, the blocks already written
                    // stay changed, and the result is RESULT_CANCELED.
                    iso14.authenticate('H',17,NDEF_KEY);
                    iso14.write16(17,VehicleNoBytes);

                    iso14.authenticate('H',21,NDEF_KEY);
                    iso14.write16(21,MobileBytes);


                    iso14.authenticate('H',13,NDEF_KEY);
                    iso14.write16(13,NameBytes);


                    iso14.authenticate('H',20,NDEF_KEY);
                    iso14.write16(20,tagBytes);


                    iso14.authenticate('H',16,NDEF_KEY);
                    iso14.write16(16,GradeBytes);
                    Intent writeTagIntent =new Intent();
                    // Success is reported without extras.
                    setResult(RESULT_OK);
                    finish();
                } else if(mode.equalsIgnoreCase("Read")) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("vehicleTag",this.tagNo);
                    setResult(RESULT_OK,returnIntent);
                    finish();
                }

                // Runs after finish is requested, since finish does not end this method.
                PinpadHelper.clearScreen(pinpad);

            } catch (IOException | IndexOutOfBoundsException e) {
                e.printStackTrace();
                appendLog(e.getMessage());
                appendLog("Error");
                setResult(RESULT_CANCELED);
                finish();
            }

        } else if (card instanceof ISO15693Card) {
            // Cards of this type and the two types below are neither read nor written; the read or
            // write ends canceled.
            ISO15693Card iso15 = (ISO15693Card) card;
            appendLog("  ISO15 card: " + HexUtil.byteArrayToHexString(iso15.uid) + "\n");
            appendLog("  Block size: " + iso15.blockSize + "\n");
            appendLog("  Max blocks: " + iso15.maxBlocks + "\n");
            setResult(RESULT_CANCELED);
            finish();
        } else if (card instanceof FeliCaCard) {
            FeliCaCard felica = (FeliCaCard) card;
            appendLog("  FeliCa card: " + HexUtil.byteArrayToHexString(felica.uid) + "\n");
            setResult(RESULT_CANCELED);
            finish();

        } else if (card instanceof STSRICard) {
            STSRICard st95 = (STSRICard) card;
            appendLog("  STSRI card: " + HexUtil.byteArrayToHexString(st95.uid) + "\n");
            appendLog("  Block size: " + st95.blockSize + "\n");
            setResult(RESULT_CANCELED);
            finish();
        } else {
            // This branch sets no result and does not finish, so the activity stays open after the
            // card step ends.
            appendLog("  Contactless card: " + HexUtil.byteArrayToHexString(card.uid));
        }
    }


    /**
     * Show a toast message.
     *
     * @param message Message to show.
     */
    public final void showToast(final String message) {
        // Posted to the UI thread because callers such as invokeHelper's IOException handler run
        // on the pinpad thread.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void writeCard(final String tagNo,final String name,final String mobile,final String vehicleTag
    ,final String grade) {
        appendLog("*** Read card ***\n", true);

        invokeHelper(new MethodInvoker() {

            @Override
            public void invoke(final Pinpad pinpad, ProgressDialog progress) throws IOException {

                final boolean[] status = new boolean[]{false};


                try (final RC663 rc522 = new RC663(pinpad)) {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            try {
                                PinpadHelper.presentCard(pinpad);
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (TransactionException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    // Unlike readCard, this listener has no catch of its own;
                    // processContactlessCard handles its own I/O and index errors.
                    rc522.setCardListener(new RC663.CardListener() {

                        @Override
                        public void onCardDetect(final ContactlessCard card) {

                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                }
                            });


                            // The grade written is the grade passed in.
                            processContactlessCard(card,"Write",tagNo,pinpad,name,mobile,vehicleTag,grade);
                            // Set after processing, then the waiting pinpad thread is woken.
                            status[0] = true;
                            synchronized (status) {
                                status.notify();
                            }
                        }
                    });

                    rc522.enable();

                    synchronized (status) {
                        try {
                            // Waits up to 10000 ms; with no card, the pinpad shows the timeout
                            // screen, the result is RESULT_CANCELED and the activity closes.
                            status.wait(10000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    if (!status[0]) {
                        appendWarning("No card detected");

                        PinpadHelper.cardReadTimeout(pinpad);
                        setResult(RESULT_CANCELED);
                        finish();
                    }

                    rc522.disable();
                }
            }
        });
    }

    /**
     * Append information message.
     *
     * @param text Information text.
     */
    public final void appendLog(String text) {
        // Shorthand for a log entry that is not a header.
        appendLog(text, false);
    }

    // Console output is disabled; the log methods below do nothing.
    public final void appendLog(final String text, final boolean header) {
    }

    public final void appendWarning(final String text) {
    }

    public final void appendError(final String text) {
    }

    public final void clearLog() {
    }
    /**
     * Key byte arrays are parsed from space-separated hex text when the activity object is built,
     * each paired with an int index field.
     */
    public byte[] HMK = decode("00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00");
    public int HMK_INDEX = 0;

    public byte[] KEK_DUKPT = decode("10 11 12 13 14 15 16 17 18 19 1A 1B 1C 1D 1E 1F");
    public int KEK_DUKPT_INDEX = 1;

    public byte[] KEK_DATA = decode("20 21 22 23 24 25 26 27 28 29 2A 2B 2C 2D 2E 2F");
    public int KEK_DATA_INDEX = 2;

    public byte[] KEK_PIN = decode("30 31 32 33 34 35 36 37 38 39 3A 3B 3C 3D 3E 3F");
    public int KEK_PIN_INDEX = 3;

    public byte[] KEY_IPEK = decode("A0 A1 A2 A3 A4 A5 A6 A7 A8 A9 AA AB AC AD AE AF");
    public int KEY_IPEK_INDEX = 0;

    public byte[] KEY_DATA = decode("B0 B1 B2 B3 B4 B5 B6 B7 B8 B9 BA BB BC BD BE BF");
    public int KEY_DATA_INDEX = 11;

    public byte[] KEY_PIN = decode("C0 C1 C2 C3 C4 C5 C6 C7 C8 C9 CA CB CC CD CE CF");
    public int KEY_PIN_INDEX = 12;

    /**
     * Parses hex text into bytes through HexUtil with a space as the separator; it runs during
     * field initialization, before onCreate.
     */
    public final byte[] decode(String hex) {
        return HexUtil.hexStringToByteArray(hex, ' ');
    }


    /**
     * Right-aligns the input in a 16-character field by prefixing spaces. Example: "AB12" has
     * length 4, so substring(4) keeps 12 spaces and the result is 16 characters. A 16-character
     * input gets no padding, an empty input gives 16 spaces, and 17 or more characters throw
     * StringIndexOutOfBoundsException.
     */
    public String hexaConversion(String input) {
        String init_str = "                ";
        String new_val = init_str.substring(input.length()) + input;


        return new_val;
    }



}
