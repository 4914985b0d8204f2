/*
 * Collects a four-digit transaction PIN twice and sends it to a server. Digits go into one hidden
 * field. onTextChanged copies them one per box into four masked boxes, and afterTextChanged keeps
 * the full entry in strMPIN. The static step counter i drives onClick. At step 0 it saves the
 * entry in strVerify. At step 1 it compares the new entry with strVerify and, on a match, starts
 * SetTPIN. SetTPIN builds an encrypted request off the UI thread and reads status and error from
 * the reply; onPostExecute then either opens the success screen or resets the form to step 0.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConnectionDetector;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * The fragment is its own click, focus, key and text listener, so one instance handles every input
 * event on the PIN screen.
 */
public class Fragment_TPIN extends Fragment implements OnClickListener, OnFocusChangeListener, OnKeyListener, TextWatcher
{
    /**
     * The four visible boxes each show a single digit. They never keep focus, because
     * onFocusChange sends it to mPinHiddenEditText.
     */
    public EditText edtPinForTxn1;
    public EditText edtPinForTxn2;
    public EditText edtPinForTxn3;
    public EditText edtPinForTxn4;
    /**
     * Holds the real typed entry. Its text length, from 0 to 4, decides which visible box
     * onTextChanged and onKey update.
     */
    public EditText mPinHiddenEditText;

    public TextView btnSubmit;
    /**
     * Set only in afterTextChanged, so it stays null until the hidden field first changes; onClick
     * checks for that null.
     */
    public String strMPIN;
    public TextView tvTitle;
    // 0 = choosing the T-PIN, 1 = re-entering it for confirmation
    public static int i;
    public ConnectionDetector cd;
    public String mobileNo;
    /**
     * The first entry, saved at step 0 and compared with strMPIN at step 1.
     */
    public String strVerify;
    public Boolean isInternetPresent = false;
    public View rootView;
    /**
     * Arguments handed to the success screen in onPostExecute.
     */
    public Bundle b;
    public ImageView back;

    public Fragment_TPIN()
    {
        // Required empty public constructor
    }

