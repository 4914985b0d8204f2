/*
 * Lists vehicles for an order, each row with title, distance, quantity, delivery count, rating and
 * logo, plus a strip of slot icons built at bind time. Reserved slots come first and have no click
 * listener; the free slots after them can be tapped, and one slot across the whole list is held as
 * selected in currentSelectedId and prevSelectedId. A tap updates those fields, reports the
 * vehicle id and booking number through BookingInfo, and redraws every row so the mark moves. A
 * tap on a row's rating area hands that row's entry to ItemClickListener.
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
import com.obnedor.fillnows.model.GetValidateVehicles;
import com.obnedor.fillnows.network.ApiClient;

import java.util.ArrayList;

public class VehicleOrderAdapter extends RecyclerView.Adapter<VehicleOrderAdapter.MyViewHolder>  {

    private Context context;
    public ArrayList<GetValidateVehicles.VehicleOrder> vehicleOrderArrayList;
    private BookingInfo mBookingInfo;
    /**
     * View id of the selected free slot, or -1 when none; it is shared by all rows, and since ids
     * differ per (row, slot) pair, at most one slot in the list is drawn as selected.
     */
    private int currentSelectedId = -1;
    /**
     * Id of the last selected slot; -2 matches no slot id, as ids are never negative, so a first
     * tap always counts as a new selection.
     */
    private int prevSelectedId = -2;
    private ItemClickListener itemClickListener;

    public interface BookingInfo{
        /**
         * booking_id is the chosen slot index plus one, or -122345 when the selected slot is
         * tapped again.
         */
        void onVehicalSelected(String vehicle_id, int booking_id);
    }

    public VehicleOrderAdapter(ArrayList<GetValidateVehicles.VehicleOrder> vehicleOrderArrayList, Context context, BookingInfo bookingInfo, ItemClickListener itemClickListener1) {
        this.vehicleOrderArrayList = vehicleOrderArrayList;
        this.context = context;
        this.mBookingInfo = bookingInfo;
        this.itemClickListener = itemClickListener1;

    }

    @Override
    public int getItemCount() {
        return vehicleOrderArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // total is the count of all slots and b the count of reserved ones, both as text from the
        // row's entry and parsed with Integer.parseInt below, which throws NumberFormatException
        // on text that is not a whole number.
        String total = "";
        String b = "";
        for (int i = 0; i < vehicleOrderArrayList.size(); i++) {
            total = vehicleOrderArrayList.get(position).getTotal_delivery();
            b = vehicleOrderArrayList.get(position).getReserve_delivery();
            holder.tv_VehicleNumber.setText(vehicleOrderArrayList.get(position).getTitle());
            holder.tv_distance.setText(String.valueOf(vehicleOrderArrayList.get(position).getDistance() + " Km Away"));
            holder.tv_orderQty.setText(vehicleOrderArrayList.get(position).getOrderQty() + " Ltr.");
            holder.tv_totalOrderDelivery.setText(String.valueOf(
                        vehicleOrderArrayList.get(position).getTotalOrder()));

            // A null rate count shows "(0)"; otherwise the count is shown in brackets after a
            // space.
            holder.rateCountText.setText(vehicleOrderArrayList.get(position).getRateCount() == null ? "(0)":" ("
                            +vehicleOrderArrayList.get(position).getRateCount() + ")");

            holder.ratingBar.setVisibility(View.VISIBLE);
            // A null rate clears the bar so a recycled holder does not keep an older rating.
            if (vehicleOrderArrayList.get(position).getRate() != null) {
                holder.ratingBar.setRating(Float.parseFloat(vehicleOrderArrayList.get(position).getRate()));
            } else {
                holder.ratingBar.setRating(0f);
            }

            Glide.with(holder.itemView.getContext())
                    .load(ApiClient.onServer("https://app.example/ofo/" + vehicleOrderArrayList.get(position).getVehicleLogo()))
                    .centerCrop()
                    .placeholder(R.drawable.iocllogo)
                    .into(holder.vehicleImage);
        }


        // Set on every bind so a reused holder hands over the entry of its current row, not of the
        // row it showed before.
        holder.ratingLayoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(vehicleOrderArrayList.get(position));
            }
        });

        // Clearing the strip first stops a reused holder from keeping the icons of an earlier row.
        if (holder.linear.getChildCount() > 0)
            holder.linear.removeAllViews();

        // Already reserved slots
        int dis = Integer.parseInt(b);
        // Adds dis booked icons with no click listener, so reserved slots cannot be chosen.
        for (int a = 0; a < dis; a++) {
            final ImageView img = new ImageView(holder.itemView.getContext());
            final LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(50, 50);
            para.setMargins(0, 2, 0, 2);
            img.setLayoutParams(para);
            img.setImageResource(R.drawable.booked_img);
            img.setBackgroundResource(R.drawable.ed_box_before);
            holder.linear.addView(img);
        }
        // Free slots, selectable; the view id combines the row position and the slot index
        int totalBooking = Integer.parseInt(total);
        // Free slots run from index dis to totalBooking minus one: with 5 total and 2 reserved,
        // slots 2, 3 and 4 are free. If reserved is not below total, no free slot is drawn.
        for (int i = dis; i < totalBooking; i++) {
            final ImageView img = new ImageView(holder.itemView.getContext());
            LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(50, 50);
            para.setMargins(0, 2, 0, 2);
            img.setLayoutParams(para);
            // Pairing of row and slot: each (row, slot) pair gives its own non-negative id.
            int id = (position + i) * (position + i + 1) / 2 + i;
            img.setId(id);
            final int slot = i;
            // Only the slot whose id equals the stored selection shows the booked image; all
            // others, and every slot when nothing is selected, show the free image.
            if (currentSelectedId != -1) {
                if (currentSelectedId == id) {
                    img.setImageResource(R.drawable.booked_img);
                } else {
                    img.setImageResource(R.drawable.book_img);
                }
            } else {
                img.setImageResource(R.drawable.book_img);
            }

            img.setBackgroundResource(R.drawable.ed_box_before);

            img.setScaleType(ImageView.ScaleType.FIT_XY);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A second tap on the selected slot clears the selection and reports -122345
                    // instead of a slot number. Any other tap selects that slot and reports its
                    // slot index plus one: slot 4 becomes booking 5.
                    currentSelectedId = img.getId();
                    // Tapping the same slot twice in a row makes both ids equal, and both fields
                    // go back to their no-selection values.
                    if (prevSelectedId == currentSelectedId) {
                        currentSelectedId = -1;
                        prevSelectedId = -2;
                        mBookingInfo
                                .onVehicalSelected(vehicleOrderArrayList.get(position).getVehicle_id()
                                        , -122345);
                    } else {
                        prevSelectedId = currentSelectedId;
                        mBookingInfo
                                .onVehicalSelected(vehicleOrderArrayList.get(position).getVehicle_id()
                                        , slot + 1);
                    }
                    // Redraws all rows, because the slot that lost the mark may sit in another
                    // row.
                    notifyDataSetChanged();
                }
            });
            // Index i equals the current child count, since dis reserved icons were added first,
            // so free slots follow them in order.
            holder.linear.addView(img, i);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_booking, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linear;
        TextView tv_VehicleNumber, tv_distance, tv_orderQty, tv_totalOrder, tv_totalOrderDelivery,rateCountText;
        ImageView vehicleImage;
        RatingBar ratingBar;
        LinearLayout ratingLayoutBtn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            linear = itemView.findViewById(R.id.linear1);
            tv_VehicleNumber = itemView.findViewById(R.id.tv_VehicleNumber);
            vehicleImage = itemView.findViewById(R.id.vehicle_image);

            tv_distance = itemView.findViewById(R.id.tv_distance);
            tv_orderQty = itemView.findViewById(R.id.tv_orderQty);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            tv_totalOrder = itemView.findViewById(R.id.tv_totalOrder);
            tv_totalOrderDelivery = itemView.findViewById(R.id.tv_totalOrderDelivery);
            rateCountText = itemView.findViewById(R.id.rateCountText);
            ratingLayoutBtn = itemView.findViewById(R.id.ratingLayoutBtn);

        }
    }


    public interface ItemClickListener {
        void onItemClick(GetValidateVehicles.VehicleOrder vehicleOrder);
    }

}
