/*
 * Shows a list of invoices in a RecyclerView and lets the user download an invoice's file through
 * the system DownloadManager. A short tap on a row stores that row's download URL in the shared
 * Url field and opens a confirmation dialog. The dialog's OK button passes Url to downLoad, which
 * enqueues the request and keeps the returned id in downloadID. On API level S (31) and below, OK
 * first goes through a storage permission check that may request the permission instead of
 * downloading. A long tap skips the dialog and reports the row position to the OnItemClickListener
 * given to the constructor.
 */
package com.obnedor.fillnows.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.model.invoice.Datum;

import java.io.File;
import java.util.ArrayList;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.MyViewHolder> {
    /**
     * Backing list read by position both when binding and in the row click handler; the
     * constructor keeps the caller's list itself, so callers who change it must notify the
     * adapter.
     */
    private ArrayList<Datum> invoiceList;
    private Activity mContext;
    private OnItemClickListener listener;

    /**
     * URL of the row tapped last. MyViewHolder.onClick sets it before opening the dialog and the
     * OK handler reads it, so it must be set before openDialog1 runs.
     */
    String Url;
    /**
     * Id returned by DownloadManager.enqueue for the latest download; each new download replaces
     * it.
     */
    Long downloadID;

    public InvoiceAdapter(Activity mContext, ArrayList<Datum> courseModalArrayList , OnItemClickListener listener) {
        this.listener = listener;
        this.mContext = mContext;
        this.invoiceList = courseModalArrayList;
    }
    /**
     * Returns true when writing to shared storage is already allowed, or when the device runs
     * below API 23, where the permission is granted at install. Otherwise it asks for the
     * permission with request code 1 and returns false, so within this adapter the download only
     * happens on a later OK press.
     */
    private boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {

            if (mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {

                return true;

            } else {

                ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;

            }

        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }
    @NonNull
    @Override
    public InvoiceAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_invoice_list, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Enqueues a download of the given URL, allowed on metered and roaming networks, with a
     * notification that stays after completion. The destination is set twice;
     * setDestinationInExternalPublicDir is applied last, so the request keeps invoice.pdf in the
     * public Downloads directory as its target.
     */
    private void downLoad(String Url){

        File file = new File(mContext.getExternalFilesDir(null), "Dummy");
        File file1 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        file1.mkdirs();
        DownloadManager.Request mRequest = new DownloadManager.Request(Uri.parse(Url))
                .setTitle("Invoice file")
                .setDescription("Downloading")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationUri(Uri.fromFile(file))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,"invoice.pdf")
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true);

        DownloadManager mManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadID = mManager.enqueue(mRequest);

    }

    /**
     * Builds and shows a confirmation dialog from the download_backgroungd layout; OK downloads
     * the URL held in Url, Cancel only closes the dialog.
     */
    public void openDialog1(View view){
        final Dialog dialog = new Dialog(mContext); //here i use activity, but you can use your context or activiy like ActivityName.this
        dialog.setContentView(R.layout.download_backgroungd);


        final Button ok = dialog.findViewById(R.id.ok);
        final Button cancel = dialog.findViewById(R.id.cancel);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On API levels above S (31) the permission check is skipped. Otherwise
                // downloading and dismissing happen only when the check returns true, so the
                // dialog stays open while the permission request is pending.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                    downLoad(Url);
                    dialog.dismiss();
                } else if (isStoragePermissionGranted()) {
                    downLoad(Url);
                    dialog.dismiss();
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void onBindViewHolder(@NonNull InvoiceAdapter.MyViewHolder holder, int position) {
        final Datum invoice = invoiceList.get(position);

        holder.tvTicket.setText(invoice.getInvoiceNo());
        // Prefers the final amount and falls back to the invoice amount only when it is null; e.g.
        // final 950 with invoice 1000 shows 950.
        if (invoice.getFinal_amount() != null) {
            holder.tvAmount.setText(invoice.getFinal_amount());
        } else {
            holder.tvAmount.setText(invoice.getInvoiceAmount());
        }
        holder.tvDate.setText(invoice.getInvoiceDate());
        holder.tvFuel.setText(invoice.getFuelname());
        holder.tvLocation.setText(invoice.getLocation());
        holder.orderIDTextView.setText(invoice.getLead_number());

    }

    @Override
    public int getItemCount() {
        return invoiceList.size();
    }


    /**
     * Callback for long taps; it receives the tapped row view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClicked(View view, int pos);
    }
    /**
     * Holds one invoice row's views and handles taps on the whole cl_row container: a short tap
     * opens the download dialog and a long tap goes to the listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener, View.OnClickListener {
        private TextView tvLocation;
        private TextView tvDate;
        private TextView tvAmount;
        private TextView tvLubricant;
        private TextView tvTicket;
        private TextView tvFuel;
        private ConstraintLayout cl_row;

        private TextView orderIDTextView;



        public MyViewHolder(View view) {
            super(view);

            cl_row = view.findViewById(R.id.cl_row);
            tvLocation = view.findViewById(R.id.tv_location);
            tvDate = view.findViewById(R.id.tv_date);
            tvAmount = view.findViewById(R.id.tv_amount);
            tvLubricant = view.findViewById(R.id.tv_lubricant);
            tvTicket = view.findViewById(R.id.tv_urn);
            tvFuel = view.findViewById(R.id.tv_quantity);
            orderIDTextView =view.findViewById(R.id.orderIDTextView);

            cl_row.setOnLongClickListener(this);
            cl_row.setOnClickListener(this);
        }

        @Override
        public void onClick(View view){

            // Adapter position at tap time, used to copy this row's download URL into the
            // adapter-wide Url field that the dialog's OK button reads later.
            int pos = getAdapterPosition();
            Url = invoiceList.get(pos).getDownLoad();

            openDialog1(view);

        }

        @Override
        public boolean onLongClick(View v) {
            int pos = getAdapterPosition();
            listener.onItemClicked(v, pos);

            // Returning true consumes the long press, so the same touch does not also fire
            // onClick.
            return true;
        }
    }
}
