/*
 * RecyclerView adapter that renders order-history records into card_invoicelist rows, showing
 * amount, date, location, lead number and fuel name, and labelling a row "Cancelled" when its
 * status contains "7". A tap on a row is forwarded through the Touchs callback with the row's
 * adapter position. The adapter keeps the caller's list itself, so the caller must notify the
 * adapter after changing that list.
 */
package com.obnedor.fillnows.fragment;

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

public class FlipperAdapter extends RecyclerView.Adapter<FlipperAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<Datum> orderHistoryList;
    /**
     * Implemented by the caller to learn which row was tapped.
     */
    public  interface  Touchs {
      void   onTouch(int position);
   }
    public Touchs touch;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ConstraintLayout clRow;
        private TextView tvLocation,tvDate,tvAmount,tvLubricant,tvTicket,tvFuel;
        public RelativeLayout viewForeground;

        public MyViewHolder(View view) {
            super(view);
           clRow=view.findViewById(R.id.cl_row);
            clRow.setOnClickListener(this);
            tvLocation=view.findViewById(R.id.tv_location);
            tvDate=view.findViewById(R.id.tv_date);
            tvAmount=view.findViewById(R.id.tv_amount);
            tvLubricant=view.findViewById(R.id.tv_lubricant);
            tvTicket=view.findViewById(R.id.tv_urn);
            tvFuel=view.findViewById(R.id.tv_quantity);
            clRow=view.findViewById(R.id.cl_row);
            tvLubricant=view.findViewById(R.id.tv_lubricants);
            viewForeground = view.findViewById(R.id.view_background);



        }

        @Override
        public void onClick(View v) {
            // Passes the holder's current adapter position, which is -1 (RecyclerView.NO_POSITION)
            // when the holder is no longer bound.
            touch.onTouch(this.getAdapterPosition());

        }
    }


    /**
     * touch must be non-null, because every row click calls it directly.
     */
    public FlipperAdapter(NavigationDrawerActivity mContext, ArrayList<Datum> orderHistoryList,Touchs touch) {
        this.mContext = mContext;
        this.orderHistoryList = orderHistoryList;
        this.touch=touch;
    }

    @Override
    public int getItemCount() {
        return orderHistoryList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull  FlipperAdapter.MyViewHolder holder, int position) {
        Datum datum = orderHistoryList.get(position);
        holder.tvAmount.setText(datum.getOrderPrice());
        holder.tvDate.setText(datum.getCreatedDatatime());
        holder.tvLocation.setText(datum.getLocation());
        // A substring test: statuses "7" and "17" both match; a null status would throw here.
        if (datum.getStatus().contains("7")) {
            holder.tvLubricant.setText("Cancelled");
        }
        holder.tvTicket.setText(datum.getLeadNumber());
        holder.tvFuel.setText(datum.getFuelName());

    }

    @NonNull
    @Override
    public FlipperAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout params;
        // viewType is ignored, so every row uses the same layout.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.card_invoicelist,parent,false);
        return new FlipperAdapter.MyViewHolder(view);
    }



    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each row its own type, so RecyclerView reuses
        // a holder only for the same position.
        return position;
    }




}
