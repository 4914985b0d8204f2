/*
 * Shows the logged-in user's wallet screen inside NavigationDrawerActivity. It restyles the shared
 * toolbar and drawer, then sends two Retrofit requests keyed by the stored "user_id" value: one
 * for the current balance and one for the wallet entries listed in a RecyclerView. The balance
 * response fills tv_Wallet and keeps available_balance, which showMoney later reads to label its
 * add-money dialog. Both callbacks hide the one progress dialog that getBalance shows, so
 * whichever answers first closes it. The dialog's submit button opens WebViewPayment with the
 * entered amount when a network is active.
 */
package com.obnedor.fillnows.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.activity.WebViewPayment;
import com.obnedor.fillnows.adapter.WalletDetailsAdapter;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.WalletBalanceModel;
import com.obnedor.fillnows.model.WalletDetailsModel;
import com.obnedor.fillnows.model.ledger.Datum;
import com.obnedor.fillnows.model.transactionhistory.TransactionHistory;
import com.obnedor.fillnows.model.wallet.WalletResponse;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.preference.MySharedPreferences;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentWallet extends Fragment {

    private TextView tv_Wallet;
    private Button   addMoney;
    private List<Datum> ledgerDetail;
    private RecyclerView rvTransactionHistory;
    private String user_id;
    private String userID;
    /**
     * Holds the last successful balance as text; it stays null until getBalance succeeds with a
     * non-null balance, and showMoney treats null as 0.
     */
    private String available_balance;
    /**
     * Cast from getActivity() in onCreateView, so this fragment needs NavigationDrawerActivity as
     * its host; it also serves as the Context for toasts, the adapter and the dialog.
     */
    private NavigationDrawerActivity mActivity ;

    private ArrayList<WalletResponse.DataBalance> dataBalances = new ArrayList<>();

    /**
     * Shows the host's progress dialog and asks the balance endpoint about userID; the response is
     * applied only when the body exists and reports success, otherwise the screen keeps its
     * previous text.
     */
    private void getBalance() {
        mActivity.showProgressDialog(mActivity);
        ApiInterface apiInterface= ApiClient.getClientCI().create(ApiInterface.class);
        Call<WalletBalanceModel> call=apiInterface.getBalance(userID);
        call.enqueue(new Callback<WalletBalanceModel>() {
            @Override
            public void onResponse(Call<WalletBalanceModel> call, Response<WalletBalanceModel> response) {
                mActivity.hideProgressDialog(mActivity);
                if (response.body() != null) {
                    if (response.body().getSucc()) {
                        // A null balance shows "₹ 0.00"; otherwise the value is appended to "₹ "
                        // as returned, with no reformatting to two decimals.
                        tv_Wallet.setText(response.body().getCurrentBalance()==null ?"₹ 0.00": "₹ "+response.body().getCurrentBalance());
                        available_balance = response.body().getCurrentBalance()==null ? null : String.valueOf(response.body().getCurrentBalance());
                    }
                }
            }

            @Override
            public void onFailure(Call<WalletBalanceModel> call, Throwable t) {
                // Failure only closes the progress dialog; the balance text and available_balance
                // stay as they were.
                mActivity.hideProgressDialog(mActivity);
            }
        });
    }

    private ArrayList<WalletDetailsModel.WalletData> walletData;

    private WalletDetailsAdapter walletDetailsAdapter;

    /**
     * Does not show the progress dialog itself but hides it on every outcome, relying on the one
     * getBalance opened just before.
     */
    private void getWalletDetails()
    {
        ApiInterface apiInterface= ApiClient.getClientCI().create(ApiInterface.class);
        Call<WalletDetailsModel> detailsModelCall=apiInterface.getWalletDetails(userID);
        detailsModelCall.enqueue(new Callback<WalletDetailsModel>() {
            @Override
            public void onResponse(Call<WalletDetailsModel> call, Response<WalletDetailsModel> response) {
                mActivity.hideProgressDialog(mActivity);
                if (response.body() != null)
                {
                    if (response.body().getSucc())
                    {
                        // walletData is replaced by the response list; the entries reach the
                        // RecyclerView only through addData on the adapter built in
                        // setWalletDetailsAdapter.
                        walletData = response.body().getWalletDataArrayList();
                        if (walletData!=null && walletData.size()>0)
                        {
                            walletDetailsAdapter.addData(walletData);
                        }
                        else
                        Toast.makeText(mActivity,"No Data available",Toast.LENGTH_SHORT).show();
                    }else
                    {
                        // A non-success body shows the toString() of its error codes as the toast
                        // text.
                        Toast.makeText(mActivity, response.body().getErrCodes().toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<WalletDetailsModel> call, Throwable t) {
                mActivity.hideProgressDialog(mActivity);
                Toast.makeText(mActivity,"Unable to load wallet details",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Creates the adapter that the success callback in getWalletDetails feeds through addData,
     * starting from an empty list so the RecyclerView has an adapter before any entries arrive.
     */
    private void setWalletDetailsAdapter()
    {
        walletData= new ArrayList<>();

        rvTransactionHistory.setLayoutManager(new LinearLayoutManager(mActivity));
        walletDetailsAdapter = new WalletDetailsAdapter(mActivity,walletData);
        rvTransactionHistory.setAdapter(walletDetailsAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_wallet,container,false);
        // Cast to the drawer activity because the toolbar widgets, drawer and progress dialog used
        // below are its fields.
        mActivity = (NavigationDrawerActivity) getActivity();
        ledgerDetail = new ArrayList<>();
        MySharedPreferences.getInstance(mActivity);
        MySharedPreferences.getInstance(mActivity);
        getArguments();
        // Turns the shared toolbar into a sub-screen header: logo and notification badge hidden,
        // dark background, "Wallet" title in white, back arrow shown, and the drawer locked closed
        // so it cannot be swiped open here.
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setText("Wallet");
        mActivity.iv_backpressed.setVisibility(View.VISIBLE);
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
        // Two different preference keys are read; userID, from key "user_id", is the one sent to
        // both endpoints.
        user_id = MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id);
        userID = MySharedPreferences.getString(mActivity, "user_id");
        Log.e("Size in wallets...", "" + dataBalances.size());
        tv_Wallet = view.findViewById(R.id.textView5);
        addMoney = view.findViewById(R.id.button3);
        addMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoney();
            }
        });
        rvTransactionHistory  = view.findViewById(R.id.rv_transaction_history);
        new TransactionHistory("21/10/18 ","transaction_details","21500");
        // getBalance opens the progress dialog that the wallet details callback may also close.
        getBalance();
        getWalletDetails();
        setWalletDetailsAdapter();
        return view;
    }

    /**
     * Builds a fresh add-money dialog on each tap and reads available_balance at that moment, so a
     * balance that arrives later does not update a dialog that is already open.
     */
    private void showMoney() {
        //Creating a dialog
        Dialog dialog = new Dialog(mActivity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_money);
        dialog.setCanceledOnTouchOutside(true);
        // The second call wins, so tapping outside does not close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        Button b = dialog.findViewById(R.id.btn_submit);

        final EditText etEmergency = dialog.findViewById(R.id.et_emergency);
        // The label set next formats the balance with "##,##,##0", which keeps no decimals and
        // groups in threes, because the last group sets the size; for example "2500.75" is shown
        // as "2,501".
        TextView mAvailBalanceTv = dialog.findViewById(R.id.available_balance);
        // available_balance may not have been set yet
        mAvailBalanceTv.setText("Available Balance : ₹"+new DecimalFormat("##,##,##0").format(available_balance == null ? 0 : Double.parseDouble(available_balance)));
        final EditText bankCheck = dialog.findViewById(R.id.et_bankcheck);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only checks that some active network exists, not that it reaches the server;
                // without one the dialog stays open and a toast is shown.
                ConnectivityManager manager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                if ((networkInfo)!=null)
                {
                    dialog.dismiss();
                    // The amount is taken as the typed text and passed on unchanged.
                    String totalPayable = etEmergency.getText().toString();
                    Bundle bundle=new Bundle();
                    bundle.putString("totalPayable",totalPayable);


                    Intent i=new Intent(mActivity, WebViewPayment.class);
                    i.putExtra("method_name", "wallet");
                    // The amount travels under the extra key "totalPaywable", spelled that way,
                    // alongside method_name "wallet".
                    i.putExtra("totalPaywable",totalPayable);
                    startActivity(i);
                }else
                {
                    Toast.makeText(getActivity(), "No Internet Connection available", Toast.LENGTH_SHORT).show();
                }
                }
        });

        dialog.show();
        // Widens the dialog to the screen width while its height follows the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
