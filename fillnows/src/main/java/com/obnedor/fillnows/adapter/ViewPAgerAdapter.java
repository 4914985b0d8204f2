/*
 * Builds one RepostFragment page per location, passing that location's name and id and the same
 * two date strings to every page through its argument Bundle.
 */
package com.obnedor.fillnows.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obnedor.fillnows.fragment.RepostFragment;
import com.obnedor.fillnows.model.report.Locations;

import java.util.List;

public class ViewPAgerAdapter extends FragmentPagerAdapter {
    List<Locations> list;
   String convertedDate,convertedDate1;
    public ViewPAgerAdapter(FragmentManager fm, List<Locations> list, String convertedDate, String convertedDate1) {
        super(fm);
        this.list = list;
        this.convertedDate=convertedDate;
        this.convertedDate1=convertedDate1;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The page count is list.size(), so with an empty list there are no positions to request
        // and the null return is not reached through the pager.
        if (list.size() > 0) {

            // These four keys are what each fragment's arguments carry.
            Bundle bundle=new Bundle();
            bundle.putString("name",list.get(position).getLocationName());
            bundle.putString("id",list.get(position).getLocationId());
            bundle.putString("convertedDate",convertedDate);
            bundle.putString("convertedDate1",convertedDate1);

            RepostFragment fragment1=new RepostFragment();
            fragment1.setArguments(bundle);
            return fragment1;

        }

        return null;

    }


}
