/*
 * Lists the locations stored in the customer's full profile and lets the user open one for editing
 * or add a new one. Each time the view is created, getLocations fetches the profile with the
 * stored user id. It empties the locations list, refills it from the first profile entry, and
 * tells the adapter to redraw. The list object given to the adapter is only ever changed in place.
 * A tapped row reaches selectedLocation through the adapter callback, which hands the location and
 * its index to ProfileStep3Fragment.
 */
package com.obnedor.fillnows.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.adapter.RvMyLocationsAdapter;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.ProfileStepsModel;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.preference.MySharedPreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The customer's saved locations (from the complete profile); a tap opens the location in
 * ProfileStep3Fragment for editing, the add button opens FragmentAddLocation.
 */
public class MyLocations extends Fragment implements RvMyLocationsAdapter.OnLocationClick {

    private NavigationDrawerActivity mActivity;
    /**
     * Final and refilled in place, so the adapter built in onCreateView needs no new list after a
     * reload.
     */
    private final List<ProfileStepsModel.LocationDetails> locations = new ArrayList<>();
    private RvMyLocationsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_locations, container, false);
        mActivity = (NavigationDrawerActivity) getActivity();
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.tvToolbar.setText("My Locations");
        RecyclerView recyclerView = view.findViewById(R.id.rv_my_locations);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new RvMyLocationsAdapter(mActivity, locations, this);
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.btn_add_location).setOnClickListener(v ->
                mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, new FragmentAddLocation(), null, true));
        getLocations();
        return view;
    }

    private void getLocations() {
        mActivity.showProgressDialog(mActivity);
        ApiClient.getClientCI().create(ApiInterface.class)
                .getProfileALL(MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id))
                .enqueue(new Callback<ProfileStepsModel>() {
                    @Override
                    public void onResponse(Call<ProfileStepsModel> call, Response<ProfileStepsModel> response) {
                        mActivity.hideProgressDialog(mActivity);
                        // Cleared before the reply is checked. An unsuccessful or empty reply
                        // therefore leaves an empty list and the add-location toast.
                        locations.clear();
                        // Only the first entry of data is read. A null or empty data list, or a
                        // first entry without location details, counts as no locations.
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null
                                && !response.body().getData().isEmpty() && response.body().getData().get(0).getLocationDetails() != null) {
                            locations.addAll(response.body().getData().get(0).getLocationDetails());
                        }
                        adapter.notifyDataSetChanged();
                        if (locations.isEmpty()) {
                            Toast.makeText(mActivity, "Please Add location", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ProfileStepsModel> call, Throwable t) {
                        // A network failure does not clear the list, so rows from an earlier load
                        // stay on screen.
                        mActivity.hideProgressDialog(mActivity);
                        Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void selectedLocation(ProfileStepsModel.LocationDetails model) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("locationData", model);
        // indexOf gives the index of the first equal element, or -1 if the model is no longer in
        // the list.
        bundle.putInt("position", locations.indexOf(model));
        mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, new ProfileStep3Fragment(), bundle, true);
    }
}
