/*
 * Shows notifications page by page, with an optional loading row at the end of the list. Rows are
 * appended through add or addAll, and each insertion is notified on its own. addLoadingFooter sets
 * isLoadingAdded and appends a blank NotifyBean. While the flag is set, getItemViewType reports
 * the last position as LOADING, so onCreateViewHolder inflates item_progress there.
 * removeLoadingFooter clears the flag and drops the last entry, so it must run before the next
 * page is added. Otherwise the blank bean stays mid-list and the last real item renders as the
 * spinner.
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

import java.util.ArrayList;
import java.util.List;

public class PaginationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // View Types
    private static final int ITEM = 0;
    private static final int LOADING = 1;

    /**
     * This flag is true while the last list entry is the blank footer bean. It is the only thing
     * that marks that entry as the footer.
     */
    private boolean isLoadingAdded = false;

    private List<NotifyBean> notificationList;
    private Context context;

    public PaginationAdapter(Context context) {
        this.context = context;
        notificationList = new ArrayList<>();
    }


    /**
     * Returns the live backing list, not a copy.
     */
    public List<NotifyBean> getMovies() {
        return notificationList;
    }

    /**
     * This replaces the backing list without notifying the RecyclerView and without touching
     * isLoadingAdded. A null list shows as empty through getItemCount.
     */
    public void setMovies(List<NotifyBean> notificationList) {
        this.notificationList = notificationList;
    }

    @Override
    public int getItemCount() {
        return notificationList == null ? 0 : notificationList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 11 entries and the flag set, position 10 is LOADING and positions 0 to
        // 9 are ITEM. With the flag clear, all 11 are ITEM.
        return (position == notificationList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // getItemViewType only ever returns ITEM or LOADING, so the null start value is always
        // replaced.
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
        // This is read before the switch. For the footer row it is the blank bean and goes unused.
        NotifyBean notification = notificationList.get(position);

        switch (getItemViewType(position)) {
            case ITEM:
                MovieVH movieVH = (MovieVH) holder;

                movieVH.title.setText(notificationList.get(position).getMessage());
                movieVH.time.setText(notificationList.get(position).getCreateDate());

                // Any code not listed below, such as "0" or "7", falls to the else branch and
                // shows "Order Complete".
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

            case LOADING:
                // Do nothing
                break;
        }
    }

    /*
   Helpers
   _________________________________________________________________________________________________
    */

    public void add(NotifyBean r) {
        notificationList.add(r);
        // Notifying only the new last index lets RecyclerView insert that single row instead of
        // rebinding the whole list.
        notifyItemInserted(notificationList.size() - 1);
    }

    public void addAll(List<NotifyBean> moveResults) {
        // Items go through add one at a time, so each gets its own insertion notice. An empty list
        // changes nothing.
        for (NotifyBean result : moveResults) {
            add(result);
        }
    }

    public void remove(NotifyBean r) {
        // indexOf locates the entry using NotifyBean.equals and removes only the first match. An
        // item that is not in the list is ignored with no notification.
        int position = notificationList.indexOf(r);
        if (position > -1) {
            notificationList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // The flag is cleared first. Entries are then removed from the front one at a time until
        // getItemCount reaches 0, and each removal is notified separately.
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    public void addLoadingFooter() {
        isLoadingAdded = true;
        // The blank bean goes through add, so it gets an insertion notice and lands at the last
        // index, where getItemViewType checks the flag.
        add(new NotifyBean());
    }

    public void removeLoadingFooter() {
        // The flag is cleared, then the last entry is dropped whether or not it is the footer. On
        // an empty list, getItem(-1) throws an IndexOutOfBoundsException.
        isLoadingAdded = false;

        int position = notificationList.size() - 1;
        NotifyBean result = getItem(position);

        if (result != null) {
            notificationList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public NotifyBean getItem(int position) {
        return notificationList.get(position);
    }


    /*
   View Holders
   _________________________________________________________________________________________________
    */

    /**
     * Main list's content ViewHolder
     */
    public class MovieVH extends RecyclerView.ViewHolder {

        public TextView setting, title, time;
        public CardView cardView;
        public LinearLayout layoutFooter ;

        public MovieVH(@NonNull View itemView) {
            super(itemView);
            setting = itemView.findViewById(R.id.title);
            title = itemView.findViewById(R.id.msg);
            time = itemView.findViewById(R.id.time);
            cardView = itemView.findViewById(R.id.card_type);
            layoutFooter = itemView.findViewById(R.id.layoutFooterrecyclerView);
        }
    }

    /**
     * Wraps the item_progress view. It needs no fields because onBindViewHolder binds nothing for
     * LOADING rows.
     */
    public class LoadingVH extends RecyclerView.ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);

        }
    }

}
