/*
 * Lists live fueling orders in a RecyclerView, one item_livefuelstatus_list row per
 * ModelLiveFuelingStatus. Binding copies the order id, date, address, outlet name and fueling
 * state into text views. It then hands the image URL to Glide, which loads it into the state icon
 * asynchronously.
 */
package com.selrelix.fastlane.bowser.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.model.ModelLiveFuelingStatus;

import java.util.ArrayList;
import java.util.List;

public class LiveFuelStatusAdapter extends RecyclerView.Adapter<LiveFuelStatusAdapter.ViewHolder> {
    /**
     * Holds only the most recently inflated row view, because each onCreateViewHolder call
     * overwrites it.
     */
    public View view;
    public Context context;
    /**
     * The empty default is replaced by whatever list the constructor receives. getItemCount reads
     * that list directly.
     */
    public List<ModelLiveFuelingStatus>orderList = new ArrayList<>();



    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView orderID;
        public TextView OrderDate;
        public TextView OrderAddress;
        public TextView outletName;
        public TextView fuelingState;
        public ImageView imgFuelState;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            orderID = itemView.findViewById(R.id.orderID);

            OrderDate = itemView.findViewById(R.id.OrderDate);

            OrderAddress = itemView.findViewById(R.id.OrderAddress);

            outletName = itemView.findViewById(R.id.outletName);

            fuelingState = itemView.findViewById(R.id.fuelingState);

            imgFuelState = itemView.findViewById(R.id.imgFuelState);

        }
    }

    public LiveFuelStatusAdapter(Context context, List<ModelLiveFuelingStatus> orderList) {

        this.context = context;
        this.orderList = orderList;
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.orderID.setText(orderList.get(position).getOrder_id());

        holder.OrderAddress.setText(orderList.get(position).getOrderaddress());
        holder.OrderDate.setText(orderList.get(position).getOrder_date());

        holder.outletName.setText(orderList.get(position).getOutlet_name());

        holder.fuelingState.setText(orderList.get(position).getFueling_state());

        // The request is tied to the row's own context, so it follows that context's lifecycle.
        // Because the same ImageView is the target when the row is rebound, Glide replaces any
        // earlier request for it, and a recycled row does not end up showing a previous order's
        // image.
        Glide.with(holder.itemView.getContext()).load(orderList.get(position).getImgUrl()).into(holder.imgFuelState);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {


        // Passing the parent together with false applies the RecyclerView's layout params without
        // attaching the row, since RecyclerView attaches rows itself.
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_livefuelstatus_list,viewGroup,false);
        return new ViewHolder(view);
    }



}
