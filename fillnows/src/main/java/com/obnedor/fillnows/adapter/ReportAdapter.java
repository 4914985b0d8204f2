/*
 * Renders fuelling report entries, one Asset per asset_data_center row, with transaction,
 * location, product, timing, vehicle and payment details. The backing list comes from the caller
 * and is kept by reference. addData appends entries and refreshes; clearData empties the list
 * without a refresh. onBindViewHolder turns the money fields from text into numbers and prints
 * them through one shared Indian-English currency formatter, so every amount field must hold
 * parseable numeric text. Missing coordinates fall back to a zero placeholder.
 */
package com.obnedor.fillnows.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.model.report.Asset;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ReportHolder> {
    private Context context;
    ArrayList<Asset> assets;
    private double total_amount = 0;
    private double total_quantity = 0;
    /**
     * Built once in the constructor and reused for all five money fields of every row, so they
     * share the rupee symbol, grouping and two decimal places.
     */
    NumberFormat formatter;

    public ReportAdapter(Context context, ArrayList<Asset> assets) {
        this.context = context;
        this.assets = assets;
        this.context = context;
        formatter = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
    }

    /**
     * Appends each entry and notifies after each append; an empty list changes nothing.
     */
    public void addData(ArrayList<Asset> arrayList) {
        for (Asset item : arrayList) {

            assets.add(item);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the shared list without a notify call, so the RecyclerView keeps showing the old
     * rows until something refreshes it.
     */
    public void clearData() {
        if (assets.size() > 0)
            assets.clear();
    }

    @Override
    public int getItemCount() {
        return assets.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ReportHolder holder, int position) {
        // Read once so that every getter below comes from the same entry.
        Asset asset = assets.get(position);

        holder.transaction.setText(asset.getFinalTransactionId());
        holder.ft_locationName.setText(asset.getLocationName());

        // Only null is replaced by "00.0000"; an empty string is shown as it is.
        holder.st_latitude.setText(asset.getLatitude() == null ? "00.0000" : asset.getLatitude());
        holder.Dby.setText(asset.getDutyManagerName());

        holder.st_longitude.setText(asset.getLongitude() == null ? "00.0000" : asset.getLongitude());
        holder.product.setText(asset.getProduct());
        holder.batch.setText(asset.getBatchNo());
        holder.teminalId.setText(asset.getTerminalId());
        holder.unit_price.setText(asset.getUnitPrice());
        holder.date.setText(asset.getDeliverDate());
        holder.stoptime.setText(asset.getFuelingStopTime());
        // The amount text is parsed to a double before formatting, so "1500" becomes a rupee
        // string with two decimals. Null text throws NullPointerException and non-numeric text
        // throws NumberFormatException, aborting the bind.
        holder.amount.setText(formatter.format(Double.parseDouble(asset.getAmount())));
        holder.asset_name.setText(asset.getAssetName());
        holder.dis_qty.setText(asset.getDispenseQty());
        holder.order_id.setText(asset.getOrderId());
        holder.stattime.setText(asset.getFuelingStartTime());
        total_amount = Double.parseDouble(asset.getAmount());
        total_quantity = Double.parseDouble(asset.getDispenseQty());

        // The same parse-then-format rule covers the delivery charge with GST, total payable,
        // wallet amount and final payable. If any one of them is null or non-numeric, the row
        // fails to bind.
        holder.gst.setText(formatter.format(Double.parseDouble(asset.getDelivery_charge_with_gst())));
        holder.totalPayable.setText(formatter.format(Double.parseDouble(asset.getTotal_payable())));
        holder.walletAmount.setText(formatter.format(Double.parseDouble(asset.getWallet_amount())));
        holder.finalPayable.setText(formatter.format(Double.parseDouble(asset.getFinal_payable())));

        holder.bowserR.setText(asset.getVehicle_reg_no());
        holder.Franchisee.setText(asset.getFranchisee_name());

    }

    @Override
    @NonNull
    public ReportHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given at construction rather than the parent's. The parent is
        // still passed so the row receives its layout params.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.asset_data_center, parent, false);
        return new ReportHolder(view);
    }


    public interface SendQuantity {
        void sendQunatity(String amount, String totalQuantity);
    }

    public class ReportHolder extends RecyclerView.ViewHolder {
        /**
         * Every text view of the row is found once in the constructor. Some field names differ
         * from their view ids: stoptime is st_time and stattime is ft_startTime.
         */
        private TextView transaction, st_latitude, st_longitude, ft_locationName, dis_qty, batch, teminalId, date, stoptime, amount, asset_name, product, unit_price, order_id, stattime;
        private TextView gst, totalPayable, walletAmount, finalPayable;
        private TextView Dby, bowserR, Franchisee;

        public ReportHolder(@NonNull View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            stoptime = itemView.findViewById(R.id.st_time);
            teminalId = itemView.findViewById(R.id.terminal_id);
            order_id = itemView.findViewById(R.id.order_id);
            stattime = itemView.findViewById(R.id.ft_startTime);
            amount = itemView.findViewById(R.id.amount);
            unit_price = itemView.findViewById(R.id.unit_price);
            dis_qty = itemView.findViewById(R.id.dis_qty);
            asset_name = itemView.findViewById(R.id.asset_name);
            product = itemView.findViewById(R.id.product);
            batch = itemView.findViewById(R.id.batch);
            transaction = itemView.findViewById(R.id.transaction);
            ft_locationName = itemView.findViewById(R.id.ft_locationName);
            st_latitude = itemView.findViewById(R.id.st_latitude);
            st_longitude = itemView.findViewById(R.id.st_longitude);
            gst = itemView.findViewById(R.id.gst);
            totalPayable = itemView.findViewById(R.id.totalPayable);
            finalPayable = itemView.findViewById(R.id.finalPayable);
            walletAmount = itemView.findViewById(R.id.walletAmount);
            Dby = itemView.findViewById(R.id.Dby);
            bowserR = itemView.findViewById(R.id.bowserR);
            Franchisee = itemView.findViewById(R.id.Franchisee);
        }
    }
}
