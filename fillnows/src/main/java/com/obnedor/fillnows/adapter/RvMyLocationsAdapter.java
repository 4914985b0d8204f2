/*
 * Lists saved location details from ProfileStepsModel in item_my_location rows and reports a
 * tapped row through the OnLocationClick callback given at construction. Each row shows the name,
 * state, city and PIN, plus a contact line that combines the person's name and phone. A null list
 * counts as empty and shows no rows. The callback receives the LocationDetails object held in the
 * list itself, not a copy.
 */
package com.obnedor.fillnows.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.model.ProfileStepsModel;

import java.util.List;

public class RvMyLocationsAdapter extends RecyclerView.Adapter<RvMyLocationsAdapter.RvMyLocationsAdapterViewHolder> {

    private Context context;
    private List<ProfileStepsModel.LocationDetails> locationDetailsList;
    /**
     * Called without a null check on every row tap, so passing null here makes any tap throw.
     */
    private final OnLocationClick onLocationClick;

    public RvMyLocationsAdapter(Context context, List<ProfileStepsModel.LocationDetails> locationDetailsList, OnLocationClick onLocationClick) {
        this.context = context;
        this.locationDetailsList = locationDetailsList;
        this.onLocationClick = onLocationClick;
    }

    @Override
    public int getItemCount() {
        // Null yields zero rows, which also means onBindViewHolder is never called against a null
        // list.
        return locationDetailsList == null ? 0 : locationDetailsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RvMyLocationsAdapterViewHolder holder, int position) {
        ProfileStepsModel.LocationDetails locationDetails = locationDetailsList.get(position);
        holder.locationName.setText(locationDetails.getLocationName());
        holder.stateName.setText(locationDetails.getState_name());
        holder.cityName.setText(locationDetails.getCity_name());
        holder.pinCode.setText(locationDetails.getPin());
        // Joins name and phone as "%s (%s)": a name "A" and a phone "123" give "A (123)". A null
        // part prints as the text "null".
        holder.contactPerson.setText(String.format("%s (%s)", locationDetails.getContactPersonName(), locationDetails.getContactPersonPhone()));

        // The lambda captures the item bound here, and rebinding a recycled view replaces the
        // listener, so a tap reports the item the row currently shows.
        holder.itemView.setOnClickListener(v -> onLocationClick.selectedLocation(locationDetails));
    }

    @Override
    @NonNull
    public RvMyLocationsAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_my_location, parent, false);
        return new RvMyLocationsAdapterViewHolder(view);
    }

    /**
     * Static, so holders keep no reference to the adapter; the enclosing adapter can still read
     * their private view fields directly.
     */
    public static class RvMyLocationsAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView locationName;
        private TextView cityName;
        private TextView stateName;
        private TextView pinCode;
        private TextView contactPerson;

        public RvMyLocationsAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            locationName = itemView.findViewById(R.id.locationName);
            stateName = itemView.findViewById(R.id.stateName);
            pinCode = itemView.findViewById(R.id.pinCode);
            cityName = itemView.findViewById(R.id.cityName);
            contactPerson = itemView.findViewById(R.id.contactPerson);
        }
    }

    public interface OnLocationClick {
        void selectedLocation(ProfileStepsModel.LocationDetails model);
    }
}
