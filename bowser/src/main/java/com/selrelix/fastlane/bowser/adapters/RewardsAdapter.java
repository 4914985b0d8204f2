/*
 * Binds each ModelReward in the list to one row of the reward_item_view layout, showing its
 * description, its transaction amount and the referred user's name. The list is held by reference,
 * so changes the caller makes to it appear once the adapter is notified.
 */
package com.selrelix.fastlane.bowser.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.model.ModelReward;

import java.util.ArrayList;

public class RewardsAdapter extends RecyclerView.Adapter<RewardsAdapter.ViewHolder> {

    public ArrayList<ModelReward> mRewards;
    public Context mContext;
    public ItemListener mListener;

    public RewardsAdapter(Context mContext, ArrayList<ModelReward> mRewards) {
        this.mRewards = mRewards;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return mRewards.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {


        viewHolder.textView.setText(mRewards.get(i).getDesc());
        // The amount text is the rup_sym string resource, a space, then the amount's toString().
        // For an amount of 50, that gives the resource text followed by " 50". getTranAmount()
        // must not be null, because it is called without a check.
        viewHolder.textView2.setText(mContext.getResources().getString(R.string.rup_sym) + " " + mRewards.get(i).getTranAmount().toString());
        viewHolder.textView3.setText(mRewards.get(i).getRefferralUsersName());

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.reward_item_view, viewGroup, false);
        return new ViewHolder(v);
    }

    public interface ItemListener {

    }

    /**
     * onBindViewHolder writes only the three text views. The image and layout references are
     * looked up for each row but left as inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView textView, textView2, textView3;
        public ImageView imageView;
        public RelativeLayout relativeLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            textView2 = itemView.findViewById(R.id.textView2);
            textView3 = itemView.findViewById(R.id.textView3);
            imageView = itemView.findViewById(R.id.imageView);
            relativeLayout = itemView.findViewById(R.id.relativeLayout);

        }

        @Override
        public void onClick(View v) {

        }
    }
}
