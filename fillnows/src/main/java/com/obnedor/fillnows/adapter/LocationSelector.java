/*
 * Shows a list of locations as checkboxes and reports each toggle to an OnItemCheckListener. Check
 * state is kept by position in checkedPositions rather than in the views, so recycled rows get the
 * right state when rebound. A tap anywhere on the row flips the box and records the new state. It
 * then calls onItemCheck or onItemUncheck with the full location list and the row position.
 */
package com.obnedor.fillnows.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.model.report.Locations;

import java.util.ArrayList;
import java.util.List;

public class LocationSelector extends RecyclerView.Adapter<LocationSelector.ViewHolder> {

    private Context mContext;
    List<Locations> availableLocation = new ArrayList<Locations>();
    private int location_id = 0;
    private int selectedLocation = -1;
    /**
     * Position-to-checked map; positions never put read as false, so every row starts unchecked.
     */
    private final SparseBooleanArray checkedPositions = new SparseBooleanArray();
    private LocationSelector.OnItemCheckListener listener;

    public LocationSelector(Context mContext, List<Locations> availableLocation, int location_id, LocationSelector.OnItemCheckListener listener) {
        this.mContext = mContext;
        this.availableLocation = availableLocation;
        this.location_id = location_id;
        this.listener = listener;
    }

    public interface OnItemCheckListener {
        /**
         * Both callbacks get the whole list, not only the chosen items; the receiver picks the
         * item with pos.
         */
        void onItemCheck(List<Locations> selectedLocation, int pos);

        void onItemUncheck(List<Locations> selectedLocation, int pos);
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_selector, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvLocationSelected.setText(availableLocation.get(position).getLocationName());
        // Restores the saved state, because the holder may have shown another row before.
        holder.tvLocationSelected.setChecked(checkedPositions.get(position));

        // The listener is replaced on each bind, so the position it captured is the one most
        // recently bound to this holder.
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox itself is not clickable, so the row click toggles it here and then
                // saves the result.
                holder.tvLocationSelected.setChecked(!holder.tvLocationSelected.isChecked());
                checkedPositions.put(position, holder.tvLocationSelected.isChecked());
                if (holder.tvLocationSelected.isChecked()) {
                    listener.onItemCheck(availableLocation,position);
                }else {
                    listener.onItemUncheck(availableLocation,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (availableLocation == null) ? 0 : availableLocation.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox tvLocationSelected;
        public ViewHolder(View view) {
            super(view);

            tvLocationSelected = view.findViewById(R.id.check_location);
            // Leaves taps to the row's click listener, so the box never toggles apart from
            // checkedPositions.
            tvLocationSelected.setClickable(false);
        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            itemView.setOnClickListener(onClickListener);
        }
    }
}
