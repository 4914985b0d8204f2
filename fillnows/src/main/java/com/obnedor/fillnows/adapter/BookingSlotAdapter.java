/*
 * Shows one row per vehicle with its name, distance, rating and image, plus a strip of slot icons.
 * Reserved slots are drawn first as booked images; the rest up to the total delivery count are
 * tappable. One selected slot id is kept for the whole adapter. Each tap updates that id, reports
 * the vehicle and slot to BookingInfo, and redraws every row so only the chosen slot appears
 * booked. A tap on the rating area passes the vehicle's data to ItemClickListener.
 */
package com.obnedor.fillnows.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.model.GetValidateVehicles;
import com.obnedor.fillnows.network.ApiClient;

import java.util.ArrayList;

public class BookingSlotAdapter extends RecyclerView.Adapter<BookingSlotAdapter.BookingView> {
    public ArrayList<GetValidateVehicles.VehicleData> vehicleDataArrayList;
    /**
     * The two fields start at different values, so the first tap is never treated as a second tap
     * on the same slot. -1 means that nothing is selected.
     */
    private int currentSelectedId = -1, prevSelectedId = -2;

    private ItemClickListener itemClickListener;
    private Context context;
    private BookingInfo mBookingInfo;


    public BookingSlotAdapter(NavigationDrawerActivity context,
                              ArrayList<GetValidateVehicles.VehicleData> vehicleDataArrayList, BookingInfo mBookingInfo, ItemClickListener itemClickListener) {
        this.context = context;
        this.vehicleDataArrayList = vehicleDataArrayList;
        this.mBookingInfo = mBookingInfo;
        this.itemClickListener = itemClickListener;

    }


