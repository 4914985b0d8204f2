/*
 * Binds order-history rows from the list given to the constructor, showing the amount, creation
 * date, location, lead number and fuel name. Rows are then recoloured by status. A status
 * containing "7" turns the row red with white text and puts "Cancelled" in tvLubricant. A status
 * equal to "1" turns the background light blue, and other statuses get no colour change here.
 * Colours are resolved through mContext, the NavigationDrawerActivity passed in.
 */
package com.cynotro.fillnows.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.model.orderhistory.Datum;

import java.util.ArrayList;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.MyViewHolder> {
    private ArrayList<Datum> orderHistoryList;
    private Context mContext;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvLocation, tvDate, tvAmount, tvLubricant, tvTicket, tvFuel, invoice, project, fuel, quantity;
        public RelativeLayout viewForeground;
        private ConstraintLayout clRow;

        public MyViewHolder(View v) {
            super(v);
            tvLocation = v.findViewById(R.id.tv_location);
            tvDate = v.findViewById(R.id.tv_date);
            tvAmount = v.findViewById(R.id.tv_amount);
            tvLubricant = v.findViewById(R.id.tv_lubricant);
            tvTicket = v.findViewById(R.id.tv_urn);
            // tvFuel is the view with id tv_quantity, and it receives the fuel name at the end of
            // binding.
            tvFuel = v.findViewById(R.id.tv_quantity);
            clRow = v.findViewById(R.id.cl_row);
            // This reassigns tvLubricant, replacing the tv_lubricant lookup above. From here on,
            // tvLubricant refers to the view with id tv_lubricants.
            tvLubricant = v.findViewById(R.id.tv_lubricants);
            // viewForeground refers to the view with id view_background and is not touched during
            // binding.
            viewForeground =   v.findViewById(R.id.view_background);
            invoice =  v.findViewById(R.id.lbl_ticket_id);
            project =  v.findViewById(R.id.lbl_location);
            fuel =  v.findViewById(R.id.lbl_fuel);
            quantity =  v.findViewById(R.id.lbl_amount);
        }
    }

    public OrderHistoryAdapter(NavigationDrawerActivity mContext, ArrayList<Datum> orderHistoryList) {
        this.mContext = mContext;
        this.orderHistoryList = orderHistoryList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_invoicelist, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // The position is used as the view type, so each row gets its own holder. Colours set on
        // one row's holder cannot carry over to a different position.
        return position;
    }

    @Override
    public int getItemCount() {
        return orderHistoryList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        final Datum orderHistoryData = orderHistoryList.get(position);
        holder.tvAmount.setText(orderHistoryData.getOrderPrice());
        holder.tvDate.setText(orderHistoryData.getCreatedDatatime());
        holder.tvLocation.setText(orderHistoryData.getLocation());

        // This branch matches with contains, not equals. It is the only place text colours change
        // and tvLubricant gets text, and nothing resets them. For example, status "7" shows
        // "Cancelled" in white on c_gplus_red1.
        if (orderHistoryData.getStatus().contains("7")){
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

        // This is an exact match. Since "1" contains no "7", at most one of the two branches runs
        // for a given status.
        if (orderHistoryData.getStatus().equals("1")){
            holder.clRow.setBackgroundColor(mContext.getColor(R.color.c_light_blue));
        }


        // These two texts are set after the status branches, which only change their colours.
        holder.tvTicket.setText(orderHistoryData.getLeadNumber());
        holder.tvFuel.setText(orderHistoryData.getFuelName());
    }
}
