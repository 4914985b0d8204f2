/*
 * Feeds a RecyclerView with notification items held in the list passed to the constructor, which
 * add and addData append to. Each row, inflated from notification_layout, shows the message, its
 * create date and a label derived from the delivery status code. Because the list is stored as
 * given, appends made here also show up in the caller's list.
 */
package com.obnedor.fillnows.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.model.notificationBean.NotifyBean;

import java.util.List;

/**
 * Lists notifications, each with a status label taken from its delivery status code.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.CustomViewHolder> {

    /**
     * The caller's own list, stored without copying, so changes made on either side are visible to
     * both.
     */
    List<NotifyBean> mdata;
    private Context mContext;
    private boolean isLoadingAdded = false;

    public NotificationAdapter(Context context, List<NotifyBean> mdata) {
        this.mContext = context;
        this.mdata = mdata;
    }

    /**
     * Appends every item, then refreshes once.
     */
    public void add(List<NotifyBean> list) {

        // Both the given list and mdata must be non-null here, even though getItemCount accepts a
        // null mdata.
        for (NotifyBean mc : list) {
            mdata.add(mc);
        }

        notifyDataSetChanged();
    }

    /**
     * Refreshes after each item, so adding n items triggers n full refreshes.
     */
    public void addData(List<NotifyBean> list) {

        for (NotifyBean mData : list) {
            mdata.add(mData);
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mdata == null ? 0 : mdata.size();
    }


    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {

        NotifyBean notification = mdata.get(position);
        // getDeliveryStatus must not be null, because contentEquals is called on it. Example: "11"
        // shows "Delivery in Progress", while "05" or " 5" match no branch and clear the label.
        holder.title.setText(mdata.get(position).getMessage());
        holder.time.setText(mdata.get(position).getCreateDate());

        // Codes are matched as exact strings. A code not listed here clears the label.
        if (mdata.get(position).getDeliveryStatus().contentEquals("0")) {
            holder.setting.setText("Order Placed");
        } else if (mdata.get(position).getDeliveryStatus().contentEquals("2")) {
            holder.setting.setText("Order Assigned");
        } else if (mdata.get(position).getDeliveryStatus().contentEquals("3")) {
            holder.setting.setText("Order out for Delivery");
        } else if (mdata.get(position).getDeliveryStatus().contentEquals("4")) {
            holder.setting.setText("Order Arrived");
        } else if (mdata.get(position).getDeliveryStatus().contentEquals("11")) {
            holder.setting.setText("Delivery in Progress");
        } else if (mdata.get(position).getDeliveryStatus().contentEquals("12")) {
            holder.setting.setText("Order Delivered");
        } else if (mdata.get(position).getDeliveryStatus().contentEquals("5")) {
            holder.setting.setText("Order Complete");
        } else if (mdata.get(position).getDeliveryStatus().contentEquals("7")) {
            holder.setting.setText("Order Cancel");
        } else if (mdata.get(position).getDeliveryStatus().contentEquals("10")) {
            holder.setting.setText("Order No Show");
        } else {
            // Clearing matters because holders are recycled; without it a row could keep the
            // previous item's label.
            holder.setting.setText("");
        }
    }


    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_layout, parent, false);
        return new CustomViewHolder(view);
    }


    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        public TextView title, setting, time;
        public LinearLayout layoutFooter;
        public CardView cardView;

        public CustomViewHolder(@NonNull View view) {
            super(view);

            // setting shows the status label from R.id.title, and title shows the message from
            // R.id.msg.
            setting = view.findViewById(R.id.title);
            title = view.findViewById(R.id.msg);
            time = view.findViewById(R.id.time);
            cardView = view.findViewById(R.id.card_type);
        }
    }
}
