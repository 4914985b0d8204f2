/*
 * Backs a spinner or list of district entries (Datum) and shows each entry's getBmName text. The
 * entries live in a list passed to the constructor, and count and items come from that list, not
 * ArrayAdapter's internal one. Changes to what is shown therefore go through that list, followed
 * by notifyDataSetChanged. Dropdown rows are built by getView too, which inflates the shared row
 * layout once and keeps the TextView in a holder tag for reuse.
 */
package com.obnedor.fillnows.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.model.StateResponse.State;
import com.obnedor.fillnows.model.StateResponse.district.Datum;

import java.util.List;

public class CustomAdapterForDistrict extends ArrayAdapter<Datum> {

    private List<Datum> districtArrayList;
    private Context mContext;

    public CustomAdapterForDistrict(@NonNull Context context, int resource, List<Datum> districtArrayList) {
        super(context, resource);
        this.districtArrayList = districtArrayList;
        this.mContext = context;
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
        return getView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        DistrictHolder districtHolder;
        View view = convertView;
        // A null convertView means no recycled row is available, so one is inflated and its
        // TextView cached. The parent is passed only for layout params, not to attach the row.
        // Otherwise the holder saved in the tag is reused.
        if (view == null) {
            LayoutInflater layoutInflater = ((Activity) mContext).getLayoutInflater();
            view = layoutInflater.inflate(R.layout.row_state, parent, false);
            districtHolder = new DistrictHolder();
            districtHolder.tvDistrictName = view.findViewById(R.id.tv_state);
            view.setTag(districtHolder);
        } else {
            districtHolder = (DistrictHolder) view.getTag();
        }
        Datum datum = districtArrayList.get(position);
        districtHolder.tvDistrictName.setText(datum.getBmName());
        return view;
    }

    static class DistrictHolder {
        TextView tvDistrictName;
    }

}
