/*
 * Shows and edits the first profile step inside NavigationDrawerActivity. When the view is
 * created, it restyles the host toolbar, binds the form views and fetches the stored profile. That
 * callback fills the text fields, records the saved state, city and category ids, and starts the
 * state and category lookups. Picking a state, including the automatic preselection, loads that
 * state's cities, and each spinner listener keeps the chosen id in a field. The update button
 * posts the form fields and those ids as one parameter map, and the next button swaps in
 * ProfileStep2Fragment on the back stack.
 */
package com.cynotro.fillnows.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.BaseActivity;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.constant.AppConstant;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.interfaces.SaveRatingModel;
import com.cynotro.fillnows.model.CategoryDetail;
import com.cynotro.fillnows.model.ProfileStepsModel;
import com.cynotro.fillnows.model.StateModel;
import com.cynotro.fillnows.network.ApiClient;
import com.cynotro.fillnows.preference.MySharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment listens to both buttons itself: getIds registers it, and onClick tells the buttons
 * apart by view id.
 */
public class ProfileStep1Fragment2 extends Fragment implements View.OnClickListener {
   private Button updateBtn,nextBtn;
   /**
    * Set in onAttach and used for preferences, adapters and toasts, including inside the network
    * callbacks.
    */
   private Context context;
   private List<CategoryDetail.Datum> categoryDetails=new ArrayList<>();
   private List<StateModel.Datum> statelist = new ArrayList<>();
   private List<StateModel.Datum> cityList = new ArrayList<>();
    private EditText et_customer_name,et_xp_id,et_contact_person,et_designation,et_refral_code,et_address,et_customer_email,et_pincode;
    private TextView et_CustomerMobile;
    ArrayAdapter<StateModel.Datum> cityAdapter;
    ArrayAdapter<CategoryDetail.Datum> arrayAdapter;
    /**
     * Saved city and state ids parsed from the profile. The state and city loaders preselect the
     * spinner item whose id equals them. Both start at 0.
     */
    private int citySelectedID, StateSlectedId;
    private Spinner et_state, et_city,sp_category;
    /**
     * category is the id last picked in the category spinner and is what the update sends.
     * categorySelectedId is the saved category, used only for preselection; it stays 0 when the
     * profile has none, which matches the placeholder item.
     */
    private int category,categorySelectedId;
    /**
     * True when the loaded profile had no referral code; only then does the update request include
     * referral_code.
     */
    private boolean flag = false;
    /**
     * These are static, so the last loaded profile and its document details can be reached by
     * class name from elsewhere after this fragment is gone. Each successful getDetails response
     * overwrites them.
     */
    public static ProfileStepsModel profileStepsModel;
    public static ProfileStepsModel.DocumentDetails documentDetails;
    ArrayAdapter<StateModel.Datum> stateAdapter1;
    private NavigationDrawerActivity mActivity;
    public ProfileStep1Fragment2() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
      View  mrootView= inflater.inflate(R.layout.fragment_profile_step1_fragment2, container, false);
      // The cast ties this fragment to NavigationDrawerActivity, and any other host throws
      // ClassCastException here. The following lines hide the logo and notification views, recolor
      // the toolbar and lock the drawer closed.
      mActivity = ((NavigationDrawerActivity) getActivity());
      mActivity.ivLogo.setVisibility(View.GONE);
      mActivity.noticationCount.setVisibility(View.GONE);
      NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
      mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
      mActivity.tvToolbar.setText("Profile Update");
      mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
      mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
      mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
     // Views must be bound before getDetails runs, because its callback writes straight into them.
     getIds(mrootView);
           // Initialises the preferences helper before getDetails reads the stored user id from
           // it.
           MySharedPreferences.getInstance(context);
           getDetails();
        return mrootView;
    }

    /**
     * Loads the category list, prepends a placeholder, preselects the saved category and then
     * keeps category in step with the spinner. Nothing happens when the call fails or the response
     * is not a success.
     */
    private void getCategory() {
        ApiInterface restClient = ApiClient.getClientCI().create(ApiInterface.class);
        Call<CategoryDetail> call = restClient.getCategory();
        call.enqueue(new Callback<CategoryDetail>() {
                         @Override

                         public void onResponse(Call<CategoryDetail> call, Response<CategoryDetail> response) {
                             if (response.isSuccessful() && response.body().getSucc()) {
                                 categoryDetails = response.body().getData();
                                 // The placeholder has id "0" at index 0. A profile with no
                                 // category leaves categorySelectedId at 0, so the placeholder is
                                 // what gets preselected.
                                 categoryDetails.add(0, new CategoryDetail.Datum("0", "Select Category"));
                                 arrayAdapter = new ArrayAdapter<CategoryDetail.Datum>(context, R.layout.spinner_layout, R.id.textview, categoryDetails);
                                 sp_category.setAdapter(arrayAdapter);
                                 for (int i = 0; i < categoryDetails.size(); i++) {
                                     // Ids arrive as strings and are compared as integers, so each
                                     // must be numeric. Example: saved category 3 with items [0,
                                     // 2, 3] selects index 2. If two items matched, the later one
                                     // would win.
                                     if (categorySelectedId== Integer.valueOf(categoryDetails.get(i).getSegAutoId())) {
                                         sp_category.setSelection(i);
                                     } else {
                                         String myString = categoryDetails.get(i).getSegAutoId() + "," + citySelectedID;

                                     }
                                 }
                                 // Spinner usually reports its selection to the listener after
                                 // layout, so the item preselected above still reaches this
                                 // listener. Choosing the placeholder sets category to 0.
                                 sp_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                     @Override
                                     public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                         category = Integer.parseInt(categoryDetails.get(i).getSegAutoId());
                                     }

                                     @Override
                                     public void onNothingSelected(AdapterView<?> adapterView) {

                                     }
                                 });
                             }
                         }

                         @Override
                         public void onFailure(Call<CategoryDetail> call, Throwable t) {

                         }
                     }
        );

    }
    /**
     * Fetches the cities of state bm_id, replaces the city adapter and list, preselects the saved
     * city and records later picks in cityId. It is only called from the state spinner listener,
     * so it runs again on every state change.
     */
    private void getCity(int bm_id) {
        ApiInterface restClient = ApiClient.getClientCI().create(ApiInterface.class);
        Call<StateModel> call = restClient.getCity(bm_id);

        call.enqueue(new Callback<StateModel>() {
                         @Override

                         public void onResponse(Call<StateModel> call, Response<StateModel> response) {
                             if (!response.isSuccessful() || response.body() == null) {
                                 return;
                             }

                             cityList = response.body().getData();
                             cityAdapter = new ArrayAdapter<StateModel.Datum>(context, R.layout.spinner_layout, R.id.textview, cityList);

                             et_city.setAdapter(cityAdapter);

                             // When the new state's list does not contain citySelectedID, no
                             // setSelection happens and the spinner keeps its default first item.
                             for (int i = 0; i < cityList.size(); i++) {
                                 if (citySelectedID == cityList.get(i).getBmId()) {
                                     et_city.setSelection(i);
                                 } else {
                                     String myString = cityList.get(i).getBmId() + "," + citySelectedID;

                                 }
                             }
                             et_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                 @Override
                                 public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                     // cityId changes only here; it is the city value the update
                                     // sends.
                                     cityId = cityList.get(i).getBmId();
                                 }

                                 @Override
                                 public void onNothingSelected(AdapterView<?> adapterView) {

                                 }
                             });
                         }

                         @Override
                         public void onFailure(Call<StateModel> call, Throwable t) {

                         }
                     }
        );

    }
    private void getDetails() {
        // The dialog is hidden first thing in both callbacks.
        mActivity.showProgressDialog(mActivity);
        ApiInterface restClient = ApiClient.getClientCI().create(ApiInterface.class);
        // The profile is requested by the id stored under LOG_Must_Id.
        Call<ProfileStepsModel> call = restClient.getProfileALL(MySharedPreferences.getString(context, AppConstant.LOG_Must_Id));
        call.enqueue(new Callback<ProfileStepsModel>() {
                         @Override

                         public void onResponse(Call<ProfileStepsModel> call, Response<ProfileStepsModel> response) {

                             // Any exception while filling the form ends this block. Causes
                             // include a null body or an empty data list.
                             // The fields set so far remain, and the printed stack trace is the
                             // only trace.
                             try {
                                 mActivity.hideProgressDialog(mActivity);
                                 if (response.isSuccessful()) {
                                     ProfileStep1Fragment2.profileStepsModel = response.body();

                                     // Every field reads the first element of the data list.
                                     et_customer_name.setText(response.body().getData().get(0).getUserDetails().getName());
                                     et_address.setText(response.body().getData().get(0).getUserDetails().getPresent_address());
                                     et_designation.setText(response.body().getData().get(0).getUserDetails().getDesignationId());
                                     et_customer_email.setText(response.body().getData().get(0).getUserDetails().getEmailId());
                                     et_contact_person.setText(response.body().getData().get(0).getUserDetails().getBillContactPerson());
                                     et_CustomerMobile.setText(response.body().getData().get(0).getUserDetails().getMobNo());
                                     et_xp_id.setText(response.body().getData().get(0).getUserDetails().getXp_cid());
                                     et_pincode.setText(response.body().getData().get(0).getUserDetails().getPinCode());
                                     // An existing referral code is shown read-only; otherwise the user may enter one
                                     if(response.body().getData().get(0).getUserDetails().getReferralCode()!=null && !response.body().getData().get(0).getUserDetails().getReferralCode().equals("")) {
                                         et_refral_code.setText(response.body().getData().get(0).getUserDetails().getReferralCode());
                                         et_refral_code.setFocusable(false);
                                         // A read-only code gets the d_edit_blue background, and
                                         // an editable one gets d_edit_blue2.
                                         et_refral_code.setBackgroundDrawable(getResources().getDrawable(R.drawable.d_edit_blue));
                                     }
                                     else {
                                         // Marks the referral code as user-editable, so onClick
                                         // will send whatever is typed.
                                         flag=true;
                                         et_refral_code.setBackgroundDrawable(getResources().getDrawable(R.drawable.d_edit_blue2));
                                         et_refral_code.setFocusable(true);
                                         }
                                     // Both ids must be set before getState and getCity run,
                                     // because their loops match spinner items against them. A
                                     // non-numeric city or state string leaves the ids at their
                                     // previous values, and the spinners still load.
                                     try {
                                         citySelectedID = Integer.parseInt(response.body().getData().get(0).getUserDetails().getCity());
                                     } catch (NumberFormatException e) {
                                         e.printStackTrace();
                                     }
                                     try {
                                         StateSlectedId = Integer.parseInt(response.body().getData().get(0).getUserDetails().getState());
                                     } catch (NumberFormatException e) {
                                         e.printStackTrace();
                                     }
                                     // This parse has no local catch. A non-numeric category
                                     // throws into the outer catch, which skips documentDetails,
                                     // getState and getCategory for this response.
                                     if(response.body().getData().get(0).getUserDetails().getCustomerCategory()!=null){
                                     if(!response.body().getData().get(0).getUserDetails().getCustomerCategory().equals("")){
                                         categorySelectedId=Integer.parseInt(response.body().getData().get(0).getUserDetails().getCustomerCategory());
                                     }}

                                         documentDetails=response.body().getData().get(0).getDocumentDetails();
                                     // Both lookups are enqueued back to back, and their responses
                                     // may arrive in either order. They need only the ids set
                                     // above.
                                     getState();
                                     getCategory();
                                 }
                             } catch (Exception e) {
                                 e.printStackTrace();
                             }
                         }

                         @Override
                         public void onFailure(Call<ProfileStepsModel> call, Throwable t) {
                             // On a network failure only the dialog is closed, and the form stays
                             // empty.
                             mActivity.hideProgressDialog(mActivity);
                         }
                     }
        );

    }
    /**
     * Binds every form view and both buttons from the inflated layout. It must run before any
     * callback touches the fields.
     */
    private void getIds(View view) {
        nextBtn = view.findViewById(R.id.nextBtn);
        updateBtn=view.findViewById(R.id.updateBtn);
        et_customer_name=view.findViewById(R.id.et_customer_name);
        et_address=view.findViewById(R.id.et_address);
        et_xp_id=view.findViewById(R.id.et_xp_id);
        et_customer_email=view.findViewById(R.id.et_customer_email);
        et_CustomerMobile=view.findViewById(R.id.et_CustomerMobile);
        et_state=view.findViewById(R.id.et_state);
        et_city=view.findViewById(R.id.et_city);
        et_pincode=view.findViewById(R.id.et_pincode);
        et_contact_person=view.findViewById(R.id.et_contact_person);
        et_designation=view.findViewById(R.id.et_designation);
        et_refral_code=view.findViewById(R.id.et_refral_code);
        sp_category=view.findViewById(R.id.sp_category);
        nextBtn.setOnClickListener(this);
        updateBtn.setOnClickListener(this);

    }

    /**
     * Loads all states, preselects the saved state and attaches a listener. Each selection stores
     * stateId and triggers getCity for that state. The city spinner is filled only through this
     * chain.
     */
    private void getState() {
        ApiInterface restClient = ApiClient.getClientCI().create(ApiInterface.class);
        Call<StateModel> call = restClient.getState();
        call.enqueue(new Callback<StateModel>() {
                         @Override

                         public void onResponse(Call<StateModel> call, Response<StateModel> response) {
                             if (!response.isSuccessful() || response.body() == null) {
                                 return;
                             }
                             statelist = response.body().getData();
                             stateAdapter1 = new ArrayAdapter<StateModel.Datum>(context, R.layout.spinner_layout, R.id.textview, statelist);
                             et_state.setAdapter(stateAdapter1);

                             // Example: with StateSlectedId 7 and states [5, 7, 9], index 1 is
                             // selected, and the listener then loads the cities of state 7.
                             for (int i = 0; i < statelist.size(); i++) {
                                 if (StateSlectedId == statelist.get(i).getBmId()) {
                                     et_state.setSelection(i);
                                 } else {
                                     String myString = statelist.get(i).getBmId() + "," + StateSlectedId;

                                 }
                             }
                             // The preselection above also reaches this listener, so the saved
                             // state's cities load without a user action.
                             et_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                 @Override
                                 public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                     stateId = statelist.get(i).getBmId();
                                     getCity(statelist.get(i).getBmId());
                                 }

                                 @Override
                                 public void onNothingSelected(AdapterView<?> adapterView) {

                                 }
                             });
                         }

                         @Override
                         public void onFailure(Call<StateModel> call, Throwable t) {

                         }
                     }
        );

    }
