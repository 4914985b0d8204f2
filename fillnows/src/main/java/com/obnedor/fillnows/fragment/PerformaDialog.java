/*
 * Builds a two-button dialog for one proforma. On Download it hands the file to the system
 * DownloadManager, which fetches it in the background and notifies when complete, even after the
 * dialog is gone.
 */
package com.obnedor.fillnows.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.obnedor.fillnows.activity.FillNowSdk;

/**
 * Offers the download of one proforma (argument "fav_name": its number) from
 * FillNowSdk.URL_PERFORMA_DOWNLOAD.
 */
public class PerformaDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Missing arguments or a missing key give an empty number, which still reaches the title
        // and the request.
        String invoiceNo = getArguments() == null ? "" : getArguments().getString("fav_name", "");
        return new AlertDialog.Builder(requireActivity())
                .setTitle("Proforma " + invoiceNo)
                .setPositiveButton("Download", (dialog, which) -> download(invoiceNo))
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .create();
    }

    private void download(String invoiceNo) {
        Context context = requireContext();
        // The number is added as the invoice_no query parameter, encoded by the Uri builder.
        Uri uri = Uri.parse(FillNowSdk.URL_PERFORMA_DOWNLOAD).buildUpon()
                .appendQueryParameter("invoice_no", invoiceNo).build();
        // Saved in the public Downloads folder as performa_ plus the number plus .pdf; number 12
        // gives performa_12.pdf.
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setTitle("Proforma " + invoiceNo)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "performa_" + invoiceNo + ".pdf");
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        Toast.makeText(context, "File Downloading Watch ur notification", Toast.LENGTH_SHORT).show();
    }
}
