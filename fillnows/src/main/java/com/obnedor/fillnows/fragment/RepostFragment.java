/*
 * Shows a report for one location over a date range, all taken from the fragment's arguments, as a
 * list of assets. onCreateView binds the views, sets the name and starts the request; the callback
 * fills the RecyclerView with a ReportAdapter or shows a toast. The Context stored in onAttach is
 * what the callbacks and the adapter use.
 */
package com.obnedor.fillnows.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.adapter.ReportAdapter;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.report.Asset;
import com.obnedor.fillnows.model.report.Report;
import com.obnedor.fillnows.network.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepostFragment extends Fragment implements ReportAdapter.SendQuantity {
    private Context context;
    ArrayList<Asset> assetList= new ArrayList<>();
    private RecyclerView recyclerView;
    private TextView name;


    /**
     * Must run before the arguments are read, since onCreateView writes the name into the view
     * bound here.
     */
    private void getIds(View view) {

        name= view.findViewById(R.id.name);
        recyclerView = view.findViewById(R.id.recycler_viewData);
    }



    /**
     * Only called from inside onCreateView's getArguments() != null branch, which is why
     * getArguments() is used here unchecked. A missing "id" arrives as an empty string, not null,
     * so it still sends a request.
     */
    private void setRecyclerview(String locationId) {
        if (locationId != null) {
            HashMap<String, String> hash = new HashMap<>();
            hash.put("location_id", locationId);
            // Missing date arguments are sent as empty strings rather than left out of the map.
            hash.put("from_date", getArguments().getString("convertedDate",""));
            hash.put("to_date", getArguments().getString("convertedDate1",""));
            Call<Report> call = ApiClient.getClientCI().create(ApiInterface.class).orderAsset(hash);
            // The request runs asynchronously, so onCreateView returns an empty list that is
            // filled in later.
            call.enqueue(new Callback<Report>() {
                @Override
                public void onResponse(Call<Report> call, Response<Report> response) {
                    String duaration_url = "" + call.request().url();
                    if (response.isSuccessful()) {
                        // The rows are the response's assets; none, or a missing list, shows the
                        // toast instead.
                        assetList = response.body().getAssets();
                        if (assetList == null || assetList.size() <= 0) {
                            Toast.makeText(context, "No Record found ", Toast.LENGTH_LONG).show();
                        } else {
                            // The layout manager is set only when there are rows, so an empty
                            // result leaves the RecyclerView without one.
                            recyclerView.setLayoutManager(new LinearLayoutManager(context));
                            recyclerView.setAdapter(new ReportAdapter(context, assetList));
                        }
                    }
                }

                @Override
                public void onFailure(Call<Report> call, Throwable t) {
                    String s = t.getMessage();
                    // The failure text is shown as is; prefixing "" turns a null message into the
                    // text "null" rather than throwing.
                    Toast.makeText(context, "" + s, Toast.LENGTH_LONG).show();
                }
            });

        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the toasts and the adapter, which run in callbacks after onCreateView has
        // returned.
        this.context = context;
    }

    public RepostFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_repost, container, false);
        getIds(view);

        if (getArguments() != null){
            name.setText(getArguments().getString("name",""));
            setRecyclerview(getArguments().getString("id",""));
        }



        return view;
    }

    @Override
    public void sendQunatity(String quantity, String unitCost) {

    }
}
