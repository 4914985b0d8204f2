/*
 * Renders one delivery report card per asset. Each card shows the transaction and order ids,
 * location, coordinates, product, batch, terminal, times, quantity, people and vehicle, plus money
 * fields as Indian-rupee currency. The caller's list is kept by reference: addData appends to it
 * and refreshes the view, while clearData empties it without a refresh. Each money field is parsed
 * from text into a double before formatting, so every bound asset needs numeric strings in those
 * fields.
 */
package com.cynotro.fillnows.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.model.report.Asset;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ReportHolder> {

    /**
     * This is the caller's list, not a copy, so addData and clearData modify it directly.
     */
    ArrayList<Asset> assets = null;
    private Context context;
    /**
     * Each bind sets these from the current row's amount and quantity, so they hold the values of
     * whichever row was bound last.
     */
    private double  total_amount = 0, total_quantity = 0;
    NumberFormat formatter;
    public ReportAdapter(Context context, ArrayList<Asset> assets) {
        this.context = context;
        this.assets = assets;
        this.context = context;
        // Uses the en-IN currency format, so 1234.5 is shown as "₹1,234.50". The formatter is
        // created once here and reused for every row.
        formatter = NumberFormat.getCurrencyInstance(new Locale("en","IN"));
    }

    public void addData(ArrayList<Asset> list) {
        // A notify follows each appended asset, so a batch of n assets triggers n full refreshes.
        // An empty batch triggers none.
        for (Asset li : list) {
            assets.add(li);
            notifyDataSetChanged();
        }
    }

    /**
     * The view is not refreshed here, so visible rows stay until a later notify.
     */
    public void clearData() {
        if (assets.size() > 0) {
            assets.clear();
        }
    }

    @Override
    public int getItemCount() {
        return assets.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ReportHolder holder, int position) {
        Asset asset = assets.get(position);

        holder.transaction.setText(asset.getFinalTransactionId());
        holder.ft_locationName.setText(asset.getLocationName());

        // A missing latitude shows the placeholder "00.0000" instead of empty text. The longitude
        // two lines below follows the same rule.
        holder.st_latitude.setText(asset.getLatitude()==null?"00.0000":asset.getLatitude());
        holder.Dby.setText(asset.getDutyManagerName());
        holder.st_longitude.setText(asset.getLongitude()==null?"00.0000":asset.getLongitude());

        holder.product.setText(asset.getProduct());
        holder.batch.setText(asset.getBatchNo());
        holder.teminalId.setText(asset.getTerminalId());
        holder.unit_price.setText(asset.getUnitPrice());
        holder.date.setText(asset.getDeliverDate());
        holder.stoptime.setText(asset.getFuelingStopTime());
        // The amount is stored as text and parsed first. Non-numeric text throws
        // NumberFormatException and null throws NullPointerException, which aborts binding of this
        // row.
        holder.amount.setText(formatter.format(Double.parseDouble(asset.getAmount())));
        holder.asset_name.setText(asset.getAssetName());
        holder.dis_qty.setText(asset.getDispenseQty());
        holder.order_id.setText(asset.getOrderId());
        holder.stattime.setText(asset.getFuelingStartTime());
        // These fields are overwritten, not added to: each bind replaces the values left by the
        // previous row.
        total_amount = Double.parseDouble(asset.getAmount());
        total_quantity = Double.parseDouble(asset.getDispenseQty());

        // Delivery charge with GST, total payable, wallet amount and final payable all use the
        // same parse-and-format path as amount, and fail the same way on null or non-numeric text.
        holder.gst.setText(formatter.format(Double.parseDouble(asset.getDelivery_charge_with_gst())));
        holder.totalPayable.setText(formatter.format(Double.parseDouble(asset.getTotal_payable())));
        holder.walletAmount.setText(formatter.format(Double.parseDouble(asset.getWallet_amount())));
        holder.finalPayable.setText(formatter.format(Double.parseDouble(asset.getFinal_payable())));

        holder.bowserR.setText(asset.getVehicle_reg_no());
        holder.Franchisee.setText(asset.getFranchisee_name());

    }

    @NonNull
    @Override
    public ReportHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the context given to the constructor rather than the parent's
        // context.
        View v = LayoutInflater.from(context).inflate(R.layout.asset_data_center, parent, false);
        return new ReportHolder(v);
    }

    /**
     * Callback shape that carries a quantity and an amount, both as strings.
     */
    public interface SendQuantity{
        void sendQunatity(String quantity,String amount);
    }

    public class ReportHolder extends RecyclerView.ViewHolder {

        private TextView asset_name;
        private TextView order_id;
        private TextView date;
        private TextView stoptime;
        private TextView teminalId;
        private TextView unit_price;
        private TextView amount;
        private TextView dis_qty,stattime,product,batch,transaction,ft_locationName,st_latitude,st_longitude,gst,totalPayable,finalPayable,walletAmount,Dby,bowserR,Franchisee;

        public ReportHolder(@NonNull View v) {
            super(v);

            // Every view is looked up once per holder, since onBindViewHolder writes to all of
            // them on each bind.
            date = v.findViewById(R.id.date);
            stoptime = v.findViewById(R.id.st_time);
            teminalId = v.findViewById(R.id.terminal_id);
            order_id = v.findViewById(R.id.order_id);
            stattime = v.findViewById(R.id.ft_startTime);
            amount = v.findViewById(R.id.amount);
            unit_price = v.findViewById(R.id.unit_price);
            dis_qty = v.findViewById(R.id.dis_qty);
            asset_name = v.findViewById(R.id.asset_name);
            product = v.findViewById(R.id.product);
            batch = v.findViewById(R.id.batch);
            transaction = v.findViewById(R.id.transaction);
            ft_locationName = v.findViewById(R.id.ft_locationName);

            st_latitude = v.findViewById(R.id.st_latitude);
            st_longitude = v.findViewById(R.id.st_longitude);
            gst = v.findViewById(R.id.gst);
            totalPayable = v.findViewById(R.id.totalPayable);
            finalPayable = v.findViewById(R.id.finalPayable);
            walletAmount = v.findViewById(R.id.walletAmount);
            Dby = v.findViewById(R.id.Dby);
            bowserR = v.findViewById(R.id.bowserR);
            Franchisee = v.findViewById(R.id.Franchisee);

        }
    }

}
