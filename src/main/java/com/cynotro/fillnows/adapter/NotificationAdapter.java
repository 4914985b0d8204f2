/*
 * Shows notifications, each row with its message, creation date and a label derived from the
 * delivery status code. The adapter keeps the list object passed to its constructor. add and
 * addData append to that list, so the caller's list grows as well. The default single view type is
 * kept, so holders are recycled between rows and every bind must set all three texts.
 */
package com.cynotro.fillnows.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.model.notificationBean.NotifyBean;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.CustomViewHolder> {

    List<NotifyBean> mdata;
    private boolean isLoadingAdded = false;
    private Context mContext;

    public NotificationAdapter(Context mContext, List<NotifyBean> mdata) {
        this.mContext = mContext;
        this.mdata = mdata;
    }


    /**
     * This appends every item and then issues one notifyDataSetChanged for the whole batch.
     */
    public void add(List<NotifyBean> data) {
        for (NotifyBean item : data) {
            mdata.add(item);
        }
        notifyDataSetChanged();
    }


    /**
     * The end result is the same as add, but the list is refreshed after each appended item. An
     * empty data list appends nothing and triggers no refresh.
     */
    public void addData(List<NotifyBean> data) {

        for (NotifyBean item : data) {
            mdata.add(item);
            notifyDataSetChanged();
        }
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        public TextView setting, title, time;
        public CardView cardView;
        public LinearLayout layoutFooter ;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            // The ids are swapped relative to the names. setting holds the view with id title and
            // receives the status label, while title holds msg and receives the message.
            setting = itemView.findViewById(R.id.title);
            title = itemView.findViewById(R.id.msg);
            time = itemView.findViewById(R.id.time);
            cardView = itemView.findViewById(R.id.card_type);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here. add and addData still need a non-null list.
        return (mdata == null) ? 0 : mdata.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        final NotifyBean data = mdata.get(position);

        holder.title.setText(mdata.get(position).getMessage());
        holder.time.setText(mdata.get(position).getCreateDate());

        // Maps the delivery status code to a label by exact text match. A code not listed here
        // clears the label.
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
        }else if (mdata.get(position).getDeliveryStatus().contentEquals("7")) {
            holder.setting.setText("Order Cancel");
        }else if (mdata.get(position).getDeliveryStatus().contentEquals("10")) {
            holder.setting.setText("Order No Show");
        } else {
            // A recycled holder could still show a label from another row, so the text is cleared
            // explicitly. For example, codes "1" or "6" reach this branch and show an empty label.
            holder.setting.setText("");
        }
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the parent's layout
        // params. RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_layout, parent, false);
        return new CustomViewHolder(view);
    }
}
