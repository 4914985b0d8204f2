/*
 * Shows a list of strings as tappable rows in a RecyclerView, each inflated from the
 * row_select_id_proof layout, and reports taps to a listener set by the host. On an EDIT or
 * ExistingCustomer screen, the row at selectedPosition gets the radiobtn background and every
 * other row gets back the background its selector view had when it was inflated. radioText and
 * strWhichScreen have to be supplied through a list-taking constructor before any binding happens.
 * The listener can be set at any time, because onClick reads it on each tap.
 */
package com.selrelix.fastlane.bowser.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.R;

import java.util.ArrayList;

public class Fuel_Type_Adapter extends RecyclerView.Adapter<Fuel_Type_Adapter.ViewHolder> {

    public ArrayList<String> radioText;
    public LayoutInflater mInflater;
    public ItemClickListener mClickListener;
    public String strWhichScreen;
    /**
     * Defaults to 0 with the three-argument constructor, so on an EDIT or ExistingCustomer screen
     * the first row is the highlighted one.
     */
    public int selectedPosition;
    public View tempView;

    public Fuel_Type_Adapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    public Fuel_Type_Adapter(Context mContext, ArrayList<String> radioText, String strWhichScreen) {
        this.mInflater = LayoutInflater.from(mContext);
        this.radioText = radioText;
        this.strWhichScreen = strWhichScreen;
    }

    public Fuel_Type_Adapter(Context mContext, ArrayList<String> radioText, String strWhichScreen,int selectedPosition) {
        this.mInflater = LayoutInflater.from(mContext);
        this.radioText = radioText;
        this.strWhichScreen =strWhichScreen;
        this.selectedPosition = selectedPosition;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_select_id_proof, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the items created for each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.rbIDProofName.setText(radioText.get(position).toString());

        // The comparison ignores case, so "edit" also qualifies. strWhichScreen must be non-null
        // here or this call throws.
        if((strWhichScreen.equalsIgnoreCase("EDIT")||
                strWhichScreen.equalsIgnoreCase("ExistingCustomer"))&&
                position == selectedPosition) {
            tempView = holder.tvIDProofSelector;
            holder.tvIDProofSelector.setBackgroundResource(R.drawable.radiobtn);
        } else {
            // Rows are recycled, so a holder that showed the highlight for an earlier position
            // must get its own background back here; otherwise the highlight would reappear on
            // unrelated rows.
            holder.tvIDProofSelector.setBackground(holder.defaultSelectorBackground);
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return radioText.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView rbIDProofName;
        public TextView tvIDProofSelector;
        private Drawable defaultSelectorBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            // If the selector view is missing from the layout, getBackground throws. The exception
            // is caught and printed, and the row then gets no click listener.
            try {
                rbIDProofName = itemView.findViewById(R.id.rbIDProofName);
                tvIDProofSelector = itemView.findViewById(R.id.tvIDProofSelector);
                // This is captured once per holder, before any bind changes it, so it is the
                // layout's own background that onBindViewHolder restores.
                defaultSelectorBackground = tvIDProofSelector.getBackground();
                itemView.setOnClickListener(this);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while adapter updates are
            // pending, so the listener may receive -1.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // implemented by the host to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
