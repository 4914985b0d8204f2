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
 * Lists preset strings as selectable rows. A row tap reports its position to mClickListener.
 */
public class PresetAmount_Adapter extends RecyclerView.Adapter<PresetAmount_Adapter.ViewHolder> {

    public LayoutInflater mInflater;
    public ArrayList<String> radioText;
    public String strWhichScreen;
    public int selectedPosition;
    public View tempView;
    public Context context;
    public PresetAmount_Adapter.ItemClickListener mClickListener;

    // data is passed into the constructor
    public PresetAmount_Adapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The list and the screen name are required here, because binding and getItemCount read them.
     */
    public PresetAmount_Adapter(Context context, ArrayList<String> radioText, String strWhichScreen) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.radioText = radioText;
        this.strWhichScreen = strWhichScreen;
    }
    public PresetAmount_Adapter(Context context, ArrayList<String> radioText, String strWhichScreen, int selectedPosition) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.radioText = radioText;
        this.strWhichScreen = strWhichScreen;
        this.selectedPosition =selectedPosition;
    }

    // inflates the row layout from xml when needed
    @Override
    public PresetAmount_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_select_id_proof, parent, false);
        PresetAmount_Adapter.ViewHolder holder = new PresetAmount_Adapter.ViewHolder(view);
        return holder;
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(final PresetAmount_Adapter.ViewHolder holder, final int position) {
        // On the "Amount" screen a value gets the currency prefix, for example "500" becomes
        // rup_sym + " 500". On the "Quantity" screen it gets a litre suffix, for example "20"
        // becomes "20L". "Full Tank", and any value on other screens, is shown as it is.
        if (strWhichScreen.equalsIgnoreCase("Amount")) {
            if (radioText.get(position).equalsIgnoreCase("Full Tank")) {
                holder.rbIDProofName.setText(radioText.get(position).toString());
            } else {
                holder.rbIDProofName.setText(context.getResources().getString(R.string.rup_sym) + " " + radioText.get(position).toString());
            }


        } else if (strWhichScreen.equalsIgnoreCase("Quantity")) {
            if (radioText.get(position).equalsIgnoreCase("Full Tank")) {
                holder.rbIDProofName.setText(radioText.get(position).toString());
            } else {
                holder.rbIDProofName.setText(radioText.get(position).toString() + "L");
            }


        } else {
            holder.rbIDProofName.setText(radioText.get(position).toString());
        }

    }

    // total number of rows
    @Override
    public int getItemCount() {
        // radioText must be non-null. An empty list shows no rows.
        return radioText.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView rbIDProofName;
        public TextView tvIDProofSelector;

        public ViewHolder(View itemView) {
            super(itemView);
            // A failed view lookup is only logged. The click listener is set on the whole row,
            // after both lookups.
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
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) during a pending update.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // allows clicks events to be caught
    public void setClickListener(PresetAmount_Adapter.ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // implemented to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
