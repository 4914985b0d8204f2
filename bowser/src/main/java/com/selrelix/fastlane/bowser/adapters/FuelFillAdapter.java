/*
 * Lists fuel-fill history from a single modelFuelFill whose getters return parallel lists, one
 * value per row, so row n reads index n from each list. Only element 0 of the outer list is read,
 * and the length of its date list sets the row count. The three-argument constructor also supplies
 * the FragmentManager that replaceScreen uses to swap in another screen.
 */
package com.selrelix.fastlane.bowser.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.model.modelFuelFill;

import java.util.ArrayList;

public class FuelFillAdapter extends RecyclerView.Adapter<FuelFillAdapter.ViewHolder> implements View.OnClickListener {

    public Context mContext;
    /**
     * Only get(0) is read; an empty list makes getItemCount fall into its catch and return 0.
     */
    public ArrayList<modelFuelFill> arrayListTxnhist;
    public int lastPosition = -1;
    public FragmentManager manager;

    public FuelFillAdapter(Context context, ArrayList<modelFuelFill> FuelFill_data) {
        this.mContext = context;
        this.arrayListTxnhist = FuelFill_data;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            // Every list is read at the same position. If one list is shorter than the date list,
            // get throws; the fields after it keep their recycled text, and the exception is
            // logged.
            holder.tvDate.setText(arrayListTxnhist.get(0).getAlDate().get(position));
            holder.tvAmtSpent.setText("Amount Spent: \u20B9 " + arrayListTxnhist.get(0).getAlAmtSpent().get(position));
            holder.tvFuelQty.setText(arrayListTxnhist.get(0).getAlFuelQty().get(position));
            holder.tvFuelDesc.setText(arrayListTxnhist.get(0).getAlFuelDesc().get(position));
            holder.tvFuelType.setText(arrayListTxnhist.get(0).getAlFuelType().get(position));
            holder.tvMake.setText(arrayListTxnhist.get(0).getAlMake().get(position));
            holder.tvVehicleNo.setText(arrayListTxnhist.get(0).getAlVehicleNo().get(position));
            holder.tvMilage.setText(arrayListTxnhist.get(0).getAlMilage().get(position));
            // Shows the same fuel quantity value as tvFuelQty, under a different label.
            holder.tvFuellFilled.setText("Fuel filled till date: "+arrayListTxnhist.get(0).getAlFuelQty().get(position));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        try {
            // The date list alone defines the row count, so the other lists need at least this
            // many entries for binding to fill every field.
            return arrayListTxnhist.get(0).getAlDate().size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public FuelFillAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflates with the adapter's stored context rather than the parent's.
        View v = LayoutInflater.from(mContext).inflate(R.layout.fuel_fill_item, viewGroup, false);

        FuelFillAdapter.ViewHolder vh = new FuelFillAdapter.ViewHolder(v);
        return vh;
    }

    /**
     * Only this constructor sets manager. Called after the other constructor, replaceScreen throws
     * NullPointerException, which its catch logs and swallows.
     */
    public FuelFillAdapter(Context context, ArrayList<modelFuelFill> FuelFill_data, FragmentManager fragmentManager) {
        this.mContext = context;
        this.arrayListTxnhist = FuelFill_data;
        this.manager = fragmentManager;
    }

    /**
     * Replaces the view with ID container with the given fragment, tagged and back-stacked as
     * "receipt" so Back returns to this list. Any failure, including a null manager, is logged and
     * the current screen stays.
     */
    public void replaceScreen(Fragment fragment, Bundle bundle) {
        try {
            fragment.setArguments(bundle);
            FragmentTransaction transaction = manager.beginTransaction(); //create
            transaction.replace(R.id.container, fragment, "receipt"); // and add fragment and tag
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            transaction.addToBackStack("receipt");//add tag to the back stack entry
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Looks up each row's views once when the holder is created, so binding only sets their text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvDate, tvAmtSpent, tvVehicleNo, tvFuelType, tvMake, tvMilage, tvFuelQty, tvFuelDesc,tvFuellFilled;
        public ImageView ivVehicle;

        public ViewHolder(View v) {
            super(v);
            tvVehicleNo = v.findViewById(R.id.tvVehicleNo);
            tvFuelType = v.findViewById(R.id.tvFuelType);
            tvMilage = v.findViewById(R.id.tvMilage);
            tvDate = v.findViewById(R.id.tvDate);
            tvMake = v.findViewById(R.id.tvMake);
            tvFuelQty = v.findViewById(R.id.tvFuelQty);
            tvAmtSpent = v.findViewById(R.id.tvAmtSpent);
            tvFuellFilled = v.findViewById(R.id.tvFuellFilled);
            tvFuelDesc = v.findViewById(R.id.tvFuelDesc);
            ivVehicle = v.findViewById(R.id.ivVehicle);

        }

        @Override
        public void onClick(View view) {

        }
    }

    @Override
    public void onClick(View view) {

    }
}
