// Stand-in for the Datecs pinpad SDK (com.datecs.pinpad, not served by Maven Central). The pinpad
// is a Bluetooth device and is not emulated: this one keeps the streams it was opened on, its
// clock, event mask, barcode listener and the lines on its display in memory; it has no scanner,
// so no barcode is ever read.
package com.datecs.pinpad;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Pinpad {

    public interface BarcodeListener {
        void onBarcodeRead();
    }

    public final InputStream in;
    public final OutputStream out;
    public Calendar date;
    public int events;
    public BarcodeListener barcodeListener;
    public final List<String> screen = new ArrayList<>();
    public boolean closed;

    public Pinpad(InputStream in, OutputStream out) {
        this.in = in;
        this.out = out;
    }

    public DeviceInfo getIdentification() throws IOException {
        checkOpen();
        return new DeviceInfo("STANDIN-0001", "stand-in", "pinpad stand-in", "1.0");
    }

    public void sysSetDate(Calendar date) throws IOException {
        checkOpen();
        this.date = date;
    }

    public void sysEnableEvents(int mask) throws IOException {
        checkOpen();
        events = mask;
    }

    public void setBarcodeListener(BarcodeListener listener) {
        barcodeListener = listener;
    }

    public Barcode barGetBarcodeData() throws IOException {
        checkOpen();
        throw new PinpadException("No barcode data");
    }

    public void scrClear() throws IOException {
        checkOpen();
        screen.clear();
    }

    public void scrWriteLine(String line) throws IOException {
        checkOpen();
        screen.add(line);
    }

    public void close() {
        closed = true;
    }

    public void checkOpen() throws IOException {
        if (closed) {
            throw new IOException("Pinpad is closed");
        }
    }
}
