/*
 * Hosts a two-tab screen that shows a list page and a map page in a ViewPager, with back and home
 * buttons. setUpWidgets colours the status bar, binds the buttons, and then builds the pager
 * before linking the tabs to it. The tabs therefore take their labels from the adapter's
 * getPageTitle. ViewPagerAdapter keeps page fragments and titles in two lists that addFragment
 * fills together.
 */
package com.selrelix.fastlane.bowser.views;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.map.MapsActivity;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Pumps extends Fragment {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ImageView back, ivHome;
    public View rootView;

    public Fragment_Pumps() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment__pumps, container, false);

        setUpWidgets();
        return rootView;
    }

    public final void setUpWidgets() {

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }

        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hides the soft keyboard before leaving, so it does not stay open over the
                // previous screen.
                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);

                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });

        ivHome = rootView.findViewById(R.id.ivHome);
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new Fragment_Home();
                FragmentManager manager = getFragmentManager();
                // Home replaces the container without adding to the back stack, so Back from Home
                // does not return to this screen.
                manager.beginTransaction().replace(R.id.container, fragment).commit();
            }
        });


        viewPager = rootView.findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        tabLayout = rootView.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }


    public final void setupViewPager(ViewPager viewPager) {
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new Fragment_NearMe_List(), "List View");
        // The order of these calls sets the tab order: the list is tab 0 and the map is tab 1.
        adapter.addFragment(new MapsActivity(), "MAP View");
        viewPager.setAdapter(adapter);
    }


    /**
     * An index in mFragmentList and the same index in mFragmentTitleList always describe the same
     * page, because addFragment appends to both together.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        public final List<Fragment> mFragmentList = new ArrayList<>();
        public final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than creating a new one; position must be below
            // getCount().
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

}
