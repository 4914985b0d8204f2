// Stand-in for the file browser library (com.aditya.filebrowser, not served by Maven Central): an
// activity listing the folders and files of the shared storage; a folder opens, ".." goes up, and
// a tapped file is returned as the result's data (a file: Uri). Declare it in the app's manifest.
package com.aditya.filebrowser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileChooser extends Activity {

    public File folder;
    public final List<File> entries = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File chosen = entries.get(position);
                if (chosen.isDirectory()) {
                    show(chosen);
                } else {
                    setResult(RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
                    finish();
                }
            }
        });
        setContentView(list);
        show(Environment.getExternalStorageDirectory());
    }

    public void show(File folder) {
        this.folder = folder;
        setTitle(folder.getPath());
        entries.clear();
        adapter.clear();
        if (folder.getParentFile() != null) {
            entries.add(folder.getParentFile());
            adapter.add("..");
        }
        File[] children = folder.listFiles();
        if (children != null) {
            Arrays.sort(children);
            for (File child : children) {
                entries.add(child);
                adapter.add(child.isDirectory() ? child.getName() + "/" : child.getName());
            }
        }
    }
}
