/*
 * RecyclerView adapter that shows order-history records as card_invoicelist rows: amount, date,
 * location, lead number and fuel name, plus a "Cancelled" label for matching statuses. Each row's
 * ViewHolder registers itself as the click listener of the row's layout and passes the clicked
 * adapter position to the Touchs callback supplied in the constructor. getItemViewType returns the
 * position, so each row gets its own view type and holders are not recycled between positions.
 */
package com.cynotro.fillnows.fragment;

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

public class FlipperAdapter extends RecyclerView.Adapter<FlipperAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Kept as the list passed in; the adapter reads it directly, so changes to that list show up
     * only after the usual notify calls.
     */
    private ArrayList<Datum> orderHistoryList;
    /**
     * Must be non-null, since every row click calls it.
     */
    public Touchs    touch;

    @Override
    public int getItemCount() {
        return orderHistoryList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FlipperAdapter.MyViewHolder view, int i) {
        Datum orderHistory =orderHistoryList.get(i);

        view.tvAmount.setText(orderHistory.getOrderPrice());
        view.tvDate.setText(orderHistory.getCreatedDatatime());
        view.tvLocation.setText(orderHistory.getLocation());

        // A substring test, so both "7" and "17" show "Cancelled". getStatus() must not be null.
        // For any other status the label keeps its layout default.
        if (orderHistory.getStatus().contains("7"))
        {
            view.tvLubricant.setText("Cancelled");
        }
        view.tvTicket.setText(orderHistory.getLeadNumber());
        view.tvFuel.setText(orderHistory.getFuelName());

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Create a new view, which defines the UI of the list item
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_invoicelist, parent, false);

        return new MyViewHolder(itemView);
    }
    @Override
    public int getItemViewType(int position) {

        // Returning the position makes every row its own view type, so a holder, and any
        // "Cancelled" text set on it, is never reused for another position; the cost is one new
        // holder per position.
        return position;
    }



    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvDate,tvLocation,tvAmount,tvLubricant,tvFuel,tvTicket;
        @SuppressWarnings("FieldCanBeLocal")
        private ConstraintLayout  clRow;
        public  RelativeLayout viewForeground;
        public MyViewHolder(View view) {
            super(view);
            clRow = view.findViewById(R.id.cl_row);
            clRow.setOnClickListener(this);
            tvLocation = view.findViewById(R.id.tv_location);
            tvDate = view.findViewById(R.id.tv_date);
            tvAmount = view.findViewById(R.id.tv_amount);
            tvLubricant = view.findViewById(R.id.tv_lubricant);
            tvTicket = view.findViewById(R.id.tv_urn);
            tvFuel = view.findViewById(R.id.tv_quantity);
            clRow = view.findViewById(R.id.cl_row);
            // This second lookup replaces the earlier tv_lubricant one, so the label set in
            // onBindViewHolder is tv_lubricants.
            tvLubricant = view.findViewById(R.id.tv_lubricants);
            viewForeground =  view.findViewById(R.id.view_background);

        }
        @Override
        public void onClick(View view) {
            // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while a change is pending,
            // and that value is passed to the callback unchanged.
            touch.onTouch(getAdapterPosition());
        }
    }
    @SuppressWarnings("unused")
    public interface Touchs {
        void onTouch(int pos);
    }

    /**
     * The activity is kept as the context and the list as given; touch receives every row click.
     */
    public FlipperAdapter(NavigationDrawerActivity mActivity, ArrayList<Datum> orderHistoryList, Touchs touch) {
        this.mContext = mActivity;
        this.orderHistoryList = orderHistoryList;
        this.touch = touch;
    }
}
