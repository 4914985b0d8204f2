/*
 * Collects a customer's details, contact person and communication address in a form, checks them,
 * and uploads them through ApiManager1. onCreateView inflates the layout and calls init. init
 * binds the views and fills the salutation spinners and the constitution spinner; the constitution
 * entries come from a ModelData object stored as JSON in shared preferences. init also wires the
 * back, date and submit handlers. Spinner choices are caught by onItemSelected into fields that
 * validation and the submit handler read. On a "00" status the returned customer id is saved, a
 * registered flag is set and WebViewActivity is opened; when it returns with request code 100, the
 * fragment is replaced by Fragment_Home.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.model.CONSTITUTION;
import com.selrelix.fastlane.bowser.model.ModelData;
import com.selrelix.fastlane.bowser.network.ApiManager1;
import com.selrelix.fastlane.bowser.network.model.ModelRequestXPCustomerDtls;
import com.selrelix.fastlane.bowser.network.model.ModelResponseXPCustomerDtls;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.SaveUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own spinner listener and date listener, so all three spinners report to
 * onItemSelected and the picker reports to onDateSet.
 */
public class UploadXpowerdataFragment extends Fragment implements AdapterView.OnItemSelectedListener, DatePickerDialog.OnDateSetListener {


    /**
     * Root of the inflated layout. onCreateView sets it before calling init, which looks up every
     * child view from it, so init cannot run earlier.
     */
    public  View view;
    /**
     * Shown while the upload is in flight and dismissed in both onResponse and onFailure.
     */
    public ProgressDialog dialog;

    public Spinner spinner_saluation,contactperson_saluation,constitution_spinner;
    public EditText edtcustname,edtnamoncard,edtDOb,edtPanNo,edtContactPersonname,edtMobileno
            ,edtEmailID,edtGSTno,edtFeetSize,edtOpeationArea,edtinsurancenomineename,
            edtCommAdd1,edtCommAdd2,edtCommAdd3,edtCommPincode,edtCommCity,edtCommEmailID,edtCommMobileno,edtCommState,edtCommdistrict
            ,edtTanNo,edtCommLocation;
    public Button btnSubmitXPowerReg;

    /**
     * Set only on API 26 and above, because LocalDate needs that level; on older devices it stays
     * null and only the text field holds the date.
     */
    public LocalDate birthDate;
    /**
     * Static, so every instance of this fragment shares one reference; each call to init reassigns
     * it from getInstance.
     */
    public static ApiManager1 apiManager1;

    public List<String> saluation;
    /**
     * Filled by onItemSelected. constitutuinID is the value mapped to the chosen constitution key
     * and stays null until the spinner reports a selection; validation puts the literal "1610"
     * first in its comparisons, so a null id just fails the match.
     */
    public String saluationcustomername,saluationcontactperson,constitutuinID;
    /**
     * Keys of the constitution object, in the order the object holds them; this list backs the
     * constitution spinner's adapter.
     */
    public List<String> constituArray=new ArrayList<>();
    public ArrayList<CONSTITUTION> constitutions=new ArrayList<>();
    public JsonObject constitutionObject;
    /**
     * Constitution JSON text with its outer brackets removed. init fills it and onItemSelected
     * parses it again to map the chosen key to its id.
     */
    public String jsonStr;
    public ImageView back_xpowerregister;

