/*
 * Loads the user's sites from the server and shows one site's address and contact details, along
 * with one asset belonging to that site. Index position selects the site and pos selects the asset
 * in assetList, which setAsset replaces with the current site's assets. The next_loc button moves
 * forward through sites and resets pos, while next and prev step through that site's assets. Until
 * a non-empty response arrives, every button finds nothing to move to and does nothing.
 */
package com.cynotro.fillnows.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.viewLocation.AvailableAsset;
import com.cynotro.fillnows.model.viewLocation.RequiredLocation;
import com.cynotro.fillnows.model.viewLocation.Site;
import com.cynotro.fillnows.network.ApiClient;
import com.cynotro.fillnows.preference.MySharedPreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_location extends Fragment implements View.OnClickListener {
    private NavigationDrawerActivity mActivity;
    TextView loc, state, city, assetname, contact_person_name, desig, contact_number , mRFIdStatus,assetID;
    Button next_loc, next, prev;
    /**
     * position indexes site; pos indexes assetList, the assets of the site at position.
     */
    int position = 0 , pos = 0;
    String user_id;
    /**
     * Both lists start empty, so before loading every navigation tap returns: next_loc tests 0 <
     * -1, and next tests 0 < -1.
     */
    List<Site> site = new ArrayList<>();
    List<AvailableAsset> assetList = new ArrayList<>();

    /**
     * A null body, a null or empty site list or a failed call leaves every view as inflated.
     * Otherwise the list replaces site and the site at position (0 on first load) is rendered with
     * its asset at pos.
     */
    private void getLocation() {
        ApiInterface apiService = ApiClient.getClientCI().create(ApiInterface.class);
        Call<RequiredLocation> call = apiService.getUserLocation(user_id);
        call.enqueue(new Callback<RequiredLocation>() {
            @Override
            public void onResponse(Call<RequiredLocation> call, Response<RequiredLocation> response) {
                if (response.body() == null) {
                    return;
                }
                if (response.body().getSite() == null || response.body().getSite().isEmpty()) {
                    return;
                }
                site = response.body().getSite();
                setVariable();
                setAsset();
            }

            @Override
            public void onFailure(Call<RequiredLocation> call, Throwable t) {
            }
        });
    }


    private void setAsset(){
        // This also replaces assetList, which next and prev check their bounds against. A non-null
        // list is only read when it has entries.
        assetList = site.get(position).getAssets();
        if(assetList != null && !assetList.isEmpty()) {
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
     * Requires position to be a valid index into site; callers only reach it after a non-empty
     * load.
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
        switch (v.getId()) {
            case R.id.next_loc:
                // Moves forward only. With three sites, position goes 0, 1, 2, and at 2 the test 2
                // < 2 fails, so later taps return and earlier sites are not reached again.
                if (position < site.size() - 1) {
                    contact_number.setText("");
                    loc.setText("");
                    state.setText("");
                    city.setText("");
                    contact_person_name.setText("");
                    desig.setText("");
                    position++;
                    // asset index belongs to the previous site
                    pos = 0;
                    setVariable();
                    setAsset();
                } else
                    return;

                break;
            case R.id.next:
                // The null check covers getAssets returning null, which setAsset stores as is.
                // With two assets, pos goes from 0 to 1 and then stops.
                if (assetList != null && pos< assetList.size() - 1){
                    assetname.setText("");
                    assetID.setText("");
                    mRFIdStatus.setText("");
                    pos++;
                    setAsset();
                }
                else
                    return;
                break;
            case R.id.prev:
                // Stops at the first asset; pos never goes below 0.
                if (pos > 0) {
                    assetname.setText("");
                    assetID.setText("");
                    mRFIdStatus.setText("");
                    pos--;
                    setAsset();
                } else
                    return;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_location_search, container, false);

        loc = v.findViewById(R.id.loc);
        state = v.findViewById(R.id.states);
        city = v.findViewById(R.id.citys);
        next_loc = v.findViewById(R.id.next_loc);
        assetname = v.findViewById(R.id.assetName);
        assetID = v.findViewById(R.id.assetID);
        next = v.findViewById(R.id.next);
        mActivity = (NavigationDrawerActivity) getActivity();
        MySharedPreferences mySharedPreferences = MySharedPreferences.getInstance(mActivity);
        // The id stored under "user_id" is what getUserLocation sends.
        user_id = MySharedPreferences.getString(mActivity, "user_id");
        prev = v.findViewById(R.id.prev);
        mRFIdStatus = v.findViewById(R.id.assetStatus);

        next_loc.setOnClickListener(this);
        next.setOnClickListener(this);
        prev.setOnClickListener(this);
        contact_person_name = v.findViewById(R.id.contact_names);
        desig = v.findViewById(R.id.desig);
        contact_number = v.findViewById(R.id.con_number);
        // Called after every view is found, so the response callback can write to all of them.
        getLocation();

        return v;
    }
}
