/*
 * Shows notifications in a RecyclerView from two parallel string lists, descriptions and
 * timestamps, with the description list setting the row count. Each row shows a description and
 * the part of its timestamp before the first T. removeItem deletes a row from both lists and
 * notifies RecyclerView. replaceScreen swaps a fragment into the container view using the fragment
 * manager given to the four-argument constructor.
 */
package com.selrelix.fastlane.bowser.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.R;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> implements View.OnClickListener {

    public Context mContext;
    public ArrayList<String> alDesc, alDate;
    public FragmentManager manager;
    public int lastPosition = -1;

    @Override
    public int getItemCount() {
        try {
            // A null description list makes size throw, and the catch turns that into 0 rows.
            return alDesc.size();
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public void removeItem(int position) {
        alDesc.remove(position);
        // The date is removed only when one exists at that index, so a shorter date list does not
        // throw and lists that were aligned stay aligned.
        if (alDate != null && position < alDate.size()) {
            alDate.remove(position);
        }
        // Called after the lists change, because RecyclerView reads the new count right away; it
        // animates the removal and shifts later rows without rebinding the whole list.
        notifyItemRemoved(position);
    }

    public void replaceScreen(Fragment fragment, Bundle args) {
        try {
            fragment.setArguments(args);
            FragmentTransaction transaction = manager.beginTransaction();
            // The fragment is tagged and pushed on the back stack as "receipt", so Back returns to
            // the previous screen. Any failure, including a null manager from the three-argument
            // constructor, is caught and ignored, and the screen stays as it was.
            transaction.replace(R.id.container, fragment, "receipt");
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            transaction.addToBackStack("receipt");
            transaction.commit();
        }catch (Exception ex){

        }

    }

    /**
     * Being static, the holder keeps only its three views and cannot reach the adapter's lists. It
     * never registers itself as a click listener, so taps do not reach its onClick.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LinearLayout view_foreground;
        public TextView tvDate;
        public TextView tvDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            view_foreground = itemView.findViewById(R.id.view_foreground);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvDesc = itemView.findViewById(R.id.tvDesc);
        }

        @Override
        public void onClick(View view) {
        }
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            holder.tvDesc.setText(alDesc.get(position));
            // split("T") keeps the whole string when there is no T. A missing date is caught
            // below, and that row's date text then stays as the recycled view last showed it.
            String[] strings = alDate.get(position).split("T");
            holder.tvDate.setText(strings[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.notify_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    public NotificationAdapter(Context mContext, ArrayList<String> alDesc, ArrayList<String> alDate) {
        this.mContext = mContext;
        this.alDesc = alDesc;
        this.alDate = alDate;
    }

    public NotificationAdapter(Context mContext, ArrayList<String> alDesc, ArrayList<String> alDate, FragmentManager manager) {
        this.mContext = mContext;
        this.alDesc = alDesc;
        this.alDate = alDate;
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {

    }
}