    public final void init() {

        spinner_saluation=(view).findViewById(R.id.spinner_saluation);
        spinner_saluation.setOnItemSelectedListener(this);
        contactperson_saluation=(view).findViewById(R.id.contactperson_saluation);
        contactperson_saluation.setOnItemSelectedListener(this);

        apiManager1=ApiManager1.getInstance();

        btnSubmitXPowerReg=view.findViewById(R.id.btnSubmitXPowerReg);

        edtcustname=view.findViewById(R.id.edtcustname);
        edtnamoncard=view.findViewById(R.id.edtnamoncard);
        constitution_spinner=view.findViewById(R.id.constitution_spinner);
        constitution_spinner.setOnItemSelectedListener(this);

        edtPanNo=view.findViewById(R.id.edtPanNo);
        edtContactPersonname=view.findViewById(R.id.edtContactPersonname);
        edtDOb=view.findViewById(R.id.edtDOb);
        edtMobileno=view.findViewById(R.id.edtMobileno);
        edtEmailID=view.findViewById(R.id.edtEmailID);
        edtGSTno=view.findViewById(R.id.edtGSTno);
        edtFeetSize=view.findViewById(R.id.edtFeetSize);
        edtOpeationArea=view.findViewById(R.id.edtOpeationArea);
        edtinsurancenomineename=view.findViewById(R.id.edtinsurancenomineename);
        edtCommAdd1=view.findViewById(R.id.edtCommAdd1);
        edtCommAdd2=view.findViewById(R.id.edtCommAdd2);
        edtCommAdd3=view.findViewById(R.id.edtCommAdd3);
        edtCommPincode=view.findViewById(R.id.edtCommPincode);
        edtCommCity=view.findViewById(R.id.edtCommCity);
        edtCommEmailID=view.findViewById(R.id.edtCommEmailID);
        edtCommMobileno=view.findViewById(R.id.edtCommMobileno);
        edtCommState=view.findViewById(R.id.edtCommState);
        edtCommdistrict=view.findViewById(R.id.edtCommdistrict);
        edtCommLocation=view.findViewById(R.id.edtCommLocation);
        back_xpowerregister=view.findViewById(R.id.back_xpowerregister);
        edtTanNo=view.findViewById(R.id.edtTanNo);

        // One list backs both salutation spinners, but each spinner gets its own adapter; a
        // spinner usually reports its first item on first layout, so both salutations start as
        // "Mr".
        saluation = new ArrayList<>();
        saluation.add("Mr");
        saluation.add("M/s");
        saluation.add("Ms");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, saluation);
        spinner_saluation.setAdapter(dataAdapter);

        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, saluation);
        contactperson_saluation.setAdapter(dataAdapter2);

        back_xpowerregister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When more than one entry is on the back stack, only this screen is popped;
                // otherwise the activity's own back handling runs.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });


        edtDOb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog();
            }
        });

        // The ModelData object is saved as JSON under "MyObject". When the key is missing, Gson
        // parses the empty default to null, the else branch only logs, and the constitution
        // spinner stays empty.
        SharedPreferences settings = getContext().getSharedPreferences(SaveUtils.preferenceName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String json = settings.getString("MyObject", "");
        ModelData obj = gson.fromJson(json, ModelData.class);

        if (obj !=null && !obj.equals("")) {
            // Serializes the constitution value back to JSON text so that its keys and values can
            // be read generically.
            jsonStr = new Gson().toJson(obj.getConstitution());

            Log.i("CKM=>FAA", jsonStr);

            // Drops the first and last characters. This expects a one-element array: text like
            // [{"K":"V"}] becomes {"K":"V"}, which parses as a single object with key K and id V.
            jsonStr=jsonStr.substring(1, jsonStr.length() -1);

            Log.i("CKM=>FAA1", jsonStr);

            JsonParser parser = new JsonParser();
            JsonElement el = parser.parse(jsonStr);
            constitutionObject = el.getAsJsonObject(); //convert to object

            //Get all keys
            constituArray.clear();
            // Each key becomes one spinner entry; its value is not kept here but is looked up from
            // jsonStr when the entry is chosen.
            Iterator it=constitutionObject.entrySet().iterator();
            while(it.hasNext()){
                Map.Entry entry=(Map.Entry<String, JsonElement>)it.next();
                Log.i("KEYS", (String) entry.getKey());
                constituArray.add((String) entry.getKey());
            }

            Log.i("CKM=>ARRAYCONSTIT", ""+constituArray.size());

            ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_spinner_item, constituArray);
            constitution_spinner.setAdapter(dataAdapter1);



        }
        else{
            Log.i("CKM=>NULL", "Null");
        }

        btnSubmitXPowerReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing is built or sent unless every field check passes; validation has already
                // shown its own message for the first failing field.
                if(validation()){
                    ModelRequestXPCustomerDtls modelData = new ModelRequestXPCustomerDtls();
                    // Customer and form IDs come from preferences and fall back to an empty string
                    // when they are not stored. The sign-on saves the customer id as CUSTOMERID_LOGIN,
                    // and the password and M-PIN logins save it as customer_id.
                    modelData.setCustID(SaveUtils.getStringValue(SaveUtils.preferenceName,getActivity(),SaveUtils.CUSTOMERID_LOGIN,
                            SaveUtils.getStringValue(SaveUtils.preferenceName,getActivity(),SaveUtils.customer_id,"")));
                    modelData.setSaluation(saluationcustomername);
                    modelData.setCustomerName(edtcustname.getText().toString());
                    modelData.setNameOnCard(edtnamoncard.getText().toString());
                    modelData.setConstitution(constitutuinID);
                    modelData.setPan(edtPanNo.getText().toString());
                    modelData.setDob(edtDOb.getText().toString());
                    modelData.setContactPersonSaluation(saluationcontactperson);
                    modelData.setContactPersonName(edtContactPersonname.getText().toString());
                    modelData.setContactPersonMobile(edtMobileno.getText().toString());
                    modelData.setContactPersonEmail(edtEmailID.getText().toString());
                    modelData.setIoclFormId(SaveUtils.getStringValue(SaveUtils.preferenceName,getActivity(),SaveUtils.IOCLFORMID,""));
                    modelData.setGst(edtGSTno.getText().toString());
                    modelData.setTotalFeetSize(edtFeetSize.getText().toString());
                    modelData.setOperationArea(edtOpeationArea.getText().toString());
                    modelData.setInsuranceNominee(edtinsurancenomineename.getText().toString());
                    modelData.setCommunicationAdd1(edtCommAdd1.getText().toString());
                    modelData.setCommunicationAdd2(edtCommAdd2.getText().toString());
                    modelData.setCommunicationAdd3(edtCommAdd3.getText().toString());
                    modelData.setCommunicationPincode(edtCommPincode.getText().toString());
                    modelData.setCommunicationCity(edtCommCity.getText().toString());
                    modelData.setCommunicationEmail(edtCommEmailID.getText().toString());
                    modelData.setCommunicationState(edtCommState.getText().toString());
                    modelData.setCommunicationDistrict(edtCommdistrict.getText().toString());
                    modelData.setCommunicationMobile(edtCommMobileno.getText().toString());
                    modelData.setCommunicationLocation(edtCommLocation.getText().toString());
                    modelData.setTan(edtTanNo.getText().toString());

                    // ProgressDialog.show already displays the dialog. Making it non-cancelable
                    // stops the user from dismissing it before a callback arrives.
                    dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
                    dialog.setCancelable(false);
                    dialog.show();

                    Log.i("CKM=>UPLOADXPOWERDATA", "" + modelData);

                    apiManager1.uploadUserDetails(modelData, new Callback<ModelResponseXPCustomerDtls>() {
                        @Override
                        public void onResponse(Call<ModelResponseXPCustomerDtls> call, Response<ModelResponseXPCustomerDtls> response) {
                            dialog.dismiss();
                            // A response without a body shows a generic message. The isAdded check
                            // skips the dialog when the fragment has left its activity.
                            if (response.body() == null) {
                                if (isAdded()) {
                                    ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong ");
                                }
                                return;
                            }

                            // Only "00" counts as success. The id returned here is stored and also
                            // passed to the web view as XTRAPOWERID.
                            if(response.body().getStatusCode().equalsIgnoreCase("00")){

                                Log.i("AccountLinkURL",response.body().getAccountLinkingURL());
                                Log.i("PartnerCustomerID",response.body().getIOCLCustomerID());
                                Log.i("NameONCard",response.body().getNameOnCard());
                                Log.i("Mobile",response.body().getMobile());
                                Log.i("Email",response.body().getEmail());
                                Log.i("PartnerReference",response.body().getIOCLReference());
                                Log.i("Message",response.body().getMessage());
                                Log.i("StatusCode",response.body().getStatusCode());

                                // Saves the returned customer id and marks the user as registered
                                // in the same preferences file the rest of the app reads.
                                SaveUtils.saveStringValue(SaveUtils.preferenceName,getActivity(),SaveUtils.xPowerID,response.body().getIOCLCustomerID());
                                SaveUtils.saveBooleanValue(SaveUtils.preferenceName,getActivity(),SaveUtils.is_xpower_user_register,true);

                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                intent.putExtra("TRANTYPE", "ACCOUNT");
                                intent.putExtra("XTRAPOWERID", response.body().getIOCLCustomerID());
                                // Request code 100 is the one onActivityResult matches to move on
                                // to the home screen.
                                startActivityForResult(intent,100);

                            }
                            else if(response.body().getMessage().equalsIgnoreCase("null")){
                                ConstantDeclaration.showMessageDialog(getActivity(),response.body().getMessage());
                            }
                            else if(response.body().getStatusCode().equalsIgnoreCase("01")){
                                ConstantDeclaration.showMessageDialog(getActivity(),response.body().getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<ModelResponseXPCustomerDtls> call, Throwable t) {
                            // Network or conversion failures all show the same timeout message;
                            // the progress dialog is dismissed first in either case.
                            dialog.dismiss();
                            if (isAdded()) {
                                ConstantDeclaration.showMessageDialog(getActivity(), "Request timed out \n please try again ");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Rejects a date after today by comparing year, then month, then day; today itself passes.
     * Month is zero-based, as the picker gives it. Example: in month index 5 of the current year,
     * picking index 6 of the same year fails at the second check, shows a toast and returns false.
     */
    public boolean isEventDateSelectedValid(int year,
                                            int monthOfYear,
                                            int dayOfMonth) {

        Calendar calendar = Calendar.getInstance();
        int selectedYear = calendar.get(Calendar.YEAR);
        int selectedMonth = calendar.get(Calendar.MONTH);
        int selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        if (year > selectedYear) {
            shortToast(getString(R.string.date_invalid_err_msg));
        } else if (monthOfYear > selectedMonth && year == selectedYear) {
            shortToast(getString(R.string.date_invalid_err_msg));
        } else if (dayOfMonth > selectedDay && year == selectedYear && monthOfYear == selectedMonth) {
            shortToast(getString(R.string.date_invalid_err_msg));
        } else {
            return true;
        }
        return false;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return with code 100 replaces this screen with the home screen, whatever the result
        // code; other request codes do nothing.
        switch (requestCode) {
            case 100:
                replaceScreen(new Fragment_Home());
        }
    }

    /**
     * Inflates without attaching to the container, because the fragment manager attaches the
     * returned view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(
                R.layout.fragment_upload_xpowerdata, container, false);
        init();
        return view;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {


        if (isEventDateSelectedValid(year, month, dayOfMonth)) {
            // The picker's month is zero-based, so it is made one-based only after validation,
            // which expects the raw value.
            month = month + 1;
            DecimalFormat mFormat = new DecimalFormat("00", DecimalFormatSymbols.getInstance(Locale.US));
            if (Build.VERSION.SDK_INT >= 26) {
                birthDate = LocalDate.of(year, month, dayOfMonth);
            }
            // Two-digit day and month in US digits give dd/MM/yyyy; day 5, month index 2 gives
            // "05/03/" followed by the year. Clearing the error removes the DOB message that
            // validation may have set.
            edtDOb.setText(mFormat.format(dayOfMonth) + "/" + mFormat.format(month) + "/" + year);
            edtDOb.setError(null);

        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Spinners are told apart by view id, because one listener serves all three.
        int viewId = parent.getId();
        if (viewId == R.id.spinner_saluation) {
            saluationcustomername = parent.getItemAtPosition(position).toString();
            Log.i("CKM=>SALUATIONSPINNER", saluationcustomername);

        } else if (viewId == R.id.contactperson_saluation) {
            saluationcontactperson = parent.getItemAtPosition(position).toString();
            Log.i("CKM=>saluationcontactperson", saluationcontactperson);

        } else if (viewId == R.id.constitution_spinner) {
            String selectedConstitution=parent.getItemAtPosition(position).toString();
            JSONObject jsonData = null;

            try {
                // Looks up the chosen key in the constitution object. If the key is absent,
                // getString throws, the exception is only logged, and constitutuinID keeps its
                // previous value.
                jsonData = new JSONObject(jsonStr);
                String ConstID = jsonData.getString(selectedConstitution);
                constitutuinID=ConstID;
            } catch (JSONException e) {
                Log.d("Error", e.toString());
            }
        }
    }

    /**
     * Puts the given fragment in R.id.container under the tag "first" and adds it to the back
     * stack, so back returns to the screen it replaced.
     */
    public void replaceScreen(Fragment fragment) {

        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Replace whatever is in the container view with this fragment,
        // and add the transaction to the back stack so the user can navigate
        // back
        ft.replace(R.id.container, fragment, "first");
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.addToBackStack("first");
        // Commit the transaction
        ft.commit();
    }

    public void shortToast(String msg) {

        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens on today's date with today as the latest selectable day; onDateSet still runs
     * isEventDateSelectedValid as a second check.
     */
    public final void showDatePickerDialog() {

        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        datePickerDialog.show();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Checks fields in a fixed order and stops at the first failure, showing a toast and, for most
     * fields, an inline error; returns true only when every check passes.
     */
    public boolean validation() {

        if (TextUtils.isEmpty(edtcustname.getText().toString())) {

            edtcustname.setFocusableInTouchMode(true);
            shortToast("Please enter customer name");
            edtcustname.setError("Please enter customer name");
            return false;

        } else if (TextUtils.isEmpty(edtnamoncard.getText().toString())) {

            edtnamoncard.setFocusableInTouchMode(true);
            shortToast("Please enter card name");
            edtnamoncard.setError("Please enter card name");
            return false;

        }
        else if (TextUtils.isEmpty(edtPanNo.getText().toString()) && !"1610".equalsIgnoreCase(constitutuinID)) {
            shortToast("Please enter pan no");
            return false;
        }
        else if (TextUtils.isEmpty(edtDOb.getText().toString())) {

            edtDOb.setFocusableInTouchMode(true);
            shortToast("Please select DOB");
            edtDOb.setError("Please select DOB");
            return false;

        }
        else if (TextUtils.isEmpty(edtContactPersonname.getText().toString())) {

            edtContactPersonname.setFocusableInTouchMode(true);
            edtContactPersonname.setError("Please enter contact person name");
            shortToast("Please enter contact person name");
            return false;

        }
        else if (TextUtils.isEmpty(edtMobileno.getText().toString()) ||
                edtMobileno.getText().toString().length() < 10) {

            edtMobileno.setFocusableInTouchMode(true);
            shortToast("Please enter person mobile no");
            edtMobileno.setError("Please enter person mobile no");
            return false;

        }
        else if (TextUtils.isEmpty(edtCommAdd1.getText().toString())) {

            edtCommAdd1.setFocusableInTouchMode(true);
            shortToast("Please enter communication address1");
            edtCommAdd1.setError("Please enter communication address1");
            return false;

        }
        else if (TextUtils.isEmpty(edtCommPincode.getText().toString()) ||
                edtCommPincode.getText().toString().length() < 6) {

            edtCommPincode.setFocusableInTouchMode(true);
            shortToast("Please enter pincode");
            edtCommPincode.setError("Please enter pincode");
            return false;

        }
        else if (TextUtils.isEmpty(edtCommCity.getText().toString())) {

            edtCommCity.setFocusableInTouchMode(true);
            shortToast("Please enter city");
            edtCommCity.setError("Please enter city");
            return false;
        }
        else if (TextUtils.isEmpty(edtCommMobileno.getText().toString()) ||
                edtCommMobileno.getText().toString().length() < 10) {

            edtCommMobileno.setFocusableInTouchMode(true);
            edtCommMobileno.setError("Please enter communication mobile no");
            shortToast("Please enter communication mobile no");
            return false;

        }
        else if (TextUtils.isEmpty(edtTanNo.getText().toString()) && "1610".equalsIgnoreCase(constitutuinID)) {
            shortToast("Please enter tan no");
            return false;
        }


        return true;

    }
}
