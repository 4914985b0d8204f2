/*
 * Builds one RepostFragment per location for a ViewPager. It passes each location's name and id,
 * plus the same two date strings for every page, through the fragment's arguments.
 */
package com.cynotro.fillnows.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cynotro.fillnows.fragment.RepostFragment;
import com.cynotro.fillnows.model.report.Locations;

import java.util.List;

public class ViewPAgerAdapter extends FragmentPagerAdapter {

    List<Locations> list;
    String convertedDate,convertedDate1;
    public ViewPAgerAdapter(FragmentManager fm,List<Locations> list,String convertedDate,String convertedDate1) {
        super(fm);
        this.list = list;
        this.convertedDate = convertedDate;
        this.convertedDate1 = convertedDate1;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Null is returned only for an empty list, where getCount is already 0.
        if (list.size() > 0) {
            // FragmentPagerAdapter asks for a page only when it holds no fragment for that
            // position yet, so this bundle is built once per page while the fragment lives.
            Bundle bundle = new Bundle();
            bundle.putString("name", list.get(position).getLocationName());
            bundle.putString("id", list.get(position).getLocationId());
            bundle.putString("convertedDate", convertedDate);
            bundle.putString("convertedDate1", convertedDate1);
            Fragment fragment = new RepostFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        return null;
    }
}
