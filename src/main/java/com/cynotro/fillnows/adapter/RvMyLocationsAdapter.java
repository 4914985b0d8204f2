/*
 * Lists the saved locations with name, state, city, PIN and contact, and reports a tapped row to
 * the OnLocationClick callback given at construction. The callback receives the location object
 * itself rather than a position, so the receiver does not need to index into the list again.
 */
package com.cynotro.fillnows.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.model.ProfileStepsModel;

import java.util.List;

public class RvMyLocationsAdapter extends RecyclerView.Adapter<RvMyLocationsAdapter.RvMyLocationsAdapterViewHolder> {

    private Context context;
    private List<ProfileStepsModel.LocationDetails> locationDetailsList;
    /**
     * Final and set once, so every row reports to the same receiver.
     */
    private final OnLocationClick onLocationClick;

    public RvMyLocationsAdapter(Context context, List<ProfileStepsModel.LocationDetails> locationDetailsList, OnLocationClick onLocationClick) {
        this.context = context;
        this.locationDetailsList = locationDetailsList;
        this.onLocationClick = onLocationClick;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of throwing.
        return locationDetailsList == null ? 0 : locationDetailsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RvMyLocationsAdapterViewHolder holder, int position) {
        // Final so that the click lambda below hands back exactly the entry this bind displayed.
        final ProfileStepsModel.LocationDetails locationDetails = locationDetailsList.get(position);
        holder.locationName.setText(locationDetails.getLocationName());
        holder.stateName.setText(locationDetails.getState_name());
        holder.cityName.setText(locationDetails.getCity_name());
        holder.pinCode.setText(locationDetails.getPin());
        // Builds "name (phone)" from two fields. For example, name X and phone 123 give "X (123)".
        // A null field prints as the word null.
        holder.contactPerson.setText(String.format("%s (%s)",locationDetails.getContactPersonName(),locationDetails.getContactPersonPhone()));
        // The listener is replaced on every bind, so a recycled row always reports the entry it
        // currently shows. A null callback would throw when a row is tapped.
        holder.itemView.setOnClickListener(view -> onLocationClick.selectedLocation(locationDetails));
    }

    @NonNull
    @Override
    public RvMyLocationsAdapter.RvMyLocationsAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_location, parent, false);
        return new RvMyLocationsAdapterViewHolder(view);
    }

    /**
     * Static, so holders keep no reference to the adapter instance.
     */
    public static class RvMyLocationsAdapterViewHolder extends RecyclerView.ViewHolder {

        private TextView locationName, stateName, pinCode, cityName, contactPerson;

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
        void selectedLocation(ProfileStepsModel.LocationDetails locationDetail);
    }
}
