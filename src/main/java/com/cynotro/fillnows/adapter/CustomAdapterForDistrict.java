/*
 * Supplies district entries (Datum) to a spinner or list. Each entry's getBmName text is shown in
 * the shared row_state layout, for both the closed view and the dropdown. Count and item lookups
 * read the held list directly because the superclass is built without items. A holder stored as
 * the view tag saves repeated view lookups.
 */
package com.cynotro.fillnows.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.model.StateResponse.State;
import com.cynotro.fillnows.model.StateResponse.district.Datum;

import java.util.List;

public class CustomAdapterForDistrict extends ArrayAdapter<Datum> {

    private List<Datum> districtArrayList;
    private  Context mContext;
    public CustomAdapterForDistrict(@NonNull Context context, int resource, List<Datum> objects) {
        // The superclass gets no items, so getCount and getItem must keep reading
        // districtArrayList.
        super(context, resource);
        this.districtArrayList =objects;
        mContext = context;
    }

    @Override
    public int getCount() {
        return districtArrayList.size();
    }

    @Nullable
    @Override
    public Datum getItem(int position) {
        return districtArrayList.get(position);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Dropdown rows are built exactly like the closed view.
        return getView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        DistrictHolder holder;
        if (convertView == null) {

            // mContext must be an Activity, or this cast throws ClassCastException.
            LayoutInflater vi = ((Activity)mContext).getLayoutInflater();
            convertView = vi.inflate(R.layout.row_state, parent, false);
            holder = new DistrictHolder();
            holder.tvDistrictName = convertView.findViewById(R.id.tv_state);

            convertView.setTag(holder);
        } else {
            // The holder was attached when the row was first inflated, so a reused row only needs
            // its text reset.
            holder = (DistrictHolder)convertView.getTag();
        }
        Datum stateName = districtArrayList.get(position);
        // The text comes from getBmName and is placed in the state layout's tv_state view.
        holder.tvDistrictName.setText(stateName.getBmName());

        return convertView;
    }

    static class DistrictHolder  {
        TextView tvDistrictName;
    }
}
