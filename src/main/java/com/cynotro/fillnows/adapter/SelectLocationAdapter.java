/*
 * Shows locations with a radio button each and keeps one of them checked. A row starts checked
 * when its location id equals the id given at construction. On a tap, that preset id is reset to
 * 0, the registered OnClickListener is told the position, the tapped position is stored, and all
 * rows are redrawn so the tapped row is the checked one. Taps are ignored until setOnClickListener
 * has supplied a listener.
 */
package com.cynotro.fillnows.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.model.Location.Datum;
import com.cynotro.fillnows.placeOrder.view.FragmentPlaceOrder;

import java.util.ArrayList;

public class SelectLocationAdapter extends RecyclerView.Adapter<SelectLocationAdapter.ViewHolder> {

    private ArrayList<Datum> locationData = new ArrayList<>();
    private OnClickListener listener;
    private FragmentPlaceOrder mContext;
    private RadioButton rb_selected_location;
    /**
     * Preset location id from the caller. The first handled click resets it to 0.
     */
    private Integer location_id = 0;
    /**
     * Position the user picked. -1 means nothing picked yet, and it matches no row.
     */
    private int selectedLocation = -1;


    public SelectLocationAdapter(FragmentPlaceOrder context, ArrayList<Datum> data,Integer id) {
        this.mContext = context;
        this.locationData = data;
        this.location_id = id;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_location_select, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvLocationSelected;
        private RadioButton rbSelectedLocation;

        public ViewHolder(View itemView) {
            super(itemView);
            // Every new holder overwrites this adapter-wide field. The click listener is attached
            // at once, while the field still points at this holder's button.
            rb_selected_location = itemView.findViewById(R.id.rb_selected_location);
            tvLocationSelected = itemView.findViewById(R.id.tv_industry_name);
            rbSelectedLocation = itemView.findViewById(R.id.rb_selected_location);
            rb_selected_location.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The preset id is cleared first so the redraw no longer forces the originally
                // preset row to be checked. The exception is a location whose id is 0.
                location_id = 0;
                listener.onItemClickListener(getPosition(), v);
                selectedLocation = getPosition();
                // Rebinds every row so the previously checked row is unchecked.
                notifyDataSetChanged();
                rbSelectedLocation.setChecked(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        return locationData.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;

    }

    public interface OnClickListener {
        void onItemClickListener(int position, View view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Datum datum=locationData.get(position);


        holder.tvLocationSelected.setText(datum.getLocationName());
        // The checked state is set on every bind, not only when true, because recycled holders
        // keep the checked state of their previous row.
        holder.rbSelectedLocation.setChecked(selectedLocation == position);

        // Ids arrive as text, and non-numeric text throws NumberFormatException. For example, a
        // preset of 12 and an id of "12" check the row. A null preset never matches, because
        // equals(null) is false.
        Integer id = Integer.parseInt(datum.getLocationId());

        if(id.equals(location_id)){
            holder.rbSelectedLocation.setChecked(true);
        }
    }
}
