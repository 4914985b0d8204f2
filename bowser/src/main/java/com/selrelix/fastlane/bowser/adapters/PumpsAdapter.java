/*
 * Lists nearby pumps in a RecyclerView and filters them by text. Rows are read from nearbyPumps,
 * while the constructor copies the static Fragment_NearMe_List.pumpList into arraylist as the full
 * set. filter rebuilds pumpList from that copy and calls notifyDataSetChanged, so a filter changes
 * the rows when nearbyPumps is the same list object as pumpList. Each row offers a share action
 * that sends the pump's name and address, and a directions action that opens a maps address for
 * its coordinates.
 */
package com.selrelix.fastlane.bowser.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.model.ModNearbyPump;
import com.selrelix.fastlane.bowser.views.Fragment_NearMe_List;

import java.util.ArrayList;
import java.util.Locale;

public class PumpsAdapter extends RecyclerView.Adapter<PumpsAdapter.MyViewHolder> {

    public LayoutInflater inflater;
    /**
     * nearbyPumps supplies the displayed rows; arraylist holds the full set copied at construction
     * and is the only source filter reads.
     */
    public ArrayList<ModNearbyPump> nearbyPumps, arraylist;
    public Context mContext;
    /**
     * Overwritten on every bind, so it holds the position bound most recently.
     */
    public int currentPosition;

    // data is passed into the constructor
    public PumpsAdapter(Context context, ArrayList<ModNearbyPump> images) {
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.nearbyPumps = images;
        this.arraylist = new ArrayList<>();
        // The copy is taken once, so pumpList must already be filled; pumps added to it later are
        // not in the copy and disappear after the next filter.
        this.arraylist.addAll(Fragment_NearMe_List.pumpList);
    }

    // inflates the row layout from xml when needed
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.pump_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (Build.VERSION.SDK_INT >= 26) {
            holder.tvAddress.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }

        holder.tvName.setText(nearbyPumps.get(position).getName());
        holder.tvAddress.setText(nearbyPumps.get(position).getAddress());
        // The distance text is shown exactly as getDistanceKm returns it, with no unit or
        // formatting added here.
        holder.Distance.setText(nearbyPumps.get(position).getDistanceKm());
        holder.tvShare.setText("SHARE");
        currentPosition = position;
        holder.tvShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Shares plain text, the name and address on two lines with a fixed subject,
                // through the system chooser so the user picks the receiving app.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Fastlane Pump");
                sendIntent.putExtra(Intent.EXTRA_TEXT, nearbyPumps.get(position).getName() + "\n"
                        + nearbyPumps.get(position).getAddress());
                String uri = "geo:" + nearbyPumps.get(position).getLat() + "," + nearbyPumps.get(position).getLong() + "?q=" + nearbyPumps.get(position).getLat() + "," + nearbyPumps.get(position).getLong();
                mContext.startActivity(Intent.createChooser(sendIntent, "Share Via"));
            }
        });
        // The closing time is shown after the word "Until", as returned by the model.
        holder.tvUntil.setText("Until " + nearbyPumps.get(position).getOutletClosetime());
        // Types and prices are pipe-separated lists paired by index, e.g. types
        // "Petrol|Diesel|CNG|Premium" with prices "100|90|80|110" gives "Petrol : 100" in tvFuel1.
        // Fewer than four parts, or a null field, throws and all four fuel views are hidden.
        try {
            holder.tvFuel1.setVisibility(View.VISIBLE);
            holder.tvFuel2.setVisibility(View.VISIBLE);
            holder.tvFuel3.setVisibility(View.VISIBLE);
            holder.tvFuel4.setVisibility(View.VISIBLE);
            holder.tvFuel1.setText(nearbyPumps.get(position).getFuelType().split("\\|")[0] + " : " + nearbyPumps.get(position).getFuelPrice().split("\\|")[0]);
            holder.tvFuel2.setText(nearbyPumps.get(position).getFuelType().split("\\|")[1] + " : " + nearbyPumps.get(position).getFuelPrice().split("\\|")[1]);
            holder.tvFuel3.setText(nearbyPumps.get(position).getFuelType().split("\\|")[2] + " : " + nearbyPumps.get(position).getFuelPrice().split("\\|")[2]);
            holder.tvFuel4.setText(nearbyPumps.get(position).getFuelType().split("\\|")[3] + " : " + nearbyPumps.get(position).getFuelPrice().split("\\|")[3]);
        } catch (Exception e) {
            holder.tvFuel1.setVisibility(View.GONE);
            holder.tvFuel2.setVisibility(View.GONE);
            holder.tvFuel3.setVisibility(View.GONE);
            holder.tvFuel4.setVisibility(View.GONE);
        }

        // Opens an ACTION_VIEW intent for a maps web address with the pump's latitude and
        // longitude as the destination, and the system chooses which app handles it.
        holder.tvDirections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?&daddr=" + nearbyPumps.get(position).getLat() + "," + nearbyPumps.get(position).getLong()));
                mContext.startActivity(myIntent);
            }
        });
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return nearbyPumps.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * tvDisclamer is not filled by the adapter; selecting it lets a marquee-ellipsized
         * TextView scroll, if the layout sets it up that way.
         */
        public TextView tvName, tvAddress, Distance, tvUntil, tvDisclamer,
                tvFuel1, tvFuel2, tvFuel3, tvFuel4, tvShare, tvDirections;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.tvName = itemView.findViewById(R.id.tvName);
            this.tvAddress = itemView.findViewById(R.id.tvAddress);
            this.Distance = itemView.findViewById(R.id.Distance);
            this.tvUntil = itemView.findViewById(R.id.tvUntil);
            this.tvShare = itemView.findViewById(R.id.tvShare);
            this.tvDirections = itemView.findViewById(R.id.tvDirections);
            this.tvFuel1 = itemView.findViewById(R.id.tvFuel1);
            this.tvFuel2 = itemView.findViewById(R.id.tvFuel2);
            this.tvFuel3 = itemView.findViewById(R.id.tvFuel3);
            this.tvFuel4 = itemView.findViewById(R.id.tvFuel4);
            this.tvDisclamer = itemView.findViewById(R.id.tvDisclamer);
            this.tvDisclamer.setSelected(true);

        }


    }

    /**
     * The query is lowercased in the default locale and matched as a substring of name, address or
     * city, also lowercased. For example, "ring" matches a pump at "Ring Road". An empty query
     * restores the full copy, and matches keep the order of the copy.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // Clearing the static list first means every holder of pumpList sees the filtered
        // contents, not only this adapter.
        Fragment_NearMe_List.pumpList.clear();
        if (charText.length() == 0) {
            Fragment_NearMe_List.pumpList.addAll(arraylist);
        } else {
            for (ModNearbyPump wp : arraylist) {
                if (wp.getName().toLowerCase(Locale.getDefault()).contains(charText) ||
                        wp.getAddress().toLowerCase(Locale.getDefault()).contains(charText) ||
                        wp.getCity().toLowerCase(Locale.getDefault()).contains(charText)) {

                    Fragment_NearMe_List.pumpList.add(wp);
                }
            }
        }
        // A full data-set change rebinds every visible row, since filtering can remove or add any
        // number of rows.
        notifyDataSetChanged();
    }
}
