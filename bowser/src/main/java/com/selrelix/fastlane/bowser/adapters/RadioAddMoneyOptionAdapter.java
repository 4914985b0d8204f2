/*
 * Shows a list of string codes as rows of logos, choosing a drawable for each known code and
 * clearing the image for any other code. The constructors differ only in which fields they fill:
 * the list, a screen name, a selected position, and a list name fixed to "fuel". Row clicks go
 * from each ViewHolder to the single listener stored through setClickListener, which receives the
 * clicked view and the row's adapter position.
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

import com.selrelix.fastlane.bowser.R;

import java.util.ArrayList;

public class RadioAddMoneyOptionAdapter extends RecyclerView.Adapter<com.selrelix.fastlane.bowser.adapters.RadioAddMoneyOptionAdapter.ViewHolder> {

    public int selectedPosition;

    public ArrayList<String> radioText;
    public LayoutInflater mInflater;
    public RadioAddMoneyOptionAdapter.ItemClickListener mClickListener;
    public String strWhichScreen, strWhichList;
    /**
     * Set on every bind to that row's selector text view, so it holds the view of the most
     * recently bound row, which follows scrolling order rather than selection.
     */
    public View tempViewTag;
    public View tempView;


    /**
     * Leaves radioText null, so a list must be assigned to it before the RecyclerView asks for the
     * item count.
     */
    public RadioAddMoneyOptionAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);

    }

    // data is passed into the constructor
    public RadioAddMoneyOptionAdapter(Context context, ArrayList<String> data) {
        this.mInflater = LayoutInflater.from(context);
        this.radioText = data;

    }

    public RadioAddMoneyOptionAdapter(Context context, ArrayList<String> data, String whichScreen, int selectedPosition) {
        this.mInflater = LayoutInflater.from(context);
        this.radioText = data;
        this.strWhichScreen = whichScreen;
        this.selectedPosition = selectedPosition;
        this.strWhichList = "fuel";

    }

    // inflates the row layout from xml when needed
    @NonNull
    @Override
    public com.selrelix.fastlane.bowser.adapters.RadioAddMoneyOptionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.radio_addmoney_option, parent, false);
        com.selrelix.fastlane.bowser.adapters.RadioAddMoneyOptionAdapter.ViewHolder viewHolder = new com.selrelix.fastlane.bowser.adapters.RadioAddMoneyOptionAdapter.ViewHolder(view);
        return viewHolder;
    }

    // binds the data to the ImageView in each row
    @Override
    public void onBindViewHolder(@NonNull com.selrelix.fastlane.bowser.adapters.RadioAddMoneyOptionAdapter.ViewHolder holder, int position) {


        View viewTag = holder.tvIDProofSelector;
        tempViewTag = viewTag;


        // picks the payment gateway logo by its code
        switch (radioText.get(position).toString()) {
            case "1602":
                holder.rbIDProofName.setImageResource(R.drawable.cc_avenue);
                break;

            case "1607":
                holder.rbIDProofName.setImageResource(R.drawable.cashfree);
                break;
            case "1601":
                holder.rbIDProofName.setImageResource(R.drawable.ongo_pg);
                break;
            // Codes are compared as exact strings. This branch matters for recycling: without it,
            // a reused row that showed a logo for a known code would keep that logo for an unknown
            // code.
            default:
                holder.rbIDProofName.setImageDrawable(null);
                break;
        }

    }

    // total number of rows
    @Override
    public int getItemCount() {
        return radioText.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView rbIDProofName;
        public TextView tvIDProofSelector;


        public ViewHolder(View itemView) {
            super(itemView);
            // Any exception here is printed and swallowed, and the row's click handler is
            // registered only if both lookups completed first.
            try {
                rbIDProofName = itemView.findViewById(R.id.rbIDProofName);
                tvIDProofSelector = itemView.findViewById(R.id.tvIDProofSelector);


                itemView.setOnClickListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onClick(View view) {
            // The listener field is read at click time, so a listener set after rows were created
            // still receives their clicks. With no listener set, clicks are ignored.
            if (mClickListener != null)
                mClickListener.onItemClick(view, getAdapterPosition());

        }
    }

    // allows clicks events to be caught
    public void setClickListener(RadioAddMoneyOptionAdapter.ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }


    // callers implement this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
