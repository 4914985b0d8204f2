/*
 * Binds a JSONArray of pump rows to a RecyclerView, one row_pump_details view per element. Each
 * row shows name, address, distance, closing time with an "Until" prefix, and the combined fuel
 * type and price text. Each ViewHolder makes its whole row clickable and forwards the tap, with
 * its adapter position, to the listener set through setClickListener. The array is kept as passed,
 * and the row count is read from its length on each call.
 */
package com.selrelix.fastlane.bowser.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class PumpNearMeListAdapter extends RecyclerView.Adapter<PumpNearMeListAdapter.ViewHolder> {
    public LayoutInflater mInflater;
    public PumpNearMeListAdapter.ItemClickListener mClickListener;
    /**
     * Holds the caller's array, so positions match the caller's indexes into it.
     */
    public JSONArray pump_list;

    // data is passed into the constructor
    public PumpNearMeListAdapter(Context context, JSONArray jsonArray) {
        this.mInflater = LayoutInflater.from(context);
        this.pump_list = jsonArray;
    }

    @Override
    public int getItemCount() {
        return pump_list.length();
    }

    /**
     * If no listener is set, row taps are ignored.
     */
    public void setClickListener(PumpNearMeListAdapter.ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(PumpNearMeListAdapter.ViewHolder holder, int position) {
        // A missing key, or an element that is not an object, shows as an empty field so no
        // text from the row this recycled view last showed remains.
        try {
            // optJSONObject returns null both for an out-of-range position and for an element that
            // is not an object.
            JSONObject row = pump_list.optJSONObject(position);
            if (row == null) row = new JSONObject();
            holder.tvName.setText(row.optString("Name"));
            holder.tvAddress.setText(row.optString("Address"));
            holder.Distance.setText(row.optString("DistanceKm"));
            // Example: a row without outletClosetime shows just "Until ".
            holder.tvUntil.setText("Until " +row.optString("outletClosetime"));
            holder.tvFuelRate.setText(row.optString("FuelType_with_Price"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // inflates the row layout
    @Override
    public PumpNearMeListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // False leaves attaching the row to the RecyclerView.
        View view = mInflater.inflate(R.layout.row_pump_details, parent, false);
        return new PumpNearMeListAdapter.ViewHolder(view);
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvName, tvAddress, Distance, tvUntil, tvFuelRate;


        public ViewHolder(View itemView) {
            super(itemView);
            tvName =  itemView.findViewById(R.id.tvName);
            tvAddress =  itemView.findViewById(R.id.tvAddress);
            Distance =  itemView.findViewById(R.id.Distance);
            tvUntil =  itemView.findViewById(R.id.tvUntil);
            tvFuelRate =  itemView.findViewById(R.id.tvFuelRate);

            // The whole row is the click target, not any single TextView.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be NO_POSITION (-1) while the row is being removed; the value
            // is passed on unchanged.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // allows clicks events to be caught
    public interface ItemClickListener {
        public void onItemClick(View view, int position);
    }
}
