/*
 * Builds the customer dashboard. It reads contact details from the fragment arguments, starts
 * network calls for banners, a pending rating and PAN card linking, and fills a two-column grid of
 * shortcut tiles chosen by the stored "Group" preference. Tapping a tile compares its label with
 * string resources and swaps the matching screen into ll_dashboard_container through the host
 * activity's replaceFragment. The place-order button first fetches the customer's saved locations,
 * then either opens the place-order screen with the dashboard's contact fields or asks the user to
 * add a location. Every request is an enqueued Retrofit call whose callback later reaches the UI
 * through mActivity, and the PAN check runs again on every resume.
 */
package com.obnedor.fillnows.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.adapter.CustomGridAdapter;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.interfaces.SaveRatingModel;
import com.obnedor.fillnows.model.CheckPanCardModel;
import com.obnedor.fillnows.model.CommonModel;
import com.obnedor.fillnows.model.NavigationModel;
import com.obnedor.fillnows.model.banner.Banner;
import com.obnedor.fillnows.model.banner.BannerResonse;
import com.obnedor.fillnows.model.wallet.WalletResponse;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.placeOrder.view.FragmentPlaceOrder;
import com.obnedor.fillnows.preference.MySharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own click listener; setClickListener registers it on the place-order button,
 * and onClick dispatches on the clicked view's id.
 */
public class FragmentDashboard extends Fragment implements View.OnClickListener {
    private final String TAG = FragmentDashboard.class.getSimpleName();
    /**
     * Starts as an empty list in setVariable and is replaced by the response data when a banner
     * request succeeds.
     */
    List<Banner> banners;
    /**
     * Array copy of imageUrl, built only after a successful banner response with a true success
     * flag.
     */
    public String[] image;
    /**
     * Created in setViews and appended to by the setBanner callback, so it must exist before that
     * request can answer.
     */
    public ArrayList<String> imageUrl;
    private ArrayList<NavigationModel> navigationModelArrayList;
    private NavigationDrawerActivity mActivity;
    /**
     * Starts empty in setVariable and is passed to FragmentWallet from onClick.
     */
    private ArrayList<WalletResponse.DataBalance> dataBalances;
    private TextView btnPlaceOrder;
    /**
     * This field and the contact fields below come from the fragment arguments and are forwarded
     * unchanged to FragmentPlaceOrder in getLocation.
     */
    public String address;
    public String companyName;
    public String contactPerson;
    public String contactNumber;
    /**
     * First read from the arguments, then overwritten in onCreateView by the "user_id" preference,
     * so the stored value is the one later calls use.
     */
    public String userId;
    private GridView mGridView;
    private String Fname;
    private String login_id;
    /**
     * Holds the last PAN dialog created, so a repeated check from onResume does not stack a second
     * dialog over one still showing.
     */
    private AlertDialog panDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // getArguments returns null when no bundle was set; the resulting NullPointerException is
        // caught and logged, and the contact fields stay null.
        try {
            Bundle bundle = getArguments();
            address = bundle.getString(AppConstant.KEY_ADDRESS);
            companyName = bundle.getString(AppConstant.KEY_COMPANY_NAME);
            Fname = bundle.getString("fname");
            contactPerson = bundle.getString(AppConstant.KEY_CONTACTPERSON);
            contactNumber = bundle.getString(AppConstant.KEY_CONTACTNUMBER);
            userId = bundle.getString("user_id");
        } catch (NullPointerException e) {
            e.printStackTrace();
            Log.e("Fragmet DashBord", "" + e.getMessage());
        }