    @Override
    public void onClick(View view)
    {
        // Only the submit button is routed here; the back arrow has its own listener in
        // setUpWidgets.
        switch (view.getId())
        {
            case R.id.btnSubmit:
                try
                {
                    if (strMPIN != null)
                    {
                        if (i == 0)
                        {

                            // Step 0 needs at least four characters. For example, "123" keeps the
                            // step at 0 and shows the message.
                            if(strMPIN.length() < 4){
                                ConstantDeclaration.showMessageDialog(getActivity(), "Please re-enter T-PIN.");
                            }
                            else
                            {
                                // Clearing mPinHiddenEditText below also fires onTextChanged with
                                // length 0, so the old entry is wiped before step 1 starts.
                                strVerify = strMPIN;
                                i++;
                                tvTitle.setText("Re-enter your T-PIN");
                                btnSubmit.setText("SUBMIT");
                                edtPinForTxn1.setText("");
                                edtPinForTxn2.setText("");
                                edtPinForTxn3.setText("");
                                edtPinForTxn4.setText("");
                                mPinHiddenEditText.setText("");
                            }
                        }
                        else if (i == 1)
                        {

                            // An entry of three or more characters passes this check and goes on
                            // to the equality test. Because strVerify always has at least four
                            // characters, a three-character entry ends up in the mismatch branch.
                            if(strMPIN.length() < 3){
                                ConstantDeclaration.showMessageDialog(getActivity(), "Please re-enter T-PIN.");
                            }
                            else if (!strMPIN.equals(strVerify))
                            {
                                // On a mismatch the user goes back to step 0 and must choose the
                                // PIN again, not just re-enter it.
                                ConstantDeclaration.showMessageDialog(getActivity(), "Re- Entered T-PIN Mismatched.");
                                i--;
                                tvTitle.setText("Choose your T-PIN");
                                btnSubmit.setText("CONTINUE");
                                edtPinForTxn1.setText("");
                                edtPinForTxn2.setText("");
                                edtPinForTxn3.setText("");
                                edtPinForTxn4.setText("");
                                mPinHiddenEditText.setText("");
                            }
                            else
                            {
                                // execute returns at once, so i is back to 0 while the request is
                                // still running; onPostExecute sets it to 0 again on success.
                                new SetTPIN().execute();
                                i--;
                            }
                        }
                    }
                    else
                    {
                        ConstantDeclaration.showMessageDialog(getActivity(), "Please enter T-PIN.");
                    }
                }
                catch (Exception e)
                {
                }
                break;
            default:
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment__tpin, container,
                false);

        // i is static, so a new screen starts again at the choose step.
        i = 0;
        // setUpWidgets looks up every view in rootView, so rootView must be inflated before this
        // call.
        setUpWidgets();


        return rootView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        // All four boxes do the same thing: when a box gains focus, focus and the keyboard move to
        // the hidden field, so typing always lands there.
        final int id = v.getId();
        switch (id) {
            case R.id.et1:
                    if (hasFocus) {
                        setFocus(mPinHiddenEditText);
                        showSoftKeyboard(mPinHiddenEditText);
                    }
                break;
            case R.id.et2:
                    if (hasFocus) {
                        setFocus(mPinHiddenEditText);
                        showSoftKeyboard(mPinHiddenEditText);
                    }
                break;
            case R.id.et3:
                    if (hasFocus) {
                        setFocus(mPinHiddenEditText);
                        showSoftKeyboard(mPinHiddenEditText);
                    }
                break;
            case R.id.et4:
                    if (hasFocus) {
                        setFocus(mPinHiddenEditText);
                        showSoftKeyboard(mPinHiddenEditText);
                    }
                break;

            default:
                break;
        }

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event)
    {

        // Only the key-down half of a press is handled, so one press deletes one digit.
        if (event.getAction() == KeyEvent.ACTION_DOWN)
        {
            // The boxes also have this key listener, but only the hidden field handles delete.
            // Other keys and views return false and keep their default handling.
            if (v.getId() == R.id.mPinHiddenEditText)
            {
                if (keyCode == KeyEvent.KEYCODE_DEL)
                {
                    // Clears the box that shows the last digit. For example, length 3 clears box 3
                    // before the third character is removed.
                    if (mPinHiddenEditText.getText().length() == 4)
                        edtPinForTxn4.setText("");
                    else if (mPinHiddenEditText.getText().length() == 3)
                        edtPinForTxn3.setText("");
                    else if (mPinHiddenEditText.getText().length() == 2)
                        edtPinForTxn2.setText("");
                    else if (mPinHiddenEditText.getText().length() == 1)
                        edtPinForTxn1.setText("");

                    // Drops the last character and moves the cursor to the end. An empty field is
                    // left unchanged.
                    if (mPinHiddenEditText.length() > 0)
                    {
                        mPinHiddenEditText.setText(mPinHiddenEditText.getText().subSequence(0,
                                mPinHiddenEditText.length() - 1));
                        mPinHiddenEditText.setSelection(mPinHiddenEditText.length());
                    }

                    // Returning true consumes the delete so the EditText does not remove a second
                    // character itself.
                    return true;
                }

            }
        }
        return false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

        // Only the box at position length gets the new character, and the later boxes are cleared.
        // For example, "12" puts "2" in box 2 and clears boxes 3 and 4, while box 1 keeps "1".
        // Length 0 clears only box 1, and a length above 4 matches no branch.
        if (s.length() == 0)
            edtPinForTxn1.setText("");
        else if (s.length() == 1)
        {
            String each = ""+s.charAt(0);
            //we have to do this to put string, else it will take as character
            edtPinForTxn1.setText(each);
            edtPinForTxn2.setText("");
            edtPinForTxn3.setText("");
            edtPinForTxn4.setText("");
        }
        else if (s.length() == 2)
        {
            String each = ""+s.charAt(1);
            edtPinForTxn2.setText(each);
            edtPinForTxn3.setText("");
            edtPinForTxn4.setText("");
        }
        else if (s.length() == 3)
        {
            String each = ""+s.charAt(2);
            edtPinForTxn3.setText(each);
            edtPinForTxn4.setText("");
        }
        else if (s.length() == 4)
        {
            String each = ""+s.charAt(3);
            edtPinForTxn4.setText(each);
            // The fourth digit completes the PIN, so the keyboard is hidden.
            hideSoftKeyboard(edtPinForTxn4);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // This runs after onTextChanged, so strMPIN always holds the whole current text of the
        // hidden field.
        strMPIN = s.toString();
    }

    /**
     * The shared fields pass results between steps. doInBackground fills status and errormsg on a
     * worker thread, and onPostExecute reads them on the UI thread.
     */
    public class SetTPIN extends AsyncTask<String, Void, String> {


        public ProgressDialog dialog;
        public String jsonStr;
        public String status;
        public String errormsg;
        /**
         * doInBackground extends this base address with the mobile number and the encrypted
         * message.
         */
        public String URL = ConstantDeclaration.url+"?TxnType=SETTPIN";
        public String MESSAGE;
        /**
         * The timestamp is taken when the task is created in onClick, not when the request is
         * sent. Its format is year-month-day hours:minutes:seconds.milliseconds in the US locale.
         */
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());

        private SetTPIN() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // The dialog cannot be cancelled, so it blocks further taps until onPostExecute
                // dismisses it. Errors here, such as a detached activity, are ignored.
                dialog = ProgressDialog.show(getActivity(), "",
                        getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            }
            catch(Exception e)
            {

            }

        }

