/*
 * Shows invoices as list cards and lets the user download each invoice's file through the system
 * DownloadManager. A tap on a card stores that invoice's download address in the shared Url field
 * and opens a confirmation dialog. When OK is pressed, the dialog reads Url, checks storage
 * permission on older platforms and queues the download. A long press instead passes the view and
 * position to the caller's OnItemClickListener.
 */
package com.cynotro.fillnows.adapter;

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

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.model.invoice.Datum;

import java.io.File;
import java.util.ArrayList;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.MyViewHolder> {
    private ArrayList<Datum> invoiceList;
    private Activity mContext;
    private OnItemClickListener listener;
    /**
     * Download address of the most recently tapped card. MyViewHolder.onClick writes it before
     * openDialog1 runs, and the OK button reads it later.
     */
    String Url;
    /**
     * Id returned by DownloadManager.enqueue for the latest request; each new download overwrites
     * it.
     */
    Long downloadID;


    public InvoiceAdapter(Activity context, ArrayList<Datum> invoiceList, OnItemClickListener listener) {
        this.listener = listener;
        this.mContext = context;
        this.invoiceList = invoiceList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_invoice_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        Datum invoice = invoiceList.get(position);
        holder.tvTicket.setText(invoice.getInvoiceNo());
        // The final amount takes priority; the invoice amount is shown only when the final amount
        // is null.
        if (invoice.getFinal_amount() != null) {
            holder.tvAmount.setText(invoice.getFinal_amount());
        } else {
            holder.tvAmount.setText(invoice.getInvoiceAmount());
        }
        holder.tvDate.setText(invoice.getInvoiceDate());
        holder.tvFuel.setText(invoice.getFuelname());
        holder.tvLocation.setText(invoice.getLocation());
        // The lead number comes from a nested object, so the outer getter must return non-null for
        // every invoice.
        holder.orderIDTextView.setText(invoice.getLead_number().getLead_number());

    }

    @Override
    public int getItemCount() {
        return invoiceList.size();
    }

    public interface OnItemClickListener {
        void onItemClicked(View itemView, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener, View.OnClickListener {

        private TextView orderIDTextView;
        private TextView tvTicket, tvLocation, tvDate, tvFuel, tvLubricant, tvAmount;
        private ConstraintLayout cl_row;

        public MyViewHolder(View view) {
            super(view);
            cl_row = view.findViewById(R.id.cl_row);
            tvLocation = view.findViewById(R.id.tv_location);
            tvDate = view.findViewById(R.id.tv_date);
            tvAmount = view.findViewById(R.id.tv_amount);
            tvLubricant = view.findViewById(R.id.tv_lubricant);
            tvTicket = view.findViewById(R.id.tv_urn);
            tvFuel = view.findViewById(R.id.tv_quantity);
            orderIDTextView = view.findViewById(R.id.orderIDTextView);
            cl_row.setOnLongClickListener(this);
            cl_row.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            Url = invoiceList.get(position).getDownLoad();
            openDialog1(v);
        }

        @Override
        public boolean onLongClick(View v) {
            int position = getAdapterPosition();

            listener.onItemClicked(v, position);
            // Returning true consumes the long press, so the row's click handler does not also
            // open the download dialog.
            return true;
        }
    }

    public void openDialog1(View view) {
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.download_backgroungd);

        Button done = dialog.findViewById(R.id.ok);
        Button cancel = dialog.findViewById(R.id.cancel);

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From API level 32 upward the download starts without asking; on older levels it
                // starts only once WRITE_EXTERNAL_STORAGE is granted.
                if (Build.VERSION.SDK_INT > 31) {
                    downLoad(Url);
                    dialog.dismiss();
                } else {
                    // When permission is missing, the permission prompt is shown and the dialog
                    // stays open, so the user must press OK again after granting.
                    if (isStoragePermissionGranted()) {
                        downLoad(Url);
                        dialog.dismiss();
                    }
                }

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void downLoad(String urlToDownload) {


        File mTargetFile = new File(mContext.getExternalFilesDir(null), "Dummy");
        File path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS);

        // Creates the public Downloads directory if it is absent; the boolean result is ignored.
        path.mkdirs();

        DownloadManager.Request request = null;
        // setDestinationUri and setDestinationInExternalPublicDir both set the same destination,
        // so the later call decides: the file is saved as invoice.pdf in the public Downloads
        // directory. The title and description appear in the system notification, which stays
        // visible after completion.
        request = new DownloadManager.Request(Uri.parse(urlToDownload))
                .setTitle("Invoice file")
                .setDescription("Downloading")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationUri(Uri.fromFile(mTargetFile))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "invoice.pdf")
                .setAllowedOverMetered(true) // Set if download is allowed on Mobile network
                .setAllowedOverRoaming(true);


        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns at once and the transfer runs in the system service; completion is not
        // observed here.
        downloadID = downloadManager.enqueue(request);


    }

    /**
     * Returns true at once when the permission is already held or the API level is below 23.
     * Otherwise it requests the permission with request code 1 and returns false. The grant result
     * goes to the hosting activity, not to this adapter.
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
        } else {
            //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }
}
