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

/**
 * Shows one radio-style label per radioText entry. strWhichScreen and strWhichList decide which
 * row gets a selected background, and tempView and tempViewTag hold selector views from bound rows
 * for the caller to read.
 */
public class ClsSelectIDProofRecyclerAdapter extends RecyclerView.Adapter<ClsSelectIDProofRecyclerAdapter.ViewHolder> {
    public ArrayList<String> radioText;
    public LayoutInflater mInflater;
    public ClsSelectIDProofRecyclerAdapter.ItemClickListener mClickListener;
    public View tempView, tempViewTag;
    public String strWhichScreen;
    public int selectedPosition;
    public String strWhichList;

    // only the inflater is initialized here
    public ClsSelectIDProofRecyclerAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    // data is passed into the constructor
    // intializes the context, radio text array when item selector clicked
    public ClsSelectIDProofRecyclerAdapter(Context context, ArrayList<String> radioText, String strWhichScreen, String strWhichList) {
        this.mInflater = LayoutInflater.from(context);
        this.radioText = radioText;
        this.strWhichScreen = strWhichScreen;
        this.strWhichList = strWhichList;

    }

    // data is passed into the constructor
    // intializes the context, radio text array and selected position when fuel variant clicked
    public ClsSelectIDProofRecyclerAdapter(Context context, ArrayList<String> radioText, String strWhichScreen, int selectedPosition) {
        this.mInflater = LayoutInflater.from(context);
        this.radioText = radioText;
        this.strWhichScreen = strWhichScreen;
        this.selectedPosition = selectedPosition;
        // Fixed list name, so clicks report "fuel" as the flag and binding never takes the tagtype
        // branch.
        this.strWhichList = "fuel";
    }

    // inflates the row layout from xml when needed
    @Override
    public ClsSelectIDProofRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_select_id_proof, parent, false);
        return new ClsSelectIDProofRecyclerAdapter.ViewHolder(view);
    }

    // binds the data to the view & sets the value to the views like textview, image, etc..,
    @Override
    public void onBindViewHolder(ClsSelectIDProofRecyclerAdapter.ViewHolder holder, final int position) {
                 /* STEPS:
                   1. set the dynamic values to the text views
                   2. change the image dynamically based on background sets
                   3. if user already select any item from the array list, then show the selected background*/

        holder.rbIDProofName.setText(radioText.get(position).toString());

        //  set the background only for edit and also for existing customer
        if(strWhichScreen.equalsIgnoreCase("EDIT") || strWhichScreen.equalsIgnoreCase("ExistingCustomer")){
            if (strWhichList.equalsIgnoreCase("tagtype")) {
                // Every bound tagtype row overwrites tempViewTag, so it ends up as the selector of
                // the last row bound, and no background is set.
                tempViewTag = holder.tvIDProofSelector;
            } else {
                if(position == selectedPosition) {
                    tempView = holder.tvIDProofSelector;
                    holder.tvIDProofSelector.setBackgroundResource(R.drawable.radiobtn);
                } else {
                    holder.tvIDProofSelector.setBackground(holder.defaultSelectorBackground);
                }
            }
        }

        // set the background for selected edit asset
        if (strWhichScreen.equalsIgnoreCase("Edit Asset")) {
            // Overwritten by each bound row, like the tagtype case above.
            tempViewTag = holder.tvIDProofSelector;
            if(position == selectedPosition){
                tempView = holder.tvIDProofSelector;
                holder.tvIDProofSelector.setBackgroundResource(R.drawable.radiobtn);
            } else {
                holder.tvIDProofSelector.setBackground(holder.defaultSelectorBackground);
            }
        }
        // set the background for selected add single vehicle
        if (strWhichScreen.equalsIgnoreCase("AddVehicle")) {
            tempViewTag = holder.tvIDProofSelector;
            if(position == selectedPosition){
                tempView = holder.tvIDProofSelector;
                // AddVehicle marks its selected row with radiobtn_dselect, unlike the radiobtn
                // used by the other screens.
                holder.tvIDProofSelector.setBackgroundResource(R.drawable.radiobtn_dselect);
            } else {
                holder.tvIDProofSelector.setBackground(holder.defaultSelectorBackground);
            }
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
            try {
                rbIDProofName = itemView.findViewById(R.id.rbIDProofName);
                tvIDProofSelector = itemView.findViewById(R.id.tvIDProofSelector);
                defaultSelectorBackground = tvIDProofSelector.getBackground();
                itemView.setOnClickListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time and can be RecyclerView.NO_POSITION (-1) while a
            // layout is pending. strWhichList is passed so one listener can tell the lists apart.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition(), strWhichList);
        }
    }

    // allows clicks events to be caught
    public void setClickListener(ClsSelectIDProofRecyclerAdapter.ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        /**
         * flag is the strWhichList value of the adapter that raised the click.
         */
        void onItemClick(View view, int position, String flag);
    }
}