        @Override
        public String doInBackground(String... params) {
            String result = null;
            try
            {
                ServiceHandler sh = new ServiceHandler();


                //Working with Mobile Number and TPIN
//              Creating URL
                try {
                    // The plaintext is MOBILENO=...|TPIN=...|TDTSM=..., encrypted with the
                    // transaction key read from SaveUtils, while the mobile number is also sent as
                    // a plain query parameter. If encrypt throws, the assignment never happens and
                    // URL keeps only its TxnType part.
                    URL = URL + "&MOBILENO=" + mobileNo + "&Msg=" + AES.encrypt("MOBILENO=" + mobileNo + "|" + "TPIN=" + strMPIN + "|" + "TDTSM=" + currentDateandTime,SaveUtils.getStringValue(SaveUtils.preferenceName,getActivity(),SaveUtils.transactionKey,null));
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

                jsonStr = sh.makeServiceCall(getActivity(),URL, 1);

                // An HTML page is not JSON. The message is posted to the UI thread because this
                // method runs off it, and status stays null, so onPostExecute does not show a
                // second message.
                if(jsonStr.contains("<!DOCTYPE html>"))
                {
                    getActivity().runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            MESSAGE = "Something went wrong ";
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);

                        }
                    });
                }
                else
                {
                    if (jsonStr != null)
                    {
                        try
                        {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            // "00" means success. Any other status carries errormsg as an
                            // encrypted JSON string whose "error" key holds the text to show.
                            status = jsonObject.get("status").toString();
                            if(!status.equals("00"))
                            {
                                errormsg = jsonObject.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg,SaveUtils.getStringValue(SaveUtils.preferenceName,getActivity(),SaveUtils.transactionKey,null));
                                JSONObject jo = new JSONObject(errormsg);
                                errormsg = jo.get("error").toString();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // The raw response is returned. It is null only if makeServiceCall returned null
                // or an exception was thrown before this line.
                result = jsonStr;
            }
            catch(Exception e)
            {
            }
            return result;
        }

        @Override
        public void onPostExecute(String result) {

            super.onPostExecute(result);
            try
            {
                // The progress dialog is dismissed first, whatever the outcome.
                dialog.dismiss();
            if (result == null)
            {
                MESSAGE = "Request timed out \n please try again ";
                ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
            }
            else
            {
                try {
                    // A null status means the reply was HTML or could not be parsed. The HTML case
                    // was already reported in doInBackground.
                    if (status == null)
                    {
                        if (!result.contains("<!DOCTYPE html>"))
                        {
                            MESSAGE = "Something went wrong ";
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                        }
                    }
                    else if (status.equals("00"))
                    {
                        // The success screen reads WHICH_SCREEN to know it follows setting the
                        // T-PIN.
                        b = new Bundle();
                        b.putString("WHICH_SCREEN","SETTPIN");
                        replaceSuccess(new FragmentSuccessfullScreen(), b);
                        i = 0;
                    }
                    else if (status.equals("01"))
                    {
                        // Status "01", "02" and any other non-"00" value all show the decrypted
                        // server error and reset the form to the choose step, matching i, which
                        // onClick has already set to 0.
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                        tvTitle.setText("Choose your T-PIN");
                        btnSubmit.setText("CONTINUE");
                        edtPinForTxn1.setText("");
                        edtPinForTxn2.setText("");
                        edtPinForTxn3.setText("");
                        edtPinForTxn4.setText("");
                        mPinHiddenEditText.setText("");
                    }

                    else if (status.equals("02"))
                    {
                        MESSAGE = "Failed to set password ";
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                        tvTitle.setText("Choose your T-PIN");
                        btnSubmit.setText("CONTINUE");
                        edtPinForTxn1.setText("");
                        edtPinForTxn2.setText("");
                        edtPinForTxn3.setText("");
                        edtPinForTxn4.setText("");
                        mPinHiddenEditText.setText("");
                    }
                    else
                    {
                        MESSAGE = "Something went wrong ";
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                        tvTitle.setText("Choose your T-PIN");
                        btnSubmit.setText("CONTINUE");
                        edtPinForTxn1.setText("");
                        edtPinForTxn2.setText("");
                        edtPinForTxn3.setText("");
                        edtPinForTxn4.setText("");
                        mPinHiddenEditText.setText("");


                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            }
            catch (Exception e)
            {

            }

        }


    }

    /**
     * Masks text shown in the boxes. The transformed sequence keeps the source length, so cursor
     * positions still match.
     */
    public class MyPasswordTransformationMethod extends PasswordTransformationMethod
    {


        @Override
        public CharSequence getTransformation(CharSequence source, View view)
        {
            return new PasswordCharSequence(source);
        }


        public class PasswordCharSequence implements CharSequence
        {
            public CharSequence mSource;

            public PasswordCharSequence(CharSequence source)
            {
                mSource = source; // Store char sequence
            }


            @Override
            public int length()
            {
                return mSource.length(); // Return default
            }


            @Override
            public CharSequence subSequence(int start, int end)
            {
                // Only charAt is masked; subSequence returns the source characters.
                return mSource.subSequence(start, end); // Return default
            }


            @Override
            public char charAt(int index)
            {
                // Every index shows '*', whatever the real digit is.
                return '*'; // This is the important part
            }
        }
    }

    /**
     * Swaps the container's content for the given fragment and adds the swap to the back stack
     * under "first", so pressing back returns to this screen.
     */
    public void replaceSuccess(Fragment fragment, Bundle args) {
        fragment.setArguments(args);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.container, fragment, "Forgotsuccessful");
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.addToBackStack("first");
        ft.commit();
    }
    /**
     * A view that is not focusable refuses requestFocus, so focusability is set first. A null view
     * is ignored.
     */
    public static void setFocus(EditText editText)
    {
        if (editText == null)
            return;
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    /**
     * Must run after the views are looked up in setUpWidgets. The hidden field gets the text
     * watcher, and all five fields get the key listener.
     */
    public final void setPINListeners()
    {
        mPinHiddenEditText.addTextChangedListener(this);
        edtPinForTxn1.setOnFocusChangeListener(this);
        edtPinForTxn2.setOnFocusChangeListener(this);
        edtPinForTxn3.setOnFocusChangeListener(this);
        edtPinForTxn4.setOnFocusChangeListener(this);
        edtPinForTxn1.setOnKeyListener(this);
        edtPinForTxn2.setOnKeyListener(this);
        edtPinForTxn3.setOnKeyListener(this);
        edtPinForTxn4.setOnKeyListener(this);
        mPinHiddenEditText.setOnKeyListener(this);
    }

    public final void setUpWidgets()
    {
        // setStatusBarColor exists only from Lollipop on, so older devices keep the default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }

        back= rootView.findViewById(R.id.back);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ConstantDeclaration.hideKeyboard(getActivity(),getActivity(),rootView);
                // Pops this screen if there are other back-stack entries; otherwise it falls back
                // to the activity's own back handling.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1)
                    getActivity().getSupportFragmentManager().popBackStack();
                else
                getActivity().onBackPressed();
            }
        });

        tvTitle = rootView.findViewById(R.id.tvTitle);


        try {
            // Defaults to null, and stays null if the lookup throws. This value is later put into
            // the request.
            mobileNo = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);

        }catch (Exception e)
        {
        }

        cd = new ConnectionDetector(getActivity());
        isInternetPresent = cd.isConnectingToInternet();

        edtPinForTxn1 = rootView.findViewById(R.id.et1);
        edtPinForTxn2 = rootView.findViewById(R.id.et2);
        edtPinForTxn3 = rootView.findViewById(R.id.et3);
        edtPinForTxn4 = rootView.findViewById(R.id.et4);
        mPinHiddenEditText = rootView.findViewById(R.id.mPinHiddenEditText);

        // Each box gets its own masking instance. The hidden field gets none, but its text is not
        // shown in the boxes directly.
        edtPinForTxn1.setTransformationMethod(new MyPasswordTransformationMethod());
        edtPinForTxn2.setTransformationMethod(new MyPasswordTransformationMethod());
        edtPinForTxn3.setTransformationMethod(new MyPasswordTransformationMethod());
        edtPinForTxn4.setTransformationMethod(new MyPasswordTransformationMethod());
        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);

        setPINListeners();
    }

    /**
     * Asks the input method to show the keyboard for the given field. A null field is ignored.
     */
    public void showSoftKeyboard(EditText editText)
    {
        if (editText == null)
            return;
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * Hiding uses the view's window token, so any view attached to the window works. A null view
     * is ignored.
     */
    public void hideSoftKeyboard(EditText editText)
    {
        if (editText == null)
            return;
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


}
