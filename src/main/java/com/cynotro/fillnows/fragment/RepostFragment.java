/*
 * Shows a report for one location: onCreateView reads the name, id and two date strings from the
 * arguments, posts them to the asset order endpoint, and fills the list with the returned assets.
 * The context saved in onAttach is what the network callbacks use for the layout manager, the
 * adapter and the toasts. The result arrives asynchronously, so the list stays empty until the
 * callback runs.
 */
package com.cynotro.fillnows.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.adapter.ReportAdapter;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.report.Asset;
import com.cynotro.fillnows.model.report.Report;
import com.cynotro.fillnows.network.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepostFragment extends Fragment implements ReportAdapter.SendQuantity {

    /**
     * Set in onAttach, which runs before onCreateView, so it is ready when the request is queued.
     */
    private Context context;

    private RecyclerView recyclerView;
    /**
     * Replaced by the list from each successful response, so it never holds more than one result.
     */
    ArrayList<Asset> assetList = new ArrayList<>();
    private TextView name;

    /**
     * Must run before the arguments are applied, because name and recyclerView stay null until it
     * does.
     */
    private void getIds(View view){

        name = view.findViewById(R.id.name);
        recyclerView = view.findViewById(R.id.recycler_viewData);

    }

    /**
     * A null id sends nothing. The empty string that onCreateView defaults to still sends a
     * request. Missing date arguments are sent as empty strings.
     */
    private void setRecyclerview(String location_id) {
        if (location_id != null) {

            HashMap<String, String> map = new HashMap<>();
            map.put("location_id", location_id);
            map.put("from_date", getArguments().getString("convertedDate", ""));
            map.put("to_date", getArguments().getString("convertedDate1", ""));

            ApiClient.getClientCI().create(ApiInterface.class).orderAsset(map).enqueue(new Callback<Report>() {
                @Override
                public void onResponse(Call<Report> call, Response<Report> response) {
                    String reponse_url = call.request().url() + "";
                    // A non-successful HTTP status falls through silently, leaving the list empty
                    // and showing no toast.
                    if (response.isSuccessful()) {
                        // The rows are the response's assets; none, or a missing list, shows the
                        // toast instead.
                        assetList = response.body().getAssets();
                        if (assetList != null && assetList.size() > 0) {
                            recyclerView.setLayoutManager(new LinearLayoutManager(context));
                            recyclerView.setAdapter(new ReportAdapter(context, assetList));
                        } else {
                            Toast.makeText(context, "No Record found ", Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Report> call, Throwable t) {
                    // A throwable with no message ends up as the text "null", because "" + null is
                    // "null" in Java.
                    String message = t.getMessage();
                    Toast.makeText(context, "" + message, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_repost, container, false);
        getIds(view);
        // Without arguments the name stays blank and no request is made.
        if (getArguments() != null) {
            name.setText(getArguments().getString("name", ""));
            setRecyclerview(getArguments().getString("id", ""));
        }
        return view;
    }

    @Override
    public void sendQunatity(String quantity, String nearByLocationAsset) {

    }
}
