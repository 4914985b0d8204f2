/*
 * Shows order history rows with amount, date, location, lead number and fuel name, and colours
 * each row by its status string. A status containing "7" gets white text on a red background and
 * "Cancelled" in the lubricant view; a status equal to "1" gets a light blue background. Styling
 * is only applied, not reset, in onBindViewHolder; because getItemViewType returns the position,
 * each holder is reused only for its own position, so while the list is unchanged one row's
 * colours do not carry over to another.
 */
package com.obnedor.fillnows.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.model.orderhistory.Datum;

import java.util.ArrayList;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<Datum> orderHistoryList;


    public OrderHistoryAdapter(NavigationDrawerActivity mContext, ArrayList<Datum> orderHistoryList) {

        this.mContext = mContext;
        this.orderHistoryList = orderHistoryList;

    }

    @Override
    public int getItemCount() {
        return orderHistoryList.size();
    }


    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        Datum orderHistory = orderHistoryList.get(position);

        holder.tvAmount.setText(orderHistory.getOrderPrice());
        holder.tvDate.setText(orderHistory.getCreatedDatatime());
        holder.tvLocation.setText(orderHistory.getLocation());

        // contains, not equals, so any status with a 7 in it matches, e.g. "7" and "17"; a null
        // status would throw NullPointerException here.
        if (orderHistory.getStatus().contains("7")) {
            holder.tvLubricant.setText("Cancelled");
            holder.tvLubricant.setTextColor(mContext.getColor(R.color.white));
            holder.tvAmount.setTextColor(mContext.getColor(R.color.white));
            holder.tvLocation.setTextColor(mContext.getColor(R.color.white));
            holder.tvDate.setTextColor(mContext.getColor(R.color.white));
            holder.tvTicket.setTextColor(mContext.getColor(R.color.white));
            holder.tvFuel.setTextColor(mContext.getColor(R.color.white));
            holder.invoice.setTextColor(mContext.getColor(R.color.white));
            holder.project.setTextColor(mContext.getColor(R.color.white));
            holder.fuel.setTextColor(mContext.getColor(R.color.white));
            holder.quantity.setTextColor(mContext.getColor(R.color.white));
            holder.clRow.setBackgroundColor(mContext.getColor(R.color.c_gplus_red1));
        }
        // Only the exact string "1" matches, so "11" does not; it cannot also be a cancelled row
        // because "1" contains no 7.
        if (orderHistory.getStatus().equals("1")) {
            holder.clRow.setBackgroundColor(mContext.getColor(R.color.c_light_blue));
        }

        // Lead number and fuel name are set for every row, after the status styling.
        holder.tvTicket.setText(orderHistory.getLeadNumber());
        holder.tvFuel.setText(orderHistory.getFuelName());

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_invoicelist, parent, false);

        return new MyViewHolder(view);

    }

    @Override
    public int getItemViewType(int position) {

        // One view type per position keeps each holder tied to a single row.
        return position;
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout viewForeground;
        private TextView tvLocation;
        private TextView tvDate;
        private TextView tvAmount;
        private TextView tvLubricant;
        private TextView tvTicket;
        private TextView tvFuel;
        private ConstraintLayout clRow;
        private TextView invoice;
        private TextView project;
        private TextView fuel;
        private TextView quantity;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvLocation = itemView.findViewById(R.id.tv_location);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvLubricant = itemView.findViewById(R.id.tv_lubricant);
            tvTicket = itemView.findViewById(R.id.tv_urn);
            // tvFuel reads the tv_quantity view and receives the fuel name.
            tvFuel = itemView.findViewById(R.id.tv_quantity);
            clRow = itemView.findViewById(R.id.cl_row);
            // This second lookup replaces the tv_lubricant reference from above, so tvLubricant,
            // and with it the Cancelled text, points at tv_lubricants.
            tvLubricant = itemView.findViewById(R.id.tv_lubricants);
            viewForeground = itemView.findViewById(R.id.view_background);
            // These label views are held so cancelled rows can turn them white along with the
            // values.
            invoice = itemView.findViewById(R.id.lbl_ticket_id);
            project = itemView.findViewById(R.id.lbl_location);
            fuel = itemView.findViewById(R.id.lbl_fuel);
            quantity = itemView.findViewById(R.id.lbl_amount);


        }
    }
}