    @Override
    public int getItemCount() {
        return vehicleDataArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BookingView holder, final int position) {

        String numAvailAbleOrderUnits = "", reserve_delivery = "";
        for (int i = 0; i < vehicleDataArrayList.size(); i++) {
            numAvailAbleOrderUnits = vehicleDataArrayList.get(position).getTotal_delivery();
            reserve_delivery = vehicleDataArrayList.get(position).getReserve_delivery();

            holder.tv_VehicleNumber.setText(vehicleDataArrayList.get(position).getVehicle_name());
            holder.tv_distance.setText(String.valueOf(vehicleDataArrayList.get(position).getDis() + " Km Away"));
            // A null rate count shows "(0)"; otherwise the count is shown with a leading space, as
            // in " (4)".
            holder.rateCountText.setText(vehicleDataArrayList.get(position).getRateCount() == null ? "(0)" : (" (" + vehicleDataArrayList.get(position).getRateCount() + ")"));
            holder.tv_orderQty.setVisibility(View.GONE);
            holder.tv_orderDelivered.setVisibility(View.GONE);
            holder.tv_totalOrder.setVisibility(View.GONE);
            holder.tv_totalOrderDelivery.setVisibility(View.GONE);
            holder.ratingBar.setVisibility(View.VISIBLE);
            if(vehicleDataArrayList.get(position).getRate() != null) {
                // The rate string must parse as a float; otherwise parseFloat throws.
                holder.ratingBar.setRating(Float.parseFloat(vehicleDataArrayList.get(position).getRate()));
            } else {
                holder.ratingBar.setRating(0f);
            }

            // The placeholder image shows while Glide loads the vehicle picture from the server
            // path built by ApiClient.onServer.
            Glide.with(context)
                    .load(ApiClient.onServer("https://fuel-app.example/ofo/" + vehicleDataArrayList.get(position).vehicle_image))
                    .centerCrop()
                    .placeholder(R.drawable.iocllogo)
                    .into(holder.vehicleImage);
        }

        holder.ratingLayoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(vehicleDataArrayList.get(position));
            }
        });

        // Rows are recycled, so the old slot icons are cleared first. Without this, each rebind
        // would add another set of icons.
        if (holder.linear.getChildCount() > 0) {
            holder.linear.removeAllViews();
        }

        // reserve_delivery and total_delivery must be integer strings, or parseInt throws. If the
        // total is not above the reserve count, no tappable slots are drawn.
        int reserve_quantity = Integer.parseInt(reserve_delivery);

        // already reserved slots
        for (int i = 0; i < reserve_quantity; i++) {

            final ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(50, 50);
            param.setMargins(0, 2, 0, 2);
            imageView.setLayoutParams(param);

            imageView.setImageResource(R.drawable.booked_img);
            imageView.setBackgroundResource(R.drawable.ed_box_before);

            holder.linear.addView(imageView);
        }

        // remaining selectable slots
        for (int i = reserve_quantity; i < Integer.parseInt(numAvailAbleOrderUnits); i++) {
            final ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(50, 50);
            param.setMargins(0, 2, 0, 2);
            imageView.setLayoutParams(param);
            // Gives each row and slot pair its own id across the whole list by the triangular
            // pairing of position and i. For example, position 1 and slot 2 give 3*4/2+2 = 8, so
            // only one slot in the whole list can match currentSelectedId.
            int id = (position + i) * (position + i + 1) / 2 + i;
            imageView.setId(id);
            // Only the slot whose id matches the current selection gets the booked image; every
            // other free slot shows the bookable one.
            if (currentSelectedId != -1 && currentSelectedId == id) {
                imageView.setImageResource(R.drawable.booked_img);
            } else {
                imageView.setImageResource(R.drawable.book_img);
            }
            imageView.setBackgroundResource(R.drawable.ed_box_before);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            final int finalI1 = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentSelectedId = imageView.getId();

                    // tapping the selected slot again clears the selection
                    if (prevSelectedId == currentSelectedId) {
                        currentSelectedId = -1;
                        prevSelectedId = -2;
                        mBookingInfo.onVehicalSelected(vehicleDataArrayList.get(position).getVehicle_id(), -122345);
                    } else {
                        prevSelectedId = currentSelectedId;
                        // Slots are reported 1-based by index within the row. For example, with 2
                        // reserved slots, the first free slot has i = 2 and is reported as 3.
                        mBookingInfo.onVehicalSelected(vehicleDataArrayList.get(position).getVehicle_id(),
                                finalI1 + 1);
                    }
                    // A full redraw is needed because the selection may move to another row, and
                    // the old row's icon must go back to the bookable image.
                    notifyDataSetChanged();
                }
            });
            // Inserting at index i equals appending, because the reserved icons already fill
            // indexes 0 to reserve-1. For example, with 2 reserved and 5 in total, slots go in at
            // indexes 2, 3 and 4.
            holder.linear.addView(imageView, finalI1);
        }
    }

    @NonNull
    @Override
    public BookingView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_booking, parent, false);
        return new BookingView(view);
    }

    public class BookingView extends RecyclerView.ViewHolder {
        LinearLayout linear;
        TextView tv_VehicleNumber;
        ImageView vehicleImage;
        TextView tv_distance;
        TextView tv_orderQty;
        TextView tv_orderDelivered;
        RatingBar ratingBar;
        TextView tv_totalOrder;
        TextView tv_totalOrderDelivery;
        TextView rateCountText;
        LinearLayout ratingLayoutBtn;

        public BookingView(@NonNull View itemView) {
            super(itemView);
            linear = itemView.findViewById(R.id.linear1);
            tv_VehicleNumber = itemView.findViewById(R.id.tv_VehicleNumber);
            vehicleImage = itemView.findViewById(R.id.vehicle_image);
            tv_distance = itemView.findViewById(R.id.tv_distance);
            tv_orderQty = itemView.findViewById(R.id.tv_orderQty);
            tv_orderDelivered = itemView.findViewById(R.id.tv_orderDelivered);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            tv_totalOrder = itemView.findViewById(R.id.tv_totalOrder);
            tv_totalOrderDelivery = itemView.findViewById(R.id.tv_totalOrderDelivery);
            rateCountText = itemView.findViewById(R.id.rateCountText);
            ratingLayoutBtn = itemView.findViewById(R.id.ratingLayoutBtn);

        }
    }

    /**
     * Receives the selected vehicle id together with either the 1-based slot number or the value
     * sent when a selection is cleared.
     */
    public interface BookingInfo {
        void onVehicalSelected(String vehical_id, int time_slot);
    }

    /**
     * Called with the vehicle's data when its rating area is tapped.
     */
    public interface ItemClickListener {
        public void onItemClick(GetValidateVehicles.VehicleData vehicleData);
    }

}
