/*
 * Lists stock for the merchant screens from the first element of the given list, whose parallel
 * lists supply one row per index. In "second" mode, rows show tag numbers, with coloured tag
 * status on the MYSTOCK screen. In any other mode, rows show stock type and description, plus the
 * count on MYSTOCK and ACCEPTTAG1, and each row whose count is not "0" opens a detail fragment for
 * its tag id. replaceScreen performs that navigation through the FragmentManager passed to the
 * five-argument constructor.
 */
package com.selrelix.fastlane.bowser.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.Merchant.Frag_Accept_Tag_Screem2;
import com.selrelix.fastlane.bowser.Merchant.Fragment_MyStock_SecPage;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.model.modelStock;

import java.util.ArrayList;

public class StockAdapter extends RecyclerView.Adapter<StockAdapter.ViewHolder> implements View.OnClickListener {

    public Context mContext;
    public String strType;
    public String strWhichScreen;
    public int lastPosition = -1;
    public ArrayList<modelStock> arrayListTxnhist;
    public FragmentManager manager;
    public Bundle fragmentArgs;


    public StockAdapter(Context context, ArrayList<modelStock> arrayList, FragmentManager manager, String strType, String which) {
        this.mContext = context;

        this.arrayListTxnhist = arrayList;
        this.manager = manager;
        this.strType = strType;
        this.strWhichScreen = which;
    }
    /**
     * Leaves strType, strWhichScreen and manager unset. strType and strWhichScreen are read
     * without null checks in getItemCount and onBindViewHolder, so they must be assigned before
     * the adapter is attached.
     */
    public StockAdapter(Context context, ArrayList<modelStock> arrayList) {
        this.mContext = context;

        this.arrayListTxnhist = arrayList;

    }

    @Override
    public com.selrelix.fastlane.bowser.adapters.StockAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.stock_item, viewGroup, false);
        return new com.selrelix.fastlane.bowser.adapters.StockAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        if (strType.equalsIgnoreCase("second")) {

            viewHolder.tvTagNo.setVisibility(View.VISIBLE);
            viewHolder.tvStockDesc.setVisibility(View.GONE);
            // In this mode, the tag number list drives both the text and the row count. When the
            // screen is MYSTOCK, the tag status list must be at least as long.
            viewHolder.tvTypeStock.setText(arrayListTxnhist.get(0).getAlTagNo().get(position));
            if (strWhichScreen.equalsIgnoreCase("MYSTOCK")) {
                // Status "Available", in any letter case, is drawn in new_splash_bg. Every other
                // status, including an empty one, is drawn in red.
                if (arrayListTxnhist.get(0).getAlTagStatus().get(position).equalsIgnoreCase("Available"))
                    viewHolder.tvStockCount.setTextColor(mContext.getResources().getColor(R.color.new_splash_bg));
                else
                    viewHolder.tvStockCount.setTextColor(mContext.getResources().getColor(R.color.red));
                viewHolder.tvStockCount.setText(arrayListTxnhist.get(0).getAlTagStatus().get(position));
            } else {
                viewHolder.tvStockCount.setVisibility(View.GONE);
            }

        } else {
            if (strWhichScreen.equalsIgnoreCase("MYSTOCK")) {
                viewHolder.tvTypeStock.setText(arrayListTxnhist.get(0).getAlStockTYpe().get(position));
                viewHolder.tvStockDesc.setText(arrayListTxnhist.get(0).getAlStockDesc().get(position));
                viewHolder.tvStockCount.setText(arrayListTxnhist.get(0).getAlStockCount().get(position));

            } else if (strWhichScreen.equalsIgnoreCase("ACCEPTTAG1")) {
                viewHolder.tvTypeStock.setText(arrayListTxnhist.get(0).getAlStockTYpe().get(position));
                viewHolder.tvStockDesc.setText(arrayListTxnhist.get(0).getAlStockDesc().get(position));
                viewHolder.tvStockCount.setText(arrayListTxnhist.get(0).getAlStockCount().get(position));

            } else {
                viewHolder.tvTypeStock.setText(arrayListTxnhist.get(0).getAlStockTYpe().get(position));
                viewHolder.tvStockDesc.setText(arrayListTxnhist.get(0).getAlStockDesc().get(position));
            }
            // Clears any listener left from the row this view last showed, so a recycled view for
            // a zero-count row is not clickable.
            viewHolder.view.setOnClickListener(null);
            // The count is compared as text: "0" disables the row, while "00" or " 0" would still
            // be clickable. The count list is read on every screen, so it must have an entry for
            // each stock type even where the count is not shown.
            if (!arrayListTxnhist.get(0).getAlStockCount().get(position).toString().equalsIgnoreCase("0")) {
                viewHolder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // position is the final value captured at bind time. The tag id at that
                        // index of getAlTagId() becomes the TAGID argument for the next screen.
                        if (strWhichScreen.equalsIgnoreCase("MYSTOCK")) {
                            fragmentArgs = new Bundle();
                            fragmentArgs.putString("TAGID", arrayListTxnhist.get(0).getAlTagId().get(position));
                            replaceScreen(new Fragment_MyStock_SecPage(), fragmentArgs);
                        } else {

                                fragmentArgs = new Bundle();
                                fragmentArgs.putString("TAGID", arrayListTxnhist.get(0).getAlTagId().get(position));
                                replaceScreen(new Frag_Accept_Tag_Screem2(), fragmentArgs);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        if (strType.equalsIgnoreCase("second")) {
            // The row count comes from the same list that onBindViewHolder reads in each mode, and
            // arrayListTxnhist must hold at least one element.
            return arrayListTxnhist.get(0).getAlTagNo().size();
        } else {
            return arrayListTxnhist.get(0).getAlStockTYpe().size();
        }
    }

    @Override
    public void onClick(View v) {

    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public LinearLayout view;
        public TextView tvTypeStock;
        public TextView tvStockDesc;
        public TextView tvStockCount;
        public TextView tvTagNo;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.view);
            tvTypeStock = itemView.findViewById(R.id.tvTypeStock);
            tvStockDesc = itemView.findViewById(R.id.tvStockDesc);
            tvStockCount = itemView.findViewById(R.id.tvStockCount);
            tvTagNo = itemView.findViewById(R.id.tvTagNo);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Swaps the fragment into R.id.container under the tag "MyStock2" and adds the transaction to
     * the back stack under the same name, so pressing back returns to this list. Any exception is
     * discarded and the current screen stays, for example a null manager from the two-argument
     * constructor or a commit after the state is saved.
     */
    public void replaceScreen(Fragment fragment, Bundle fragmentArgs) {
        try {
            fragment.setArguments(fragmentArgs);
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.replace(R.id.container, fragment, "MyStock2");
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragmentTransaction.addToBackStack("MyStock2");
            fragmentTransaction.commit();
        } catch (Exception e) {

        }
    }
}
