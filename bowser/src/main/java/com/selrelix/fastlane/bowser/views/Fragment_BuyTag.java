/*
 * Shows a tag purchase form. It parses a JSON array of tag types passed in the fragment arguments
 * into parallel lists and fills a spinner with their names. It recomputes the amount, CGST, SGST
 * and total each time the quantity text changes, using the row at the selected spinner position.
 * On submit it starts Fragment_AddMoneyNxtScn as an activity with the total, tag id and quantity.
 * setUpWidgets must run before parseJson, because it reads the argument string and finds the
 * spinner that parseJson fills.
 */
package com.selrelix.fastlane.bowser.views;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.ConnectionDetector;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.SaveUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the submit button and both radio buttons, and dispatches on the
 * view id.
 */
public class Fragment_BuyTag extends Fragment implements View.OnClickListener {
    public View rootView;
    public ImageView back;
    public Bundle b;
    /**
     * Raw JSON array text taken from the "TagList" argument. parseJson expects every element to
     * carry Tag_ID, name, Rate, GST, SGST and CGST.
     */
    public String strTagList;
    public Spinner spinTagList;
    public ArrayAdapter<String> adapter;
    public TextView tvFromName,tvTo,tvDate,tvNoOfTag,tvAmount,tvCGST,tvSGST,tvTotal;
    public EditText etTagQty;
    public RadioButton rbOnline,rbWallet;
    public TextView btnSubmit;
    /**
     * Hold the last values the quantity watcher computed, formatted with grouping commas.
     * strTotal, strNoTag and strTagID are sent as extras on submit.
     */
    public String strTagID,strNoTag,strAmnt,strCGST,strSGST,strTotal;
    // Position of the tag type currently selected in the spinner
    public int i;
    public DecimalFormat formatDec;
    /**
     * These lists run in parallel, with one entry per JSON element at the same index, so a spinner
     * position indexes all of them. Values are stored as strings and parsed to double when needed.
     */
    public ArrayList alTagID = new ArrayList();
    public ArrayList alName = new ArrayList();
    public ArrayList alRate = new ArrayList();
    public ArrayList alCgst = new ArrayList();
    public ArrayList alSgst = new ArrayList();
    public ArrayList alGst = new ArrayList();
    public ConnectionDetector cd;
    public Boolean isInternetPresent = false;
    public Intent intent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment__buy_tag,container,false);

        // setUpWidgets loads strTagList and spinTagList, both of which parseJson needs.
        setUpWidgets();
        parseJson();
        return rootView;
    }

    /**
     * A missing key or malformed text throws inside the try. The exception is printed and the
     * adapter is never attached, so the spinner stays empty. The lists keep whatever was added
     * before the failure.
     */
    public final void parseJson() {
        try {

            JSONArray jsonArray = new JSONArray(strTagList);

            // This loop variable shadows the field i, so the field keeps its selection value.
            for (int i=0; i<jsonArray.length(); i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // toString turns numeric JSON values into text, for example a Rate of 100 becomes
                // "100", which the quantity watcher parses back with Double.parseDouble.
                alTagID.add(jsonObject.get("Tag_ID").toString());
                alName.add(jsonObject.get("name").toString());
                alRate.add(jsonObject.get("Rate").toString());
                alGst.add(jsonObject.get("GST").toString());
                alSgst.add(jsonObject.get("SGST").toString());
                alCgst.add(jsonObject.get("CGST").toString());
                if (Log.debugMode.equals("true")){
                    Log.e("TransID",""+jsonObject.get("name").toString());
                }
            }

            // The adapter is backed by alName, so spinner positions line up with the indices of
            // the other lists.
            adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_textview_center,android.R.id.text1,alName);
            adapter.setDropDownViewResource(R.layout.custom_spinner);
            spinTagList.setAdapter(adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void setUpWidgets() {
        // Window.setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }
        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConstantDeclaration.hideKeyboard(getActivity(),
                        getActivity(),
                        rootView);
                // Pops this fragment when there is more than one back stack entry. Otherwise it
                // lets the activity handle back.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });

        // Today's local date, shown as year-month-day.
        String sysDate_String = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        // Two decimals with thousands grouping, so 1234.5 becomes "1,234.50".
        formatDec = new DecimalFormat("#,##0.00");

        // The fragment must be created with arguments. A null bundle would throw on getString
        // here.
        b = getArguments();
        strTagList = b.getString("TagList");

        spinTagList = rootView.findViewById(R.id.spinTagList);

        tvFromName = rootView.findViewById(R.id.tvFromName);
        tvFromName.setText(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.first_name,null)
                +" "+SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.last_name,null));

        tvTo = rootView.findViewById(R.id.tvTo);
        tvDate = rootView.findViewById(R.id.tvDate);
        tvDate.setText(sysDate_String);
        tvNoOfTag = rootView.findViewById(R.id.tvNoOfTag);
        tvAmount = rootView.findViewById(R.id.tvAmount);
        tvCGST = rootView.findViewById(R.id.tvCGST);
        tvSGST = rootView.findViewById(R.id.tvSGST);
        tvTotal = rootView.findViewById(R.id.tvTotal);
        etTagQty = rootView.findViewById(R.id.etTagQty);
        rbOnline = rootView.findViewById(R.id.rbOnline);
        rbOnline.setOnClickListener(this);
        rbWallet = rootView.findViewById(R.id.rbWallet);
        rbWallet.setOnClickListener(this);

        // Start at zero until a quantity is typed.
        tvNoOfTag.setText("0");
        tvTotal.setText(getResources().getString(R.string.rup_sym)+" 0.00");
        tvAmount.setText(getResources().getString(R.string.rup_sym)+" 0.00");
        tvCGST.setText(getResources().getString(R.string.rup_sym)+" 0.00");
        tvSGST.setText(getResources().getString(R.string.rup_sym)+" 0.00");

        etTagQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Read from the field rather than s, so the spinner path, which re-sets the same
                // text, reads the current value.
                strNoTag = etTagQty.getText().toString().trim();
                try {

                    // Empty or whitespace-only input takes the else branch and shows zeros.
                    if (!strNoTag.equalsIgnoreCase("")
                            && !strNoTag.equalsIgnoreCase(" ")
                            && !strNoTag.isEmpty()
                            && strNoTag != null){

                        tvNoOfTag.setText(etTagQty.getText().toString().trim());

                        // Each value is the per-tag figure at spinner position i times the
                        // quantity. Totals are recomputed when the quantity text changes; selecting
                        // another tag updates i and re-sets the quantity text to refresh them.
                        strAmnt = formatDec.format(Double.parseDouble(alRate.get(i).toString())
                                * Double.parseDouble(etTagQty.getText().toString().trim()));

                        strCGST = formatDec.format(Double.parseDouble(alCgst.get(i).toString())
                                * Double.parseDouble(etTagQty.getText().toString().trim()));

                        strSGST = formatDec.format(Double.parseDouble(alSgst.get(i).toString())
                                * Double.parseDouble(etTagQty.getText().toString().trim()));

                        tvAmount.setText(getResources().getString(R.string.rup_sym)+" "+strAmnt);
                        tvCGST.setText(getResources().getString(R.string.rup_sym)+" "+strCGST);
                        tvSGST.setText(getResources().getString(R.string.rup_sym)+" "+strSGST);

                        // The commas are stripped because Double.parseDouble rejects grouped text
                        // such as "1,200.00". For example, rate 100, CGST 9, SGST 9 and quantity 2
                        // give 200.00 + 18.00 + 18.00 = total 236.00.
                        strTotal = String.valueOf(formatDec.format(Double.parseDouble(strAmnt.replace(",",""))
                                + Double.parseDouble(strCGST.replace(",",""))
                                + Double.parseDouble(strSGST.replace(",", ""))));

                        tvTotal.setText(getResources().getString(R.string.rup_sym)+" "+strTotal);
                    } else {
                        tvNoOfTag.setText("0");
                        tvAmount.setText(getResources().getString(R.string.rup_sym)+" 0.00");
                        tvCGST.setText(getResources().getString(R.string.rup_sym)+" 0.00");
                        tvSGST.setText(getResources().getString(R.string.rup_sym)+" 0.00");
                        tvTotal.setText(getResources().getString(R.string.rup_sym)+" 0.00");
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    etTagQty.setText("");
                    tvNoOfTag.setText("0");
                    tvAmount.setText(getResources().getString(R.string.rup_sym)+" 0.00");
                    tvCGST.setText(getResources().getString(R.string.rup_sym)+" 0.00");
                    tvSGST.setText(getResources().getString(R.string.rup_sym)+" 0.00");
                    tvTotal.setText(getResources().getString(R.string.rup_sym)+" 0.00");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        spinTagList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // i is updated before the text is re-set, so the recomputation triggered by
                // setText uses the new tag's rates.
                i = position;
                strTagID = alTagID.get(position).toString();
                // Setting the same text fires onTextChanged and refreshes the totals. setText
                // resets the cursor, so the next line moves it back to the end.
                etTagQty.setText(etTagQty.getText().toString());
                etTagQty.setSelection(etTagQty.getText().length());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnSubmit:
                // Only emptiness is checked here. A quantity of "0" passes, and the total sent is
                // then "0.00".
                if (etTagQty.getText().toString().trim().isEmpty()){
                    ConstantDeclaration.showMessageDialog(getActivity(), "Please enter tag quantity !");
                } else {
                    // The connection is checked before leaving the screen. When it fails, the user
                    // stays on the form with a message.
                    cd = new ConnectionDetector(getActivity());
                    isInternetPresent = cd.isConnectingToInternet();
                    try {
                        if (isInternetPresent) {
                            // AMOUNT carries strTotal with its grouping commas, for example
                            // "1,236.00". MODE is sent empty.
                            intent = new Intent(getActivity(), Fragment_AddMoneyNxtScn.class);
                            intent.putExtra("WHICHSCREEN","BUYTAG");
                            intent.putExtra("AMOUNT",strTotal);
                            intent.putExtra("MODE","");
                            intent.putExtra("TAGTYPE",strTagID);
                            intent.putExtra("QUANTITY",strNoTag);
                            startActivity(intent);
                            // Finishing the host activity means pressing back from the next screen
                            // does not return to this form.
                            getActivity().finish();
                        } else {
                            ConstantDeclaration.showMessageDialog(getActivity(), "No internet connection !");
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.rbOnline:
                // The radio buttons only swap their own drawables. Nothing else in this class
                // reads which one is chosen.
                rbOnline.setButtonDrawable(getResources().getDrawable(R.drawable.radio_select));
                rbWallet.setButtonDrawable(getResources().getDrawable(R.drawable.radio_unselect));
                break;
            case R.id.rbWallet:
                rbWallet.setButtonDrawable(getResources().getDrawable(R.drawable.radio_select));
                rbOnline.setButtonDrawable(getResources().getDrawable(R.drawable.radio_unselect));
                break;
        }
    }
}