        // ivNotification is a static view on the host activity, shown whenever this dashboard is
        // built.
        NavigationDrawerActivity.ivNotification.setVisibility(View.VISIBLE);
        MySharedPreferences.getInstance(mActivity);
        login_id = MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id);

        // The stored id replaces the argument value read above, so setBanner sends the preference
        // value.
        userId = MySharedPreferences.getString(mActivity, "user_id");
        checkRating();
        setViews(view);
        setVariable();
        setBanner();
        setClickListener();
        setValuesToArrayList();
        setCustomGridAdapter();
        return view;
    }

    /**
     * Sends {"id": userId} and fills imageUrl according to the outcome: one URL per banner when
     * the success flag is true, five copies of the default logo URL when the flag is false, and
     * three copies when the HTTP call itself fails.
     */
    private void setBanner() {
        HashMap<String, String> banner = new HashMap<>();
        banner.put("id", userId);

        ApiClient.getClientCI().create(ApiInterface.class).getBanner(banner).enqueue(new Callback<BannerResonse>() {
            @Override
            public void onFailure(Call<BannerResonse> call, Throwable t) {
                // The progress dialog is hidden on failure and when the success flag is true, but
                // not on the other two branches.
                mActivity.hideProgressDialog(mActivity);
            }

            @Override
            public void onResponse(Call<BannerResonse> call, Response<BannerResonse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSucc()) {
                        mActivity.hideProgressDialog(mActivity);

                        banners = response.body().getData();
                        // Each banner adds one entry built from its file path; two banners, for
                        // example, add two URLs, and image becomes an array of the full imageUrl
                        // size.
                        for (int i = 0; i < banners.size(); i++) {
                            imageUrl.add("https://media.example/ofo/" + banners.get(i).getFilePath());

                        }
                        image = new String[imageUrl.size()];
                        // toArray fills the presized array when it is large enough and returns it,
                        // so image holds exactly the list's contents.
                        image = imageUrl.toArray(image);
                    } else {
                        // no banners: fall back to the default logo
                        for (int i = 0; i < 5; i++)
                            imageUrl.add("https://media.example/ofo/uploads/logo_75251820.png");
                    }

                } else {

                    for (int i = 0; i < 3; i++)
                        imageUrl.add("https://media.example/ofo/uploads/logo_75251820.png");
                }
            }
        });
    }

    /**
     * Asks whether the stored user has a linked PAN card. A msg value of 1 is only logged; any
     * other value opens a non-cancelable dialog whose button opens ProfileStep2Fragment.
     */
    private void apiCheckPanCardHome() {
        ApiClient.getClientCI().create(ApiInterface.class).getCheckPanCardLinking(MySharedPreferences.getString(getContext(), "user_id"))
                .enqueue(new Callback<CheckPanCardModel>() {
                    @Override
                    public void onResponse(Call<CheckPanCardModel> call, Response<CheckPanCardModel> response) {
                        // An answer that arrives after the dashboard was left is dropped; the
                        // next resume asks again.
                        if (response.isSuccessful() && isAdded()) {
                            if (response.body().getMsg() == 1) {
                                Log.e("API CHECK PAN", "AVAILABLE PAN");
                            } else {
                                Log.e("API CHECK PAN", "NOT PAN");
                                // onResume calls this method each time the fragment resumes, so a
                                // dialog that is still visible is left alone rather than shown
                                // twice.
                                if (panDialog != null && panDialog.isShowing()) {
                                    return;
                                }
                                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                View viewDailog = getLayoutInflater().inflate(R.layout.dialog_pan_card_upload, null);
                                // With cancelling disabled, the upload button is the only way out
                                // of the dialog.
                                builder.setCancelable(false);
                                builder.setView(viewDailog);
                                final AlertDialog dailogUpdateAvailable = builder.create();
                                panDialog = dailogUpdateAvailable;
                                Button btnUpdateApp = viewDailog.findViewById(R.id.btn_upload_pan);
                                btnUpdateApp.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The profile step is added to the back stack, so pressing
                                        // back returns to this dashboard, whose onResume repeats
                                        // the PAN check.
                                        Fragment fragment = new ProfileStep2Fragment();
                                        if (getActivity().getSupportFragmentManager() != null) {
                                            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                            ft.replace(R.id.ll_dashboard_container, fragment);
                                            ft.addToBackStack(null);
                                            ft.commit();
                                        }

                                        // cancel followed by dismiss closes the dialog once the
                                        // profile screen has been requested.
                                        dailogUpdateAvailable.cancel();
                                        dailogUpdateAvailable.dismiss();
                                    }
                                });
                                dailogUpdateAvailable.show();
                            }
                        }
                    }

                    // Failures are ignored; the next resume sends the check again.
                    @Override
                    public void onFailure(Call<CheckPanCardModel> call, Throwable t) {

                    }
                });
    }

    /**
     * Uses the LOG_Must_Id preference to ask for pending ratings. When the success flag is true
     * and the list is not empty, it shows a rating dialog for the first entry's vehicle.
     */
    private void checkRating() {

        ApiClient.getClientCI().create(ApiInterface.class).checkrating(MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id))
                .enqueue(new Callback<CheckRating>() {
                    @Override
                    public void onResponse(Call<CheckRating> call, final Response<CheckRating> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getSucc() && response.body().getData().size() > 0) {
                                try {
                                    // The whole dialog setup runs inside a try that catches
                                    // NullPointerException, so a missing view or field means no
                                    // dialog rather than a crash.
                                    final Dialog rankDialog = new Dialog(mActivity, R.style.FullHeightDialog);
                                    rankDialog.setContentView(R.layout.rating_dialog);
                                    rankDialog.setCancelable(true);
                                    final RatingBar ratingBar = rankDialog.findViewById(R.id.dialog_ratingbar);
                                    TextView text = rankDialog.findViewById(R.id.rank_dialog_text1);
                                    text.setText("Give Rating To " + response.body().getData().get(0).getVehicleName());

                                    final EditText etReview = rankDialog.findViewById(R.id.et_review);
                                    Button updateButton = rankDialog.findViewById(R.id.rank_dialog_button);
                                    updateButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The float rating becomes a string by concatenation,
                                            // so 4.5 stars is sent as "4.5". The whole list is
                                            // passed on, though saveRating reads only its first
                                            // entry.
                                            saveRating(response.body().getData(), ratingBar.getRating() + "", etReview.getText().toString());
                                            rankDialog.dismiss();
                                        }
                                    });
                                    rankDialog.show();
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<CheckRating> call, Throwable t) {
                    }
                });
    }

    /**
     * Posts the rating for the first pending entry with its transaction id, the fixed value "2",
     * the logged-in id and the review. A null vehicle id or duty manager id is sent as an empty
     * string.
     */
    private void saveRating(List<CheckRating.Datum> data, String rating, String review) {
        ApiClient.getClientCI().create(ApiInterface.class).saverating(rating, data.get(0).getTransactionId(),
                "2", MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id),
                data.get(0).getVehicle_id() != null ? data.get(0).getVehicle_id() : "",
                data.get(0).getDuty_manager_id() != null ? data.get(0).getDuty_manager_id() : "",
                review).enqueue(new Callback<SaveRatingModel>() {
            @Override
            public void onResponse(Call<SaveRatingModel> call, Response<SaveRatingModel> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getSucc()) {
                            Toast.makeText(mActivity, "" + response.body().getPublicMsg(), Toast.LENGTH_SHORT).show();
                            // Checking again after a successful save prompts for the next pending
                            // entry, so the dialogs continue until the server returns an empty
                            // list or a false flag.
                            checkRating();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed save is dropped silently, with no retry and no message.
            @Override
            public void onFailure(Call<SaveRatingModel> call, Throwable t) {

            }
        });
    }

    private void setViews(View view) {
        imageUrl = new ArrayList<>();
        mGridView = view.findViewById(R.id.gv_dashboard);
        btnPlaceOrder = view.findViewById(R.id.btn_place_order);
    }

    /**
     * The cast throws ClassCastException when the host activity is not a NavigationDrawerActivity.
     */
    private void setVariable() {
        mActivity = (NavigationDrawerActivity) getActivity();
        navigationModelArrayList = new ArrayList<>();
        dataBalances = new ArrayList<>();
        banners = new ArrayList<>();
    }

    private void setClickListener() {
        btnPlaceOrder.setOnClickListener(this);
    }

    private void setCustomGridAdapter() {
        // The adapter receives the same list instance that onItemClick indexes, so grid positions
        // and list indexes always match.
        CustomGridAdapter customGridAdapter = new CustomGridAdapter(mActivity, R.layout.grid_layout_row, navigationModelArrayList);
        mGridView.setAdapter(customGridAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tile is read by position, and the screen is chosen by its label rather than
                // by position, because the tile set differs between groups.
                NavigationModel casesModel = navigationModelArrayList.get(position);
                // Every group matches on the item label, compared case-insensitively with the same
                // string resources used to build the list, so each label must stay distinct.
                    if (casesModel.getName().equalsIgnoreCase(getResources().getString(R.string.add_asset))) {
                        FragmentAddAssests fragmentAddAssests = new FragmentAddAssests();
                        // Add asset and add location pass true as the last replaceFragment
                        // argument, and the other tiles pass false.
                        mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, fragmentAddAssests, null, true);

                    } else if (casesModel.getName().equalsIgnoreCase(getResources().getString(R.string.add_location))) {
                        MyLocations myLocations = new MyLocations();
                        mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, myLocations, null, true);

                    } else if (casesModel.getName().equalsIgnoreCase(getResources().getString(R.string.tracking))) {
                        FragmentTracking fragmentTracking = new FragmentTracking();
                        mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, fragmentTracking, null, false);

                    } else if (casesModel.getName().equalsIgnoreCase(getResources().getString(R.string.ledger))) {
                        FragmentLedger fragmentLedger = new FragmentLedger();
                        mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, fragmentLedger, null, false);

                    } else if (casesModel.getName().equalsIgnoreCase(getResources().getString(R.string.invoices))) {
                        FragmentInvoice fragmentInvoice = new FragmentInvoice();
                        mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, fragmentInvoice, null, false);

                    } else if (casesModel.getName().equalsIgnoreCase(getResources().getString(R.string.order_history))) {
                        FragmentOrderHistory fragmentOrderHistory = new FragmentOrderHistory();
                        mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, fragmentOrderHistory, null, false);

                    } else if (casesModel.getName().equalsIgnoreCase(getResources().getString(R.string.make_payment))) {
                        FragmentMakePaymentSummary fragmentMakePaymentSummary = new FragmentMakePaymentSummary();
                        mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, fragmentMakePaymentSummary, null, false);

                    } else if (casesModel.getName().equalsIgnoreCase(getResources().getString(R.string.reports))) {
                        FragmentReport fragmentReport = new FragmentReport();
                        mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, fragmentReport, null, false);

                    }
            }
        });
    }

    private void setValuesToArrayList() {
        NavigationModel model1 = new NavigationModel(R.drawable.ic_credit_card_, getResources().getString(R.string.make_payment));
        NavigationModel model2 = new NavigationModel(R.drawable.ic_approve_, getResources().getString(R.string.ledger));
        NavigationModel model3 = new NavigationModel(R.drawable.ic_approve_invoice_, getResources().getString(R.string.invoices));
        NavigationModel model4 = new NavigationModel(R.drawable.ic_documents_, getResources().getString(R.string.order_history));
        NavigationModel model5 = new NavigationModel(R.drawable.ic_planning, getResources().getString(R.string.reports));

        NavigationModel model6 = new NavigationModel(R.drawable.ic_maps, getResources().getString(R.string.tracking));
        NavigationModel model7 = new NavigationModel(R.drawable.ic_maps, getResources().getString(R.string.add_location));
        NavigationModel model8 = new NavigationModel(R.drawable.ic_dg, getResources().getString(R.string.add_asset));

        // Group 5002 gets invoices, order history and reports, then tracking, add location and add
        // asset (6 items). Every other group gets make payment and ledger first (5 items). Both use
        // two columns.
        int p = MySharedPreferences.getInt(mActivity, "Group");
        if (p == 5002) {
            mGridView.setNumColumns(2);
            navigationModelArrayList.add(model3);
            navigationModelArrayList.add(model4);
            navigationModelArrayList.add(model5);
        } else {
            mGridView.setNumColumns(2);
            navigationModelArrayList.add(model1);
            navigationModelArrayList.add(model2);
        }

        // These three tiles are appended after the group-specific ones. In group 5002, tracking is
        // at position 3; in every other group it is at position 2.
        navigationModelArrayList.add(model6);
        navigationModelArrayList.add(model7);
        navigationModelArrayList.add(model8);
    }

    // Checks that the customer has a saved location before opening the place-order screen
    void getLocation() {
        // The progress dialog shown here is hidden in both callbacks, and the unsuccessful-HTTP
        // path hides it without showing anything else.
        mActivity.showProgressDialog(mActivity);
        String customerId = MySharedPreferences.getString(mActivity, "user_id");

        HashMap<String, String> mapLocation = new HashMap<>();
        mapLocation.put(AppConstant.COSTOMER_ID, customerId);

        Call<CommonModel> call = ApiClient.getClientCI().create(ApiInterface.class).getSelectedLocation(mapLocation);
        call.enqueue(new Callback<CommonModel>() {
            @Override
            public void onResponse(Call<CommonModel> call, Response<CommonModel> response) {
                mActivity.hideProgressDialog(mActivity);
                if (response.isSuccessful()) {
                    if (response.body().getSucc()) {
                        // A successful reply with an empty location list gets the same prompt as a
                        // reply whose success flag is false.
                        if (response.body().getData().size() < 1) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                            builder.setTitle("Location Not Found");
                            builder.setMessage("Please Add Location");
                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // The OK button opens FragmentAddLocation on the back stack,
                                    // so back returns to the dashboard.
                                    FragmentAddLocation fragmentAddLocation = new FragmentAddLocation();
                                    Bundle bundle = new Bundle();
                                    mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, fragmentAddLocation, null, true);
                                }
                            });
                            builder.show();
                        } else {
                            // With at least one location, the place-order screen gets the
                            // dashboard's address, company, contact fields and the stored user id.
                            // The same bundle is set as its arguments and also passed to
                            // replaceFragment.
                            Fragment fragment = new FragmentPlaceOrder();
                            Bundle bundle = new Bundle();
                            bundle.putString(AppConstant.KEY_ADDRESS, address);
                            bundle.putString(AppConstant.KEY_COMPANY_NAME, companyName);
                            bundle.putString(AppConstant.KEY_CONTACTPERSON, contactPerson);
                            bundle.putString(AppConstant.KEY_CONTACTNUMBER, contactNumber);
                            bundle.putString("user_id", userId);
                            fragment.setArguments(bundle);
                            mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, fragment, bundle, true);
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                        builder.setTitle("Location Not Found");
                        builder.setMessage("Please Add Location");
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                FragmentAddLocation fragmentAddLocation = new FragmentAddLocation();
                                mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, fragmentAddLocation, null, true);
                            }
                        });
                        builder.show();

                    }
                }

            }

            @Override
            public void onFailure(Call<CommonModel> call, Throwable t) {
                // On a transport failure the user sees the server-problem message and no screen
                // change.
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e(TAG, t.toString());
                mActivity.hideProgressDialog(mActivity);
            }
        });
    }

    @SuppressLint("ResourceType")
    @Override
    public void onClick(View view) {
        // The switch uses resource ids as case labels; the annotation above keeps lint from
        // flagging the id usage.
        switch (view.getId()) {
            case R.id.btn_place_order:
                getLocation();

                break;
            case R.id.lbl_wallet_balance:
                FragmentWallet fragmentWallet = new FragmentWallet();
                Bundle bundle = new Bundle();
                // The wallet screen receives the dataBalances list as a parcelable list under
                // "wallet_balance_list".
                bundle.putParcelableArrayList("wallet_balance_list", dataBalances);
                mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, fragmentWallet, bundle, true);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running the PAN check here rather than once at creation means it is repeated each time
        // the user comes back to the dashboard, for example after the profile step.
        apiCheckPanCardHome();
    }
}
