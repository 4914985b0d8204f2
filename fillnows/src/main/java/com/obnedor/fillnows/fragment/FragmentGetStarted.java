/*
 * Acts as the entry screen of FillNowMainActivity, with two actions exposed through a data-bound
 * ClickHandler. "Already have an account" replaces the container with the sign-in fragment. "Get
 * started" first shows a terms dialog, and moves on to the introduction fragment only when its
 * checkbox is ticked. Each lifecycle callback logs its own name under TAG.
 */
package com.obnedor.fillnows.fragment;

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
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.FillNowMainActivity;
import com.obnedor.fillnows.databinding.FragmentGetStartedBinding;

public class FragmentGetStarted extends Fragment {
    /**
     * The simple class name, used as the log tag for every lifecycle message.
     */
    private String TAG = FragmentGetStarted.class.getSimpleName();
    private FillNowMainActivity mActivity;
    private FragmentGetStartedBinding mFragmentGetStartedBinding;

    /**
     * An instance is handed to the binding in onCreateView, so the layout can call these methods
     * as click handlers. Both methods navigate through the fragment's mActivity, not through the
     * stored mContext.
     */
    public class ClickHandler {
        Context mContext;

        public ClickHandler(Context context){
            mContext = context;
        }
        /**
         * Replaces ll_container with a new FragmentSignIn through the activity's replaceFragment.
         */
        public void onAlreadyAccount(View view){
            FragmentSignIn mFragmentSignIn = new FragmentSignIn();
            mActivity.replaceFragment(mActivity, R.id.ll_container, mFragmentSignIn, null, true);
        }
        /**
         * Builds a new untitled dialog on every tap, showing the terms layout with an OK button
         * and an accept checkbox.
         */
        public void onGetStarted(View view) {
            Dialog mDialogTermofPolicy= new Dialog(mActivity);
            mDialogTermofPolicy.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialogTermofPolicy.setContentView(R.layout.fragment_termof_policy);
            Button okButton= mDialogTermofPolicy.findViewById(R.id.okterm);
            CheckBox tick= mDialogTermofPolicy.findViewById(R.id.checkBox2);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox gates navigation. If it is unticked, a long toast is shown and
                    // the dialog stays open. If it is ticked, the dialog is dismissed and
                    // FragmentIntroduce replaces the container.
                    if(tick.isChecked()){
                        mDialogTermofPolicy.dismiss();
                        FragmentIntroduce mFragmentIntroduce = new FragmentIntroduce();
                        mActivity.replaceFragment(mActivity, R.id.ll_container, mFragmentIntroduce, null, true);
                    }
                    else {
                        Toast.makeText(mActivity, "Please check Accept before continuing ", Toast.LENGTH_LONG).show();
                    }
                }
            });
            // Called after setContentView so the dialog spans the full screen width, with its
            // height fitted to its content.
            mDialogTermofPolicy.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mDialogTermofPolicy.show();
            }
        }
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
    public View onCreateView(LayoutInflater inflator, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_get_started through data binding, and the binding's root becomes the
        // fragment's view.
        mFragmentGetStartedBinding = DataBindingUtil.inflate(inflator, R.layout.fragment_get_started, container, false);
        View view = mFragmentGetStartedBinding.getRoot();

        // mActivity is set before the ClickHandler is created, because every handler method
        // navigates through it.
        mActivity = ((FillNowMainActivity) getActivity());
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
}
