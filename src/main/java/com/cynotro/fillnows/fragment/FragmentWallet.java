/*
 * Shows the user's wallet balance and a list of wallet entries fetched from the server, and offers
 * a dialog for entering an amount to add. onCreateView sets up the host activity's toolbar, reads
 * the user id from shared preferences, queues the balance and wallet-details requests, then builds
 * the RecyclerView adapter. The balance callback fills the label and stores the balance as text in
 * available_balance, which showMoney later parses to show in its dialog. Submitting that dialog
 * opens WebViewPayment with the typed amount when a network is available.
 */
package com.cynotro.fillnows.fragment;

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

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.activity.WebViewPayment;
import com.cynotro.fillnows.adapter.WalletDetailsAdapter;
import com.cynotro.fillnows.constant.AppConstant;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.WalletBalanceModel;
import com.cynotro.fillnows.model.WalletDetailsModel;
import com.cynotro.fillnows.model.ledger.Datum;
import com.cynotro.fillnows.model.transactionhistory.TransactionHistory;
import com.cynotro.fillnows.model.wallet.WalletResponse;
import com.cynotro.fillnows.network.ApiClient;
import com.cynotro.fillnows.preference.MySharedPreferences;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentWallet extends Fragment {

    private NavigationDrawerActivity mActivity;
    private Button addMoney;
    private TextView tv_Wallet;
    private RecyclerView rvTransactionHistory;
    private String user_id , userID ;
    private WalletDetailsAdapter walletDetailsAdapter;
    private ArrayList<WalletResponse.DataBalance> dataBalances = new ArrayList<>();
    private ArrayList<WalletDetailsModel.WalletData> walletData;
    /**
     * Text form of the last successful balance, null until then; showMoney passes it to
     * Double.parseDouble, so it must hold numeric text.
     */
    private String available_balance;
    private List<Datum> ledgerDetail;

    /**
     * Shows the progress dialog and hides it on either outcome. The label and available_balance
     * change only when a body arrives and getSucc is true, so an error or failure leaves them as
     * they were.
     */
    private void getBalance() {
        mActivity.showProgressDialog(mActivity);
        ApiInterface apiService = ApiClient.getClientCI().create(ApiInterface.class);
        Call<WalletBalanceModel> call = apiService.getBalance(userID);
        call.enqueue(new Callback<WalletBalanceModel>() {
            @Override
            public void onResponse(Call<WalletBalanceModel> call, Response<WalletBalanceModel> response) {
                mActivity.hideProgressDialog(mActivity);
                if (response.body() != null) {
                    if (response.body().getSucc()) {

                        // A null balance is shown as "₹ 0.00"; otherwise the value's string form
                        // follows "₹ ".
                        tv_Wallet.setText(response.body().getCurrentBalance() == null ? "₹ " + "0.00" : "₹ " + response.body().getCurrentBalance());
                        available_balance = response.body().getCurrentBalance() == null ? null : String.valueOf(response.body().getCurrentBalance());

                    }
                }
            }

            @Override
            public void onFailure(Call<WalletBalanceModel> call, Throwable t) {
                mActivity.hideProgressDialog(mActivity);
             }
        });
    }

    /**
     * Shows no progress dialog of its own but hides the one getBalance showed, so whichever of the
     * two requests finishes first dismisses it.
     */
    private void getWalletDetails() {

        ApiInterface apiService = ApiClient.getClientCI().create(ApiInterface.class);
        Call<WalletDetailsModel> call = apiService.getWalletDetails(userID);
        call.enqueue(new Callback<WalletDetailsModel>() {
            @Override
            public void onResponse(Call<WalletDetailsModel> call, Response<WalletDetailsModel> response) {
                mActivity.hideProgressDialog(mActivity);
                if (response.body() != null) {
                    if (response.body().getSucc()) {
                        walletData = response.body().getWalletDataArrayList();
                        // A non-empty list is handed to the adapter through addData; a null or
                        // empty list only raises a toast.
                        if (walletData!= null && walletData.size() > 0) {
                            walletDetailsAdapter.addData(walletData);
                         }
                        else
                            {
                            Toast.makeText(mActivity , "No Data available" , Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // When getSucc is false, the toast shows the toString of the error codes
                        // object.
                        Toast.makeText(mActivity , response.body().getErrCodes().toString() , Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<WalletDetailsModel> call, Throwable t) {
                mActivity.hideProgressDialog(mActivity);
                Toast.makeText(mActivity , "Unable to load wallet details" , Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Starts the adapter on a fresh empty list; getWalletDetails's callback relies on
     * walletDetailsAdapter being set when it calls addData.
     */
    private void setWalletDetailsAdapter(){
        walletData = new ArrayList<>();
        rvTransactionHistory.setLayoutManager(new LinearLayoutManager(mActivity));
        walletDetailsAdapter = new WalletDetailsAdapter(mActivity , walletData);
        rvTransactionHistory.setAdapter(walletDetailsAdapter);
    }

    /**
     * Builds the add-money dialog: the current balance, an amount field and a submit button that
     * leads to the payment screen.
     */
    private void showMoney() {
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_money);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCanceledOnTouchOutside(false);
        final Button button = dialog.findViewById(R.id.btn_submit);

        final EditText etEmergency = dialog.findViewById(R.id.et_emergency);

        TextView possibleDiscount = dialog.findViewById(R.id.available_balance);
        // DecimalFormat uses only the last grouping interval, so this groups by threes with no
        // fraction digits: 123456.7 is shown as "123,457" (half-even rounding).
        DecimalFormat formatter = new DecimalFormat("##,##,##0");
        // available_balance stays null until getBalance succeeds, so fall back to zero instead of failing to parse
        double amount = available_balance == null ? 0 : Double.parseDouble(available_balance);
        possibleDiscount.setText("Available Balance : ₹" + formatter.format(amount));


        EditText bankCheck = dialog.findViewById(R.id.et_bankcheck);

        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // A null active network means no connection: the dialog stays open and only a
                // toast is shown.
                if (activeNetworkInfo != null) {

                    dialog.dismiss();
                    String bundled = etEmergency.getText().toString();
                    Bundle b = new Bundle();
                    b.putString("totalPayable",bundled);
                     // WebViewPayment receives method_name "wallet" and the typed text, unchanged,
                     // under the key totalPaywable.
                     Intent intent = new Intent(mActivity, WebViewPayment.class);
                    intent.putExtra("method_name" , "wallet");
                    intent.putExtra("totalPaywable", bundled);
                    startActivity(intent);

                } else {

                    Toast.makeText(getActivity(), "No Internet Connection available", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
        // Once shown, the dialog window is stretched to the full screen width, with its height
        // wrapping the content.
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet, container, false);
        // The host must be a NavigationDrawerActivity, whose toolbar, drawer and progress-dialog
        // members are used throughout this class.
        mActivity = (NavigationDrawerActivity) getActivity();
        ledgerDetail = new ArrayList<>();
        MySharedPreferences mySharedPreferences = MySharedPreferences.getInstance(mActivity);

        mySharedPreferences.getInstance(mActivity);
        Bundle b = getArguments();
        // Switches the host toolbar to this screen: logo and notification icons hidden, dark
        // background, white "Wallet" title, back arrow shown, drawer indicator off and drawer
        // locked closed.
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setText("Wallet");
        mActivity.iv_backpressed.setVisibility(View.VISIBLE);
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
        user_id = MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id);
        // The id stored under "user_id" is the one both API calls send.
        userID = MySharedPreferences.getString(mActivity, "user_id");
        Log.e("Size in wallets...",dataBalances.size()+"");
        tv_Wallet = view.findViewById(R.id.textView5);
        addMoney = view.findViewById(R.id.button3);
        addMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMoney();
            }
        });
        rvTransactionHistory = view.findViewById(R.id.rv_transaction_history);
        TransactionHistory transactionHistory = new TransactionHistory("21/10/18 " , "transaction_details", "21500");

        // Both requests are queued before the adapter exists. Retrofit on Android delivers
        // callbacks on the main thread, which cannot run them until onCreateView returns, so the
        // adapter is in place by then.
        getBalance();
        getWalletDetails();
        setWalletDetailsAdapter();
        return view;
    }

}
