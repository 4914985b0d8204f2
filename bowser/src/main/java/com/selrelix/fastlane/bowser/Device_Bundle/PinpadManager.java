package com.selrelix.fastlane.bowser.Device_Bundle;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.datecs.pinpad.Pinpad;

import java.io.IOException;
import java.util.UUID;

/**
 * The one Bluetooth (serial port profile) connection to the card reader, shared by the screens
 * that read and write tags.
 */
public class PinpadManager {
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    public static PinpadManager instance;

    public final Context context;
    public BluetoothSocket socket;
    public Pinpad pinpad;
    public String bluetoothName, bluetoothAddress;
    public OnConnectionClosedListener onConnectionClosedListener;

    public interface OnConnectionClosedListener {
        void OnConnectionClosed();
    }

    public PinpadManager(Context context) {
        this.context = context;
    }

    public static synchronized PinpadManager getInstance(Context context) {
        if (instance == null) {
            instance = new PinpadManager(context.getApplicationContext());
        }
        return instance;
    }

    public void setOnConnectionClosedListener(OnConnectionClosedListener listener) {
        this.onConnectionClosedListener = listener;
    }

    public synchronized void connect(String address) throws IOException {
        disconnect();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            throw new IOException("Bluetooth is not supported");
        }
        try {
            BluetoothDevice device = adapter.getRemoteDevice(address);
            adapter.cancelDiscovery();
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            pinpad = new Pinpad(socket.getInputStream(), socket.getOutputStream());
            bluetoothName = device.getName();
            bluetoothAddress = address;
        } catch (SecurityException | IllegalArgumentException e) {
            closeSocket();
            throw new IOException(e.getMessage(), e);
        } catch (IOException e) {
            closeSocket();
            throw e;
        }
    }

    public synchronized void disconnect() {
        boolean wasConnected = pinpad != null;
        if (pinpad != null) {
            pinpad.close();
            pinpad = null;
        }
        closeSocket();
        if (wasConnected && onConnectionClosedListener != null) {
            onConnectionClosedListener.OnConnectionClosed();
        }
    }

    public final void closeSocket() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            socket = null;
        }
    }

    public Pinpad getPinpad() {
        return pinpad;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public String getBluetoothAddress() {
        return bluetoothAddress;
    }
}
