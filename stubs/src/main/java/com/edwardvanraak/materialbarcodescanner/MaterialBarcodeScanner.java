// Stand-in for the Material barcode scanner library (com.edwardvanraak.materialbarcodescanner, not
// served by Maven Central). The camera scanner is a device and is not emulated: startScan() opens a
// dialog, titled with the builder's text, where the code is typed; OK hands it to the result
// listener as a Barcode (raw and display value).
package com.edwardvanraak.materialbarcodescanner;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.google.android.gms.vision.barcode.Barcode;

public class MaterialBarcodeScanner {

    public interface OnResultListener {
        void onResult(Barcode barcode);
    }

    public final MaterialBarcodeScannerBuilder builder;

    public MaterialBarcodeScanner(MaterialBarcodeScannerBuilder builder) {
        this.builder = builder;
    }

    public void startScan() {
        final EditText code = new EditText(builder.activity);
        new AlertDialog.Builder(builder.activity).setTitle(builder.text).setView(code)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Barcode barcode = new Barcode();
                        barcode.rawValue = code.getText().toString();
                        barcode.displayValue = barcode.rawValue;
                        builder.resultListener.onResult(barcode);
                    }
                }).show();
    }
}
