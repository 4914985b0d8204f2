/*
 * Dialog fragment that builds its content in onCreateView, so the fragment's own dialog wraps a
 * RecyclerView meant for a lubricant list. Each time the view is created, it starts an empty list
 * and calls hitGetSubLubricant only when the device is online; otherwise it shows the no-internet
 * toast.
 */
package com.obnedor.fillnows.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.model.subLubricant.Datum;
import com.obnedor.fillnows.utils.Utility;

import java.util.ArrayList;

public class LubricantDialogListFragment extends DialogFragment{

    private RecyclerView rvLubricantList;
    private NavigationDrawerActivity mActivity;
    private ArrayList<Datum> subLubricantList;
    private String TAG = LubricantDialogListFragment.class.getSimpleName();

    public LubricantDialogListFragment(){}
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_lubricant_list, container, false);

        rvLubricantList = view.findViewById(R.id.rv_lubricant_list);
        // The host must be a NavigationDrawerActivity, or this cast throws ClassCastException.
        mActivity=(NavigationDrawerActivity) getActivity();
        // getDialog() is non-null here only when the fragment is shown as a dialog; tapping
        // outside then closes it.
        getDialog().setCanceledOnTouchOutside(true);

        // A new empty list is made on every view creation, so entries from an earlier view are not
        // kept.
        subLubricantList= new ArrayList<Datum>();
        if(Utility.isNetworkConnected(mActivity))
        {
            hitGetSubLubricant();
        }
        else{
            Toast.makeText(mActivity,""+getResources().getString(R.string.no_internet),Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    private void hitGetSubLubricant() {
    }


}
