/*
 * Builds the dashboard screen. It reads customer details from the fragment arguments and shared
 * preferences, fills a two-column grid of navigation tiles, and on a tile tap swaps the matching
 * fragment into the dashboard container through the host activity. Several Retrofit calls run
 * alongside. A rating check may pop up a rating dialog and checks again after a successful save. A
 * banner fetch fills a list of image addresses. A location lookup behind the place-order button
 * opens either the order screen or a prompt to add a location. A PAN check on each resume may show
 * a blocking upload dialog. Grid setup needs the list, the activity reference and the views that
 * setViews and setVariable create, so onCreateView keeps that order.
 */
package com.cynotro.fillnows.fragment;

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

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.adapter.CustomGridAdapter;
import com.cynotro.fillnows.constant.AppConstant;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.interfaces.SaveRatingModel;
import com.cynotro.fillnows.model.CheckPanCardModel;
import com.cynotro.fillnows.model.CommonModel;
import com.cynotro.fillnows.model.NavigationModel;
import com.cynotro.fillnows.model.banner.Banner;
import com.cynotro.fillnows.model.banner.BannerResonse;
import com.cynotro.fillnows.model.wallet.WalletResponse;
import com.cynotro.fillnows.network.ApiClient;
import com.cynotro.fillnows.placeOrder.view.FragmentPlaceOrder;
import com.cynotro.fillnows.preference.MySharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentDashboard extends Fragment implements View.OnClickListener {


    /**
     * Log tag, used when the location request fails.
     */
    private final String TAG = FragmentDashboard.class.getSimpleName();
    /**
     * Host activity, cast in setVariable; serves as the context for dialogs, toasts and preference
     * reads, and performs every fragment swap.
     */
    private NavigationDrawerActivity mActivity;
    /**
     * Backing list for the grid; the adapter and the tap handler share this one instance, so a tap
     * position indexes straight into it.
     */
    private ArrayList<NavigationModel> navigationModelArrayList;
    /**
     * Handed to the wallet screen under the "wallet_balance_list" key when the wallet label is
     * tapped.
     */
    private ArrayList<WalletResponse.DataBalance> dataBalances;
    private GridView mGridView;
    private String Fname;
    private String login_id;
    /**
     * Created in setViews and filled only by the banner callback, so it can still be empty while
     * the screen is first shown.
     */
    public ArrayList<String> imageUrl;

    /**
     * Copied from the fragment arguments and forwarded unchanged to the place-order screen; userId
     * is later replaced by the stored preference value.
     */
    public String address, companyName, contactPerson, contactNumber, userId;
    List<Banner> banners;
    /**
     * Array copy of imageUrl, built only when the banner response succeeds; otherwise it stays
     * null.
     */
    public String[] image;

    private TextView btnPlaceOrder;
    /**
     * Last PAN dialog shown, kept so that a later resume does not stack a second dialog over one
     * still on screen.
     */
    private AlertDialog panDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);

        // With no arguments, getArguments returns null and the first getString throws, so the
        // catch leaves every customer field null and those nulls reach the order screen.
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

        // The notification icon is a static view on the activity, so this shows it for whichever
        // activity instance currently holds it.
        NavigationDrawerActivity.ivNotification.setVisibility(View.VISIBLE);

        MySharedPreferences.getInstance(mActivity);
        login_id = MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id);

        // The stored user id overwrites the one from arguments; this stored value goes with the
        // banner request and is passed to the order screen.
        userId = MySharedPreferences.getString(mActivity, "user_id");
        // The three network calls started here run asynchronously, so their callbacks can arrive
        // after the views and the grid below are set up.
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
     * Asks the server, keyed by the stored login id, whether a rating is pending. A dialog is
     * built only when the response is successful, the body is non-null, succ is true and the data
     * list has at least one entry; every other outcome, failure included, shows nothing.
     */
    private void checkRating() {
        ApiClient.getClientCI().create(ApiInterface.class)
                .checkrating(MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id))
                .enqueue(new Callback<CheckRating>() {
                    @Override
                    public void onResponse(Call<CheckRating> call, final Response<CheckRating> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (response.body().getSucc()) {
                                    if (response.body().getData().size() > 0) {
                                        try {
                                            // A NullPointerException while building the dialog,
                                            // for example from a view the layout does not contain,
                                            // is printed and no dialog appears.
                                            final Dialog rankDialog = new Dialog(mActivity, R.style.FullHeightDialog);
                                            rankDialog.setContentView(R.layout.rating_dialog);
                                            rankDialog.setCancelable(true);
                                            final RatingBar ratingBar = rankDialog.findViewById(R.id.dialog_ratingbar);
                                            TextView text = rankDialog.findViewById(R.id.rank_dialog_text1);
                                            // Only the first pending entry is named in the title,
                                            // even when the server returns several.
                                            text.setText("Give Rating To " + response.body().getData().get(0).getVehicleName());
                                            final EditText etReview = rankDialog.findViewById(R.id.et_review);
                                            Button updateButton = rankDialog.findViewById(R.id.rank_dialog_button);
                                            updateButton.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // The star value becomes text, so 3.5 stars is sent
                                                    // as "3.5"; the whole data list goes along, but
                                                    // saveRating reads only its first entry.
                                                    saveRating(response.body().getData(), ratingBar.getRating() + "",
                                                            etReview.getText().toString());
                                                    rankDialog.dismiss();
                                                }
                                            });
                                            //now that the dialog is set up, it's time to show it
                                            rankDialog.show();
                                        } catch (NullPointerException e) {
                                            e.printStackTrace();
                                        }
                                    }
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
     * Sends the rating for the first pending entry: its transaction id, the fixed "2", the login
     * id, vehicle and duty manager ids with null turned into an empty string, and the review text.
     * On success it shows the server message and calls checkRating again, so while the server
     * still lists pending entries the user gets one dialog after another.
     */
    private void saveRating(List<CheckRating.Datum> check, String rating, String review) {
        ApiClient.getClientCI().create(ApiInterface.class)
                .saverating(rating, check.get(0).getTransactionId(), "2",
                        MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id),
                        check.get(0).getVehicle_id() != null ? check.get(0).getVehicle_id() : "",
                        check.get(0).getDuty_manager_id() != null ? check.get(0).getDuty_manager_id() : "",
                        review).enqueue(new Callback<SaveRatingModel>() {
            @Override
            public void onResponse(Call<SaveRatingModel> call, Response<SaveRatingModel> response) {
                // The catch also covers a successful status whose body is null, which would
                // otherwise throw on getSucc.
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getSucc()) {
                            Toast.makeText(mActivity, "" + response.body().getPublicMsg(),
                                    Toast.LENGTH_SHORT)
                                    .show();
                            checkRating();

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed save is dropped silently; the pending entry returns on the next rating
            // check.
            @Override
            public void onFailure(Call<SaveRatingModel> call, Throwable t) {
            }
        });

    }


    /**
     * Requests banners for the stored user id under the "id" key. On success it hides the progress
     * dialog and turns each file path into a full address, so four banners give four entries and a
     * four-slot image array. When succ is false it adds five copies of the fallback address, on an
     * error status three copies, and in neither case is the array built.
     */
    private void setBanner() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", userId);
        ApiClient.getClientCI().create(ApiInterface.class).getBanner(map).enqueue(new Callback<BannerResonse>() {
            @Override
            public void onResponse(Call<BannerResonse> call, Response<BannerResonse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSucc()) {
                        mActivity.hideProgressDialog(mActivity);
                        banners = response.body().getData();
                        for (int i = 0; i < banners.size(); i++) {
                            imageUrl.add("https://banners.example/ofo/" + banners.get(i).getFilePath());
                        }
                        // Sizing the array to the list lets toArray fill it in place rather than
                        // allocate another.
                        image = new String[imageUrl.size()];
                        image = imageUrl.toArray(image);
                    } else {
                        for (int i = 0; i < 5; i++) {
                            imageUrl.add("https://banners.example/ofo/uploads/logo_75251820.png");
                        }
                    }
                } else {
                    for (int i = 0; i < 3; i++) {
                        imageUrl.add("https://banners.example/ofo/uploads/logo_75251820.png");
                    }
                }
            }

            // A failed request only hides the progress dialog, leaving imageUrl empty and image
            // null.
            @Override
            public void onFailure(Call<BannerResonse> call, Throwable t) {
                mActivity.hideProgressDialog(mActivity);

            }
        });

    }

    /**
     * Only the place-order button is wired to this fragment's onClick.
     */
    private void setClickListener() {
        btnPlaceOrder.setOnClickListener(this);
    }

    /**
     * Must run after setValuesToArrayList, because the adapter shows the list as it is at that
     * moment and the tap handler reads the same list by position.
     */
    private void setCustomGridAdapter() {
        CustomGridAdapter customGridAdapter = new CustomGridAdapter(mActivity,
                R.layout.grid_layout_row, navigationModelArrayList);
        mGridView.setAdapter(customGridAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Position equals list index here because the adapter holds this same list
                // instance.
                NavigationModel modelObj = navigationModelArrayList.get(position);
                    // Every group matches on the label. Both the grid items and these checks read
                    // the same string resources, so renaming a resource keeps them in step. A
                    // label with no matching branch does nothing.
                    if (modelObj.getName().equalsIgnoreCase(getResources().getString(R.string.add_asset))) {
                        FragmentAddAssests fragmentReport = new FragmentAddAssests();
                        // The asset and location screens pass true as the last argument, like the
                        // wallet screen, while the remaining tiles pass false.
                        mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container,
                                fragmentReport, null, true);
                    } else if (modelObj.getName().equalsIgnoreCase(getResources().
                            getString(R.string.add_location))) {
                        MyLocations fragmentReport = new MyLocations();
                        mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container,
                                fragmentReport, null, true);
                    } else if (modelObj.getName().equalsIgnoreCase(getResources()
                            .getString(R.string.tracking))) {
                        FragmentTracking fragmentReport = new FragmentTracking();
                        mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container,
                                fragmentReport, null, false);
                    } else if (modelObj.getName().equalsIgnoreCase(getResources().getString(R.string.ledger))) {
                        FragmentLedger fragmentLedger = new FragmentLedger();
                        mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container,
                                fragmentLedger, null, false);
                    } else if (modelObj.getName().equalsIgnoreCase(getResources().getString(R.string.invoices))) {
                        FragmentInvoice fragmentInvoice = new FragmentInvoice();
                        mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container,
                                fragmentInvoice, null, false);
                    } else if (modelObj.getName().equalsIgnoreCase(getResources().getString(R.string.order_history))) {
                        FragmentOrderHistory fragmentOrderHistory = new FragmentOrderHistory();
                        mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container,
                                fragmentOrderHistory, null, false);

                    } else if (modelObj.getName().equalsIgnoreCase(getResources().getString(R.string.make_payment))) {
                        FragmentMakePaymentSummary fragmentMakePaymentSummary = new FragmentMakePaymentSummary();
                        mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container,
                                fragmentMakePaymentSummary, null, false);
                    } else if (modelObj.getName().equalsIgnoreCase(getResources().getString(R.string.reports))) {
                        FragmentReport fragmentReport = new FragmentReport();
                        mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container,
                                fragmentReport, null, false);
                    }
            }
        });
    }

    /**
     * Creates a model for every possible tile and then adds only the ones for the user's group.
     * Worked case: group 5002 gets invoices, order history, reports, tracking, add location and
     * add asset, six tiles in three rows of two; any other group gets make payment, tracking, add
     * location and add asset, four tiles in two rows.
     */
    private void setValuesToArrayList() {
        NavigationModel makePayment = new NavigationModel(R.drawable.ic_credit_card_,
                getResources().getString(R.string.make_payment));
        NavigationModel ledger = new NavigationModel(R.drawable.ic_approve_,
                getResources().getString(R.string.ledger));
        NavigationModel invoice = new NavigationModel(R.drawable.ic_approve_invoice_,
                getResources().getString(R.string.invoices));
        NavigationModel orderHistory = new NavigationModel(R.drawable.ic_documents_,
                getResources().getString(R.string.order_history));
        NavigationModel reports = new NavigationModel(R.drawable.ic_planning,
                getResources().getString(R.string.reports));
        NavigationModel tracking = new NavigationModel(R.drawable.ic_maps,
                getResources().getString(R.string.tracking));
        NavigationModel addLocation = new NavigationModel(R.drawable.ic_maps,
                getResources().getString(R.string.add_location));
        NavigationModel add_Asset = new NavigationModel(R.drawable.ic_dg,
                getResources().getString(R.string.add_asset));

        // Both branches use two columns. Group 5002 gets invoices, order history and reports, other
        // groups get Make Payment, ahead of tracking, add location and add asset.
        if (MySharedPreferences.getInt(mActivity, "Group") == 5002) {
            mGridView.setNumColumns(2);
            navigationModelArrayList.add(invoice);
            navigationModelArrayList.add(orderHistory);
            navigationModelArrayList.add(reports);
        } else {
            mGridView.setNumColumns(2);
            navigationModelArrayList.add(makePayment);
        }

        // These three tiles close the grid for both groups, so they always sit after the
        // group-specific tiles.
        navigationModelArrayList.add(tracking);
        navigationModelArrayList.add(addLocation);
        navigationModelArrayList.add(add_Asset);
    }

    /**
     * Fresh lists on each view creation mean that returning from the back stack rebuilds the grid
     * without duplicating tiles. The cast throws if the fragment is hosted by a different activity
     * type.
     */
    private void setVariable() {
        mActivity = (NavigationDrawerActivity) getActivity();
        navigationModelArrayList = new ArrayList<>();
        dataBalances = new ArrayList<>();
        banners = new ArrayList<>();
    }

    /**
     * imageUrl is created here, before setBanner runs, so the banner callback always has a list to
     * add to.
     */
    private void setViews(View view) {
        imageUrl = new ArrayList<>();
        mGridView = view.findViewById(R.id.gv_dashboard);
        btnPlaceOrder = view.findViewById(R.id.btn_place_order);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onClick(View view) {
        // The case labels compare view ids, so every handled view must have its listener set to
        // this fragment.
        switch (view.getId()) {
            case R.id.btn_place_order:
                // The order screen opens only after the server confirms that the customer has a
                // saved location.
                getLocation();

                break;

            case R.id.lbl_wallet_balance:
                FragmentWallet fragmentWallet = new FragmentWallet();
                Bundle bundle = new Bundle();
                // The wallet screen receives the balance list by bundle rather than through a
                // shared field.
                bundle.putParcelableArrayList("wallet_balance_list", dataBalances);
                mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container,
                        fragmentWallet, bundle, true);
                break;
        }

    }


    /**
     * Shows the progress dialog and asks for the customer's saved locations, using the stored user
     * id under the COSTOMER_ID key. Both callbacks hide the progress dialog. An empty list or a
     * false succ leads to a prompt that opens the add-location screen; a non-empty list opens the
     * order screen with the customer fields. An error status hides the dialog and does nothing
     * else.
     */
    void getLocation() {
        mActivity.showProgressDialog(mActivity);
        HashMap<String, String> map = new HashMap<>();
        map.put(AppConstant.COSTOMER_ID, MySharedPreferences.getString(mActivity, "user_id"));
        ApiClient.getClientCI().create(ApiInterface.class).getSelectedLocation(map).enqueue(new Callback<CommonModel>() {
            @Override
            public void onResponse(Call<CommonModel> call, Response<CommonModel> response) {
                mActivity.hideProgressDialog(mActivity);

                if (response.isSuccessful()) {
                    if (response.body().getSucc()) {
                        // Size below one means the customer has no saved location, e.g. a list of
                        // size 0.
                        if (response.body().getData().size() < 1) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                            builder.setTitle("Location Not Found");
                            builder.setMessage("Please Add Location");

                            // add the buttons
                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // User clicked OK button
                                    FragmentAddLocation fragmentAddLocation = new FragmentAddLocation();
                                    Bundle bundle = new Bundle();
                                    mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, fragmentAddLocation, null, true);
                                }
                            });
                            // show the alert dialog
                            builder.show();

                        } else {

                            // The bundle is both set as arguments and passed to replaceFragment,
                            // so the order screen gets the customer fields either way.
                            Fragment fragmentPlaceOrder = new FragmentPlaceOrder();
                            Bundle bundle = new Bundle();
                            bundle.putString(AppConstant.KEY_ADDRESS, address);
                            bundle.putString(AppConstant.KEY_COMPANY_NAME, companyName);
                            bundle.putString(AppConstant.KEY_CONTACTPERSON, contactPerson);
                            bundle.putString(AppConstant.KEY_CONTACTNUMBER, contactNumber);
                            // This is the stored user id assigned in onCreateView, not the
                            // argument value.
                            bundle.putString("user_id", userId);
                            fragmentPlaceOrder.setArguments(bundle);
                            mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container,
                                    fragmentPlaceOrder, bundle, true);
                        }


                    } else {
                        // A false succ is treated the same as an empty list and sends the user to
                        // add a location.
                        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                        builder.setTitle("Location Not Found");
                        builder.setMessage("Please Add Location");

                        // add the buttons
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // User clicked OK button
                                FragmentAddLocation fragmentAddLocation = new FragmentAddLocation();
                                mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, fragmentAddLocation, null, true);
                            }
                        });
                        // show the alert dialog
                        builder.show();
                    }
                }


            }

            @Override
            public void onFailure(Call<CommonModel> call, Throwable t) {
                // A network failure shows a generic server message and never opens either screen.
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e(TAG, t.toString());
                mActivity.hideProgressDialog(mActivity);
            }
        });
    }

    /**
     * Asks, with the stored user id, whether a PAN card is linked. A msg of 1 only logs. Any other
     * value shows a non-cancelable dialog whose single button opens ProfileStep2Fragment, unless
     * the previous PAN dialog is still on screen.
     */
    private void apiCheckPanCardHome() {
        ApiClient.getClientCI().create(ApiInterface.class)
                .getCheckPanCardLinking(MySharedPreferences.getString(getContext(), "user_id"))
                .enqueue(new Callback<CheckPanCardModel>() {
                    @Override
                    public void onResponse(Call<CheckPanCardModel> call, Response<CheckPanCardModel> response) {
                        // An answer that arrives after the dashboard was left is dropped; the
                        // next resume asks again.
                        if (response.isSuccessful() && isAdded()) {
                            // The body is read without a null check, so a successful status with
                            // an empty body would throw inside the callback.
                            if (response.body().getMsg() == 1) {
                                Log.e("API CHECK PAN", "AVAILABLE PAN");

                            } else {
                                Log.e("API CHECK PAN", "NOT PAN");
                                // Several resumes in a row can each start a request, so this guard
                                // keeps at most one PAN dialog visible.
                                if (panDialog != null && panDialog.isShowing()) {
                                    return;
                                }

                                final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                LayoutInflater inflater = getLayoutInflater();
                                final View dialogView = inflater.inflate(R.layout.dialog_pan_card_upload, null);
                                // With cancel disabled, back or an outside tap does not close it;
                                // the upload button is the only way out.
                                builder.setCancelable(false);

                                builder.setView(dialogView);
                                final AlertDialog dialog = builder.create();
                                // Stored before showing so the guard above sees this dialog on the
                                // next response.
                                panDialog = dialog;

                                Button btnUploadPanCard = dialogView.findViewById(R.id.btn_upload_pan);
                                btnUploadPanCard.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // The profile step replaces the dashboard container and is
                                        // added to the back stack, so back returns to this
                                        // dashboard, whose resume runs the PAN check again.
                                        Fragment profileStep2 = new ProfileStep2Fragment();
                                        if (getActivity().getSupportFragmentManager() != null) {
                                            FragmentTransaction fragmentTransaction =
                                                    getActivity().getSupportFragmentManager().beginTransaction();
                                            fragmentTransaction.replace(R.id.ll_dashboard_container, profileStep2);
                                            fragmentTransaction.addToBackStack(null);
                                            fragmentTransaction.commit();
                                        }

                                        // Cancel is called before dismiss, so any cancel listener
                                        // runs before the dialog closes.
                                        dialog.cancel();
                                        dialog.dismiss();
                                    }
                                });

                                dialog.show();
                            }
                        }
                    }

                    // A failed check is ignored; the next resume asks again.
                    @Override
                    public void onFailure(Call<CheckPanCardModel> call, Throwable t) {

                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Running the check on every resume means a user who comes back from the profile step
        // without linking a PAN sees the dialog again.
        apiCheckPanCardHome();
    }
}
