/*
 * Multi-select list in which the checkbox state is kept in a set of adapter positions rather than
 * in the Locations objects. Each bind restores the row's box from that set. A row tap flips the
 * box, updates the set and then notifies the listener, in that order.
 */
package com.cynotro.fillnows.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.model.report.Locations;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Checkbox list of locations. Tapping a row toggles its box and reports the new state with the
 * whole list and the row position. The adapter remembers which positions are checked so that
 * reused rows show the right state.
 */
public class LocationSelector extends RecyclerView.Adapter<LocationSelector.ViewHolder> {

    private Context mContext;
    private OnItemCheckListener listener;
    private int location_id = 0;
    private int selectedLocation = -1;
    List<Locations> availableLocation = new ArrayList<>();
    /**
     * Positions, not location ids, are stored, so the set no longer matches the rows if the list
     * is reordered or items are inserted or removed.
     */
    private final Set<Integer> checkedPositions = new HashSet<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_selector, parent, false);
        return new ViewHolder(view);
    }

    public interface OnItemCheckListener {
        void onItemCheck(List<Locations> getLocationList, int item);

        void onItemUncheck(List<Locations> getLocationList, int item);
    }

    public LocationSelector(Context context, List<Locations> list, int locationId, OnItemCheckListener listener) {
        this.mContext = context;
        availableLocation = list;
        location_id = locationId;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvLocationSelected.setText(availableLocation.get(position).getLocationName());
        holder.tvLocationSelected.setChecked(checkedPositions.contains(position));

        // The listener captures the position passed to this bind. When a recycled holder is
        // rebound, its listener is replaced with one for its new position.
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The box is toggled by hand because it was made non-clickable in the holder.
                // Reading isChecked right afterwards tells which branch to take.
                holder.tvLocationSelected.setChecked(!holder.tvLocationSelected.isChecked());

                if (holder.tvLocationSelected.isChecked()) {
                    // The set is updated before the callback, so a listener that refreshes the
                    // list sees the new state when rows rebind.
                    checkedPositions.add(position);
                    listener.onItemCheck(availableLocation, position);
                } else {
                    checkedPositions.remove(position);
                    listener.onItemUncheck(availableLocation, position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return (availableLocation == null) ? 0 : availableLocation.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private CheckBox tvLocationSelected;

        public ViewHolder(View view) {
            super(view);
            tvLocationSelected = view.findViewById(R.id.check_location);
            // With the box non-clickable, a tap on it reaches the row's click listener, which is
            // the only place a toggle happens.
            tvLocationSelected.setClickable(false);
        }

        public void setOnClickListener(View.OnClickListener listener) {
            itemView.setOnClickListener(listener);
        }
    }
}