/**
 * Ids last chosen in the city and state spinners. They stay 0 until a spinner listener fires, and
 * are what the update sends.
 */
private  int cityId,stateId;
    @Override
    public void onClick(View view) {
        // Replaces whatever is in ll_dashboard_container with step 2. Because the transaction is
        // on the back stack, Back returns to this form.
        if (view.getId() == R.id.nextBtn) {
            Bundle bundle = new Bundle();
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.ll_dashboard_container, new ProfileStep2Fragment());
            transaction.addToBackStack(null);
            transaction.commit();
        } else if (view.getId() == R.id.updateBtn) {
            // The request is built from the current field text and spinner ids, with no validation
            // before sending.
            mActivity.showProgressDialog(mActivity);
            HashMap<String, String> param = new HashMap<String, String>();
            // The user id here comes from the "userId" preference key, not the LOG_Must_Id key
            // used to load the profile.
            param.put("user_id", MySharedPreferences.getString(context, "userId"));
            param.put("name", et_customer_name.getText().toString());
            // Concatenating with an empty string turns the int ids into text; an unset id is sent
            // as "0".
            param.put("city", ""+cityId);
            param.put("state", ""+stateId);
            param.put("xp_cid", et_xp_id.getText().toString());
            param.put("pin", et_pincode.getText().toString());
            param.put("cperson", et_contact_person.getText().toString());
            param.put("customer_category", ""+category);
            // Without braces, only the next put depends on flag. Address and email are always
            // sent.
            if(flag)
            param.put("referral_code", et_refral_code.getText().toString());
            param.put("address", et_address.getText().toString());
            param.put("email_id", et_customer_email.getText().toString());
            ApiInterface restClient = ApiClient.getClientCI().create(ApiInterface.class);
            Call<SaveRatingModel> call = restClient.updateProfile(param);
            call.enqueue(new Callback<SaveRatingModel>() {
                             @Override

                             public void onResponse(Call<SaveRatingModel> call, Response<SaveRatingModel> response) {

                                 try {
                                     mActivity.hideProgressDialog(mActivity);
                                     // A non-success HTTP status shows nothing, and a null body
                                     // throws into the catch below.
                                     if (response.isSuccessful()) {
                                         if (response.body().getSucc()) {
                                             // Prefixing with "" turns the message into a string,
                                             // so a null message would show as the text "null".
                                             Toast.makeText(context, "" + response.body().getPublicMsg(), Toast.LENGTH_SHORT).show();
                                         } else {
                                             // On a failed update, the error codes are shown in
                                             // place of the public message.
                                             Toast.makeText(context, "" + response.body().getErrCodes(), Toast.LENGTH_SHORT).show();
                                         }
                                     }
                                 } catch (Exception e) {
                                     e.printStackTrace();
                                 }
                             }

                             @Override
                             public void onFailure(Call<SaveRatingModel> call, Throwable t) {
                                 // On a transport failure the dialog closes with no message to the
                                 // user.
                                 mActivity.hideProgressDialog(mActivity);
                             }
                         }
            );

        }

    }


}
