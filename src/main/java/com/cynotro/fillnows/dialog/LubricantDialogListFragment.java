/*
 * Dialog fragment that inflates dialog_lubricant_list and holds its RecyclerView and a list of
 * sub-lubricant Datum items. On each view creation it resets the list, then either calls
 * hitGetSubLubricant when a network is connected or shows the no_internet toast.
 */
package com.cynotro.fillnows.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.model.subLubricant.Datum;
import com.cynotro.fillnows.utils.Utility;

import java.util.ArrayList;

public class LubricantDialogListFragment extends DialogFragment {

    private String TAG = LubricantDialogListFragment.class.getSimpleName();
    private RecyclerView rvLubricantList;
    private NavigationDrawerActivity mActivity;
    private ArrayList<Datum> subLubricantList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_lubricant_list, container, false);
        rvLubricantList = view.findViewById(R.id.rv_lubricant_list);
        // The cast requires the host to be NavigationDrawerActivity.
        mActivity = (NavigationDrawerActivity) getActivity();
        // Tapping outside the dialog cancels it.
        getDialog().setCanceledOnTouchOutside(true);

        // The list is recreated empty every time the view is built.
        subLubricantList = new ArrayList<>();
        // Without a connection only the no_internet toast appears, and the list stays empty.
        if (Utility.isNetworkConnected(mActivity)) {
            hitGetSubLubricant();
        } else {
            Toast.makeText(mActivity, "" + getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    private void hitGetSubLubricant() {

    }

}
