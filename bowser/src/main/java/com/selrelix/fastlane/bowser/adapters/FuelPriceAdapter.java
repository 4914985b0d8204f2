/*
 * Lists fuel stations with four prices each, taken from four parallel lists that stay aligned by
 * index: pump names, '|'-separated price strings, latitudes and longitudes. Tapping a row's
 * directions area packs that station's coordinates and name into a Bundle. It then swaps a
 * MapsActivity fragment into the container through the supplied FragmentManager. removeItem drops
 * the same index from all four lists so the alignment holds, and the row count follows the price
 * list.
 */
package com.selrelix.fastlane.bowser.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.map.MapsActivity;

import java.util.ArrayList;

public class FuelPriceAdapter extends RecyclerView.Adapter<FuelPriceAdapter.ViewHolder> {

    /**
     * Holds only the most recently inflated row view.
     */
    public View view;
    public Context context;
    public FragmentManager manager;
    /**
     * The last position bound to any row, shared by all rows; click handlers fall back to it only
     * when their holder has no adapter position.
     */
    public int pos;
    public ArrayList alPumpName = new ArrayList();
    public ArrayList alFuelPrice = new ArrayList();
    public ArrayList alLat = new ArrayList();
    public ArrayList alLan = new ArrayList();
    /**
     * The constructor's listOfFirstName argument is stored in alPumpName, so this field keeps its
     * own empty list.
     */
    public ArrayList listOfFirstName = new ArrayList();

    /**
     * Stores the caller's list references, so removeItem also changes the caller's lists.
     */
    public FuelPriceAdapter(Context context, FragmentManager fragmentManager, ArrayList listOfFirstName, ArrayList alFuelPrice, ArrayList alLat, ArrayList alLan) {
        this.context = context;
        this.manager = fragmentManager;
        this.alPumpName = listOfFirstName;
        this.alFuelPrice = alFuelPrice;

        this.alLat = alLat;
        this.alLan = alLan;
    }

    @Override
    public FuelPriceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fuel_price_item, parent, false);

        FuelPriceAdapter.ViewHolder viewHolder = new FuelPriceAdapter.ViewHolder(view);
        return viewHolder;
    }

    /**
     * Only alFuelPrice grows, while binding the new row also reads the name at that index from
     * alPumpName.
     */
    public void addItem(String str) {

        alFuelPrice.add(str);
        notifyItemInserted(alFuelPrice.size() - 1);
    }

    /**
     * Removing the same index from all four lists keeps them aligned. notifyItemRemoved animates
     * the removal, and notifyItemRangeChanged rebinds the rows from position onward, whose indexes
     * shifted down by one; removing index 1 from four rows moves old row 2 to index 1.
     */
    public void removeItem(int position) {
        alFuelPrice.remove(position);
        alPumpName.remove(position);
        alLat.remove(position);
        alLan.remove(position);

        // notify item removed by position
        // to perform recycler view delete animations
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, alFuelPrice.size());
    }

    /**
     * Unlike the fuel-fill adapter's version, this one catches nothing, so a null manager throws
     * to the caller. The fragment is tagged "VehicleMake" and pushed onto the back stack as
     * "first".
     */
    public void replaceScreen(Fragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);
        FragmentTransaction transaction = manager.beginTransaction(); //create
        transaction.replace(R.id.container, fragment, "VehicleMake"); // and add fragment and tag
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack("first");//add tag to the back stack entry
        transaction.commit();
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        pos = position;
        holder.tvPumpName.setText(alPumpName.get(position).toString());

        // Each price string needs at least four '|'-separated parts; "a|b|c|d" puts a in tv1 and d
        // in tv4. The pipe is escaped because split takes a regex, and fewer parts throw
        // ArrayIndexOutOfBoundsException, which nothing here catches.
        holder.tv1.setText(alFuelPrice.get(position).toString().split("\\|")[0]);
        holder.tv2.setText(alFuelPrice.get(position).toString().split("\\|")[1]);
        holder.tv3.setText(alFuelPrice.get(position).toString().split("\\|")[2]);
        holder.tv4.setText(alFuelPrice.get(position).toString().split("\\|")[3]);

        // Listeners are replaced on every bind and read the holder's position at click time, so a
        // row shifted by removeItem opens the station now at its index.
        holder.llDirections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int clicked = holder.getAdapterPosition();
                if (clicked == RecyclerView.NO_POSITION) clicked = pos;

                //Open the map screen passing marker details.
                Intent i = new Intent(context, MapsActivity.class);

                i.putExtra("WHICHSCREEN", "FUELPRICES");
                i.putExtra("MarkerLat", alLat.get(clicked).toString());
                i.putExtra("MarkerLong", alLan.get(clicked).toString());
                i.putExtra("MarkerName", alPumpName.get(clicked).toString());
                replaceScreen(new MapsActivity(), i.getExtras());
            }
        });
        // Performs the same action as the container above, for taps on the text label.
        holder.tvDirections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int clicked = holder.getAdapterPosition();
                if (clicked == RecyclerView.NO_POSITION) clicked = pos;

                //Open the map screen passing marker details.
                Intent i = new Intent(context, MapsActivity.class);

                i.putExtra("WHICHSCREEN", "FUELPRICES");
                i.putExtra("MarkerLat", alLat.get(clicked).toString());
                i.putExtra("MarkerLong", alLan.get(clicked).toString());
                i.putExtra("MarkerName", alPumpName.get(clicked).toString());
                replaceScreen(new MapsActivity(), i.getExtras());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows alFuelPrice alone, so the other three lists need at least as many
        // entries for binding and clicks to succeed.
        return alFuelPrice.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvPumpName, tv1, tv2, tv3, tv4, tvDirections;
        public LinearLayout llDirections;
        public ImageView ivDirections;

        public ViewHolder(View itemView) {
            super(itemView);

            tvPumpName = itemView.findViewById(R.id.tvPumpName);
            tv1 = itemView.findViewById(R.id.tv1);
            tv2 = itemView.findViewById(R.id.tv2);
            tv3 = itemView.findViewById(R.id.tv3);
            tv4 = itemView.findViewById(R.id.tv4);
            llDirections = itemView.findViewById(R.id.llDirections);
            tvDirections = itemView.findViewById(R.id.tvDirections);
            ivDirections = itemView.findViewById(R.id.ivDirections);


        }
    }

}
