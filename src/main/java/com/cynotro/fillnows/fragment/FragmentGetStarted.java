/*
 * Welcome screen of FillNowMainActivity, inflated through data binding. onCreateView attaches a
 * ClickHandler to the layout, and the layout calls its methods. One method moves to
 * FragmentSignIn; the other shows a terms dialog that leads to FragmentIntroduce only once its
 * checkbox is ticked. The lifecycle overrides call the superclass and log the callback name under
 * TAG.
 */
package com.cynotro.fillnows.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.FillNowMainActivity;
import com.cynotro.fillnows.databinding.FragmentGetStartedBinding;

public class FragmentGetStarted extends Fragment {

    /**
     * Log tag set to the simple class name, so this screen's lifecycle entries can be filtered.
     */
    private String TAG = FragmentGetStarted.class.getSimpleName();

    /**
     * Set in onCreateView; ClickHandler reads it through the outer instance, so its methods only
     * work after the view has been created.
     */
    private FillNowMainActivity mActivity;
    private FragmentGetStartedBinding mFragmentGetStartedBinding;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i(TAG, "onActivityCreated");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.i(TAG, "onAttach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {

        mFragmentGetStartedBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_get_started, container, false);
        View view = mFragmentGetStartedBinding.getRoot();
        mActivity = (FillNowMainActivity) getActivity();
        // ClickHandler stores the activity as mContext, but its methods use the outer mActivity.
        ClickHandler clickHandler = new ClickHandler(mActivity);
        mFragmentGetStartedBinding.setClickhandler(clickHandler);

        Log.i(TAG, "onCreateView");
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i(TAG, "onDestroyView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i(TAG, "onDetach");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i(TAG, "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i(TAG, "onStop");
    }

    /**
     * A non-static inner class, so it can reach the enclosing fragment's mActivity. Its public
     * methods take a View so that data binding in the layout can call them as click handlers.
     */
    public class ClickHandler {

        Context mContext;
        public ClickHandler(Context context) {
            mContext = context;
        }

        /**
         * Replaces the content of R.id.ll_container with a new sign-in fragment, passing true as
         * the last flag.
         */
        public void onAlreadyAccount(View view)
        {
            FragmentSignIn signInFragment = new FragmentSignIn();
            mActivity.replaceFragment(mActivity,R.id.ll_container,signInFragment,null,true);

        }

        /**
         * Builds a new untitled terms dialog each time Get Started is pressed.
         */
        public void onGetStarted(View view) {
            Dialog mDialogTermofPolicy = new Dialog(mActivity);
            mDialogTermofPolicy.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialogTermofPolicy.setContentView(R.layout.fragment_termof_policy);

            Button button = mDialogTermofPolicy.findViewById(R.id.okterm);
            CheckBox appCompatButton = mDialogTermofPolicy.findViewById(R.id.checkBox2);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The checkbox is read when OK is clicked; if it is unchecked, the dialog
                    // stays open and a long toast is shown.
                    if (appCompatButton.isChecked()) {
                        mDialogTermofPolicy.dismiss();
                        FragmentIntroduce mFragment = new FragmentIntroduce();
                        mActivity.replaceFragment(mActivity,R.id.ll_container,mFragment,null,true);
                    } else {
                        Toast.makeText(mActivity, "Please check Accept before continuing ", Toast.LENGTH_LONG).show();
                    }
                }
            });
            // Stretches the dialog to the full screen width, with its height following the
            // content.
            mDialogTermofPolicy.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            mDialogTermofPolicy.show();
        }
    }


}
