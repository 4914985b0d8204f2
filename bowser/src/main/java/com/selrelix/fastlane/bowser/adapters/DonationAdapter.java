package com.selrelix.fastlane.bowser.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.R;

import java.util.ArrayList;

/**
 * Shows one TextView row per string in the list. Row clicks go to an optional listener along with
 * the row's adapter position.
 */
public class DonationAdapter  extends RecyclerView.Adapter<DonationAdapter.ViewHolder> {
    public ArrayList<String> alPaymentOptions=new ArrayList<String>();

    public LayoutInflater mInflater;
    public ItemClickListener mClickListener;

    // data is passed into the constructor
    public DonationAdapter(Context context, ArrayList<String> data) {
        this.mInflater = LayoutInflater.from(context);
        // Keeps the caller's list itself, not a copy, and replaces the field's initial empty list.
        // Changes the caller makes to that list later are the ones shown.
        this.alPaymentOptions = data;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_donate_option, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.description.setText(alPaymentOptions.get(position));
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return alPaymentOptions.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvIDProofSelector;
        public TextView description;

        public ViewHolder(View itemView) {
            super(itemView);
            try {
                description = itemView.findViewById(R.id.description);
                // The whole row takes the click, not just the text.
                itemView.setOnClickListener(this);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition() is NO_POSITION (-1) while the row is being removed or before
            // layout catches up. The listener receives that value unchanged.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // receives click events on the rows
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
