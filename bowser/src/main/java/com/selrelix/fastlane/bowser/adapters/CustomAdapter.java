/*
 * Shows a list of strings as tappable rows, each label ending in " pm", and passes each tap to a
 * registered listener along with the row's adapter position. While binding, the row at
 * selectedPosition stores its llTime layout in tempView so the caller can reach that row's view
 * later.
 */
package com.selrelix.fastlane.bowser.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.R;

import java.util.ArrayList;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> {
        public ArrayList<String> personNames;
    public Context context;
    public View tempView;
    public ItemClickListener mClickListener;
    /**
     * Defaults to 0, so unless a caller sets it, the first row's layout is the one captured in
     * tempView.
     */
    public int selectedPosition;
    // class instance Constructor


    public CustomAdapter(Context context, ArrayList<String> personNames) {
        this.context = context;
        this.personNames = personNames;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowlayout, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // For example, "4:30" shows as "4:30 pm".
        holder.name.setText(personNames.get(position)+ " pm");
        if(position == selectedPosition) {
            // Recycled holders mean this reference can later show a different row after scrolling.
            tempView = holder.llTime;
        }
    }

    @Override
    public int getItemCount() {
        return personNames.size();
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // class ViewHolder
    public class MyViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {

        public TextView name;
        public LinearLayout llTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            llTime = itemView.findViewById(R.id.llTime);
            name = itemView.findViewById(R.id.name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time, so it matches the row's current place. When no
            // listener is set, taps are ignored.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }

    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
