/*
 * Shows notifications in a list that can end in a progress row while more are loaded.
 * addLoadingFooter sets isLoadingAdded and appends an empty NotifyBean, and getItemViewType then
 * reports the last position as LOADING, so onCreateViewHolder inflates item_progress for it;
 * removeLoadingFooter clears the flag and drops that last entry. Other rows show the message,
 * creation time and a label chosen from the delivery status. add, remove and clear change the list
 * and send per-item notifications, whereas setMovies swaps the list without any notification.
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

import java.util.ArrayList;
import java.util.List;

public class PaginationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // View Types
    private static final int ITEM = 0;
    /**
     * ITEM and LOADING are the only values getItemViewType returns, so onCreateViewHolder gets one
     * of its two cases.
     */
    private static final int LOADING = 1;

    private List<NotifyBean> notificationList;
    private Context context;

    /**
     * True from addLoadingFooter until removeLoadingFooter or clear; while true, the last list
     * entry is the footer's empty bean.
     */
    private boolean isLoadingAdded = false;

    public PaginationAdapter(Context context) {
        this.context = context;
        notificationList = new ArrayList<>();
    }

    public List<NotifyBean> getMovies() {
        return notificationList;
    }

    /**
     * The list is replaced without notifying, so the caller must refresh the view; a null list
     * makes getItemCount return 0, but add would then throw.
     */
    public void setMovies(List<NotifyBean> notificationList) {
        this.notificationList = notificationList;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 10 entries and the footer added, position 9 is LOADING and positions 0 to
        // 8 are ITEM.
        return (position == notificationList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                View v2 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v2);
                break;
        }
        return viewHolder;
    }

    @NonNull
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View v1 = inflater.inflate(R.layout.notification_layout, parent, false);
        return new MovieVH(v1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        NotifyBean notification = notificationList.get(position);
        switch (getItemViewType(position)) {
            case ITEM:
                MovieVH movieVH = (MovieVH) holder;
                movieVH.title.setText(notificationList.get(position).getMessage());
                movieVH.time.setText(notificationList.get(position).getCreateDate());

                // contentEquals compares characters, so the status must be exactly "2", "3", "4",
                // "11" or "12"; any other value, "1" included, shows "Order Complete".
                if (notificationList.get(position).getDeliveryStatus().contentEquals("2")) {
                    movieVH.setting.setText("Order Assigned");
                } else if (notificationList.get(position).getDeliveryStatus().contentEquals("3")) {
                    movieVH.setting.setText("Order out for Delivery");
                } else if (notificationList.get(position).getDeliveryStatus().contentEquals("4")) {
                    movieVH.setting.setText("Order Arrived");
                } else if (notificationList.get(position).getDeliveryStatus().contentEquals("11")) {
                    movieVH.setting.setText("Delivery in Progress");
                } else if (notificationList.get(position).getDeliveryStatus().contentEquals("12")) {
                    movieVH.setting.setText("Order Delivered");
                } else {
                    movieVH.setting.setText("Order Complete");
                }


                break;

            // The footer's bean carries no data, so nothing is bound for it.
            case LOADING:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return notificationList == null ? 0 : notificationList.size();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;


    }


    public void add(NotifyBean r) {
        notificationList.add(r);
        // Notifying only the new last index lets RecyclerView insert that one row.
        notifyItemInserted(notificationList.size() - 1);
    }

    public void addAll(List<NotifyBean> moveResults) {
        for (NotifyBean result : moveResults) {
            // Each entry is added and notified one at a time.
            add(result);
        }
    }

    public void remove(NotifyBean r) {
        // indexOf finds the first entry equal to r; when there is none, nothing changes.
        int position = notificationList.indexOf(r);
        if (position > -1) {
            notificationList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        isLoadingAdded = false;
        // Removing index 0 repeatedly empties the list with one notifyItemRemoved per entry; the
        // flag is cleared first because the footer entry goes with the rest.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }


    public NotifyBean getItem(int position) {
        return notificationList.get(position);
    }

    public void addLoadingFooter() {
        isLoadingAdded = true;
        // The empty bean fills the new last position, which getItemViewType now reports as
        // LOADING.
        add(new NotifyBean());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // Expects the footer to be the last entry; on an empty list, getItem(-1) throws
        // IndexOutOfBoundsException.
        int position = notificationList.size() - 1;
        NotifyBean result = getItem(position);

        if (result != null) {
            notificationList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Main list's content ViewHolder
     */
    public class MovieVH extends RecyclerView.ViewHolder {
        public TextView title, setting, time;
        public LinearLayout layoutFooter;
        public CardView cardView;


        public MovieVH(@NonNull View view) {
            super(view);

            // The status label goes into the view with id title and the message into msg.
            setting = view.findViewById(R.id.title);
            title = view.findViewById(R.id.msg);
            time = view.findViewById(R.id.time);
            cardView = view.findViewById(R.id.card_type);
            layoutFooter = view.findViewById(R.id.layoutFooterrecyclerView);

        }
    }

    /**
     * Holds the item_progress row; onBindViewHolder binds nothing to it.
     */
    public class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

}
