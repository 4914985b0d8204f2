package com.selrelix.fastlane.bowser.Device_Bundle;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.selrelix.fastlane.bowser.utils.SaveUtils;

import java.util.ArrayList;

/**
 * Lists the paired Bluetooth devices. The one picked becomes the card reader: its address is
 * saved (plain prefs "PREF", key "BT_ADDRESS") and returned as extra "bt_address" with
 * RESULT_OK. Back returns RESULT_CANCELED.
 */
public class DeviceActivity extends AppCompatActivity {
    public ArrayList<String> alNames = new ArrayList<>();
    public ArrayList<String> alAddresses = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Select device");
        ListView listView = new ListView(this);
        setContentView(listView);

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            if (adapter != null) {
                for (BluetoothDevice device : adapter.getBondedDevices()) {
                    alNames.add(device.getName() + "\n" + device.getAddress());
                    alAddresses.add(device.getAddress());
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, alNames));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String address = alAddresses.get(position);
                SaveUtils.saveBluetoothAddress("PREF", DeviceActivity.this, "BT_ADDRESS", address);
                Intent data = new Intent();
                data.putExtra("bt_address", address);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
