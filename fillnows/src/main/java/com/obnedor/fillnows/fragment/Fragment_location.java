/*
 * Browses the user's sites one at a time and pages through the current site's assets separately.
 * getLocation fetches the site list for the stored "user_id"; once a non-empty list arrives,
 * setVariable fills the site and contact fields and setAsset fills the asset fields. position
 * indexes the site, and pos indexes the asset within that site's list, which setAsset caches in
 * assetList for the next button's bound. The three buttons route through onClick, which moves
 * forward through sites and either way through assets, never wrapping.
 */
package com.obnedor.fillnows.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.viewLocation.AvailableAsset;
import com.obnedor.fillnows.model.viewLocation.RequiredLocation;
import com.obnedor.fillnows.model.viewLocation.Site;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.preference.MySharedPreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_location extends Fragment implements View.OnClickListener{
    TextView loc, state, city, assetname, assetID, mRFIdStatus,contact_person_name,contact_number,desig;
    Button next, next_loc,prev;
    private NavigationDrawerActivity mActivity ;
    String user_id;
    /**
     * position selects the entry in site and pos the entry in assetList; both start at 0 and
     * change only in onClick.
     */
    int position=0,pos=0;
    /**
     * Empty until a response arrives, so until then the bounds in onClick fail and clicks do
     * nothing; next_loc, for example, checks 0 < -1.
     */
    List<Site> site=new ArrayList<>();
    List<AvailableAsset> assetList= new ArrayList<>();
    /**
     * Shows no progress indicator; the result is applied only through the callback.
     */
    private void getLocation() {
        ApiInterface apiInterface= ApiClient.getClientCI().create(ApiInterface.class);
        Call<RequiredLocation> call=apiInterface.getUserLocation(user_id);
        call.enqueue(new Callback<RequiredLocation>() {
            @Override
            public void onResponse(Call<RequiredLocation> call, Response<RequiredLocation> response) {
                // Only a non-null body whose site list has at least one entry is shown, since
                // setVariable() and setAsset() read index position straight away.
                if (response.body()==null || response.body().getSite()==null
                        || response.body().getSite().isEmpty()) {
                    return;
                }
                site=response.body().getSite();
                setVariable();
                setAsset();
            }

            // A failed request leaves every field at its layout default and site empty.
            @Override
            public void onFailure(Call<RequiredLocation> call, Throwable t) {

            }
        });

    }

    /**
     * A null or empty asset list blanks the three asset fields; otherwise the asset at pos in the current
     * site is shown.
     */
    private void setAsset() {

        // Re-reads the current site's asset list on each call, which also refreshes assetList for
        // the bound check in onClick.
        assetList=site.get(position).getAssets();
        if (assetList!=null && !assetList.isEmpty()) {
            assetname.setText(assetList.get(pos).getAsset_name());
            assetID.setText(assetList.get(pos).getId());
            mRFIdStatus.setText(assetList.get(pos).getAssets_rfid());
        }
        else
        {
            assetname.setText("");
            assetID.setText("");
            mRFIdStatus.setText("");
        }

    }

    /**
     * Reads every field from site.get(position), so it needs a non-empty site list and position in
     * range, which the response guard and the bounds in onClick maintain.
     */
    private void setVariable() {
        loc.setText(site.get(position).getAddress());
        state.setText(site.get(position).getStateName());
        city.setText(site.get(position).getCity_name());
        contact_person_name.setText(site.get(position).getContactPersonName());
        desig.setText(site.get(position).getContactPersonDesignation());
        contact_number.setText(site.get(position).getContactPersonPhone());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.next_loc:
            {
                // Advances only while a later site exists; with 3 sites, position 2 fails 2 < 2,
                // so the last site stays shown and does not wrap back to the first.
                if (position<site.size()-1) {
                    contact_number.setText("");
                    loc.setText("");
                    state.setText("");
                    city.setText("");
                    contact_person_name.setText("");
                    desig.setText("");
                    ++position;
                    // The asset index starts again at the new site's first asset.
                    pos = 0;
                    setVariable();
                    setAsset();
                }
            }
            break;
            case R.id.next:
                // Bounded by the cached list's size; with 4 assets pos stops at 3.
                if (assetList!=null) {
                    if (pos < assetList.size() - 1) {
                        assetname.setText("");
                        assetID.setText("");
                        mRFIdStatus.setText("");
                        ++pos;
                        setAsset();
                    }
                }
                break;
            case R.id.prev:

                // Stepping back stops at the current site's first asset and does not move back to
                // an earlier site.
                if (pos>0)
                {
                    assetname.setText("");
                    assetID.setText("");
                    mRFIdStatus.setText("");
                    --pos;
                    setAsset();

                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_location_search,container,false);
        loc = view.findViewById(R.id.loc);
        state = view.findViewById(R.id.states);
        city = view.findViewById(R.id.citys);
        next_loc = view.findViewById(R.id.next_loc);
        assetname = view.findViewById(R.id.assetName);
        assetID = view.findViewById(R.id.assetID);
        next = view.findViewById(R.id.next);
        // The activity serves only as the Context for reading the stored "user_id" that
        // getLocation sends.
        mActivity = (NavigationDrawerActivity) getActivity();
        MySharedPreferences.getInstance(mActivity);
        user_id = MySharedPreferences.getString(mActivity, "user_id");
        prev = view.findViewById(R.id.prev);
        mRFIdStatus = view.findViewById(R.id.assetStatus);
        // This fragment is the single listener for all three buttons, and onClick tells them apart
        // by view id.
        next_loc.setOnClickListener(this);
        next.setOnClickListener(this);
        prev.setOnClickListener(this);
        contact_person_name=view.findViewById(R.id.contact_names);
        desig=view.findViewById(R.id.desig);
        contact_number=view.findViewById(R.id.con_number);
        // Called last, so every view the callback writes to has already been found.
        getLocation();
        return view;
    }
}
