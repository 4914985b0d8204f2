/*
 * Shows selectable locations as radio-button rows, built with a FragmentPlaceOrder and a preset
 * location id. A row can be checked for two reasons: location_id marks the location chosen before
 * the list opened, and selectedLocation records the row the user taps. A tap clears location_id,
 * tells the registered listener, stores the tapped position and redraws every row so that only the
 * tapped row stays checked. Taps do nothing until setOnClickListener has been called.
 */
package com.obnedor.fillnows.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.model.Location.Datum;
import com.obnedor.fillnows.placeOrder.view.FragmentPlaceOrder;

import java.util.ArrayList;

public class SelectLocationAdapter extends RecyclerView.Adapter<SelectLocationAdapter.ViewHolder> {
    private ArrayList<Datum> locationData = new ArrayList<>();

    private OnClickListener listener;
    private FragmentPlaceOrder mContext;
    private RadioButton rb_selected_location;
    /**
     * A row whose parsed id equals this value is shown checked. It becomes 0 after any tap, so the
     * preset stops applying unless some row's id is also 0.
     */
    private Integer location_id = 0;

    public SelectLocationAdapter(FragmentPlaceOrder mContext,ArrayList<Datum> locationData,Integer location_id ) {
        this.mContext = mContext;
        this.locationData = locationData;
        this.location_id = location_id;
    }

    @Override
    public int getItemCount() {
        return locationData.size();
    }

    public interface OnClickListener {
        public void onItemClickListener(int position, View view);
    }
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * -1 means no row has been tapped yet, so no row is checked by position.
     */
    private int selectedLocation = -1;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Datum datum = locationData.get(position);
        holder.tvLocationSelected.setText(datum.getLocationName());
        // Set either way on every bind, so a recycled button does not keep the checked state of an
        // earlier row.
        holder.rbSelectedLocation.setChecked(selectedLocation ==  position);

        // Location ids arrive as text; a null or non-numeric id throws NumberFormatException while
        // binding.
        Integer data =  Integer.parseInt(datum.getLocationId());

          // Integer.equals compares values, so 500 matches 500 even outside the small-integer
          // cache, and a null location_id never matches.
          if (data.equals(location_id)) {
            holder.rbSelectedLocation.setChecked(true);
        }

    }

    @Override
    @NonNull
    public SelectLocationAdapter.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_location_select, parent, false);
        return new SelectLocationAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private TextView tvLocationSelected;
        private RadioButton rbSelectedLocation;

        public ViewHolder(View itemView) {
            super(itemView);

            // This adapter-level field is reassigned by every new holder. Here it serves only to
            // attach this holder's click listener, and at that moment it still points to this
            // holder's button.
            rb_selected_location = itemView.findViewById(R.id.rb_selected_location);
            tvLocationSelected = itemView.findViewById(R.id.tv_industry_name);
            rbSelectedLocation = itemView.findViewById(R.id.rb_selected_location);

            rb_selected_location.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a listener the tap is ignored entirely, including the change of checked row.
            if (listener != null) {
                location_id = 0; // to remove the default selected location
                listener.onItemClickListener(getPosition(), v);
                selectedLocation = getPosition();
                // Redrawing every row unchecks the previously checked one on its next bind,
                // whether it was preset or tapped. The direct setChecked that follows checks the
                // tapped button at once.
                notifyDataSetChanged();
                rbSelectedLocation.setChecked(true);
            }

        }
    }
}
