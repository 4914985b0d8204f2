/*
 * Shows vehicles from a HappyHour list as booking rows: name, distance, rating with count, a
 * Glide-loaded image, and a strip of slot icons. The first reserve-delivery count of icons are
 * booked and have no click handler; the rest, up to the total delivery count, are open slots. One
 * slot across the whole list can be selected at a time, tracked by currentSelectedId and
 * prevSelectedId. Slot taps report the vehicle id and slot number through BookingInfo, and taps on
 * the rating layout pass the whole HappyHour to ItemClickListener.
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

public class HappySlotAdapter extends RecyclerView.Adapter<HappySlotAdapter.BookingView> {

    private Context context;
    public ArrayList<GetValidateVehicles.HappyHour> vehicleDataArrayList;
    /**
     * Id of the chosen slot icon, or -1 for none. Slot ids are never negative, so -1 matches no
     * icon.
     */
    private int currentSelectedId = -1;
    /**
     * Id picked by the previous tap. It starts at -2 so the first tap never counts as a repeat.
     */
    private int prevSelectedId = -2;
    private ItemClickListener itemClickListener;
    private BookingInfo mBookingInfo;

    public HappySlotAdapter(NavigationDrawerActivity mScreen, ArrayList<GetValidateVehicles.HappyHour> vehicleDataArrayList, BookingInfo mBookingInfo, ItemClickListener itemClickListener) {
        this.context = mScreen;
        this.vehicleDataArrayList = vehicleDataArrayList;
        this.mBookingInfo = mBookingInfo;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return vehicleDataArrayList.size();
    }

    public class BookingView extends RecyclerView.ViewHolder {
        TextView tv_VehicleNumber;
        ImageView vehicle_image;
        LinearLayout linear;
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
            vehicle_image = itemView.findViewById(R.id.vehicle_image);
            tv_distance = itemView.findViewById(R.id.tv_distance);
            tv_orderQty = itemView.findViewById(R.id.tv_orderQty);
            tv_orderDelivered = itemView.findViewById(R.id.tv_orderDelivered);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            tv_totalOrder = itemView.findViewById(R.id.tv_totalOrder);
            tv_totalOrderDelivery = itemView.findViewById(R.id.tv_totalOrderDelivery);
            rateCountText  = itemView.findViewById(R.id.rateCountText);
            ratingLayoutBtn = itemView.findViewById(R.id.ratingLayoutBtn);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull HappySlotAdapter.BookingView holder, int position) {
        String totalDelivery = "";
        String remainingDelivery = "";
        // Every pass reads the element at position, not at i, so the row shows only this vehicle's
        // data.
        for (int i = 0; i < vehicleDataArrayList.size(); i++) {
            totalDelivery = vehicleDataArrayList.get(position).getTotalDelivery();
            remainingDelivery = vehicleDataArrayList.get(position).getReserveDelivery();
            holder.tv_distance.setText(vehicleDataArrayList.get(position).getDis() + " Km Away");
            holder.tv_VehicleNumber.setText(vehicleDataArrayList.get(position).getVehicleName());

            // A null rate count shows "(0)"; otherwise the count gets a leading space, as in "
            // (4)".
            holder.rateCountText.setText(vehicleDataArrayList.get(position).getRateCount() == null ? "(0)" :" ("+vehicleDataArrayList.get(position).getRateCount()+")");
            holder.tv_orderQty.setVisibility(View.GONE);
            holder.tv_orderDelivered.setVisibility(View.GONE);
            holder.tv_totalOrder.setVisibility(View.GONE);
            holder.tv_totalOrderDelivery.setVisibility(View.GONE);
            holder.ratingBar.setVisibility(View.VISIBLE);
            // A non-null rate must be numeric text, since Float.parseFloat throws otherwise; a
            // null rate shows an empty rating.
            if(vehicleDataArrayList.get(position).getRate() != null) {
                holder.ratingBar.setRating(Float.parseFloat(vehicleDataArrayList.get(position).getRate()));
            } else {
                holder.ratingBar.setRating(0f);
            }

            // The vehicle's image name is appended to a fixed base address and passed through
            // ApiClient.onServer. Glide crops the image to the view and shows the placeholder
            // until it loads.
            Glide.with(context)
                    .load(ApiClient.onServer("https://backend.example/ofo/" + vehicleDataArrayList.get(position).getVehicle_image()))
                    .centerCrop()
                    .placeholder(R.drawable.iocllogo)
                    .into(holder.vehicle_image);
        }
        holder.ratingLayoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(vehicleDataArrayList.get(position));
            }
        });

        // Recycled holders still hold the previous row's icons, so the strip is emptied first;
        // otherwise icons would pile up on each bind.
        if (holder.linear.getChildCount() > 0)
            holder.linear.removeAllViews();

        // Both counts must parse as integers. For example, total 5 and reserved 2 give booked
        // icons at indices 0 and 1 and open slots at 2, 3 and 4. If reserved is at least total, no
        // open slot is added.
        for (int i = 0; i < Integer.parseInt(remainingDelivery); i++) {
            ImageView imageView = new ImageView(context);
            // The LayoutParams constructor takes pixels, so each icon is 50 by 50 pixels with 2
            // pixels above and below.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(50, 50);
            params.setMargins(0, 2, 0, 2);
            imageView.setLayoutParams(params);
            imageView.setImageResource(R.drawable.booked_img);
            imageView.setBackgroundResource(R.drawable.ed_box_before);
            holder.linear.addView(imageView);
        }

        for (int i = Integer.parseInt(remainingDelivery); i < Integer.parseInt(totalDelivery); i++) {
            final ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(50, 50);
            params.setMargins(0, 2, 0, 2);
            imageView.setLayoutParams(params);
            // The id pairs the position and slot index so that each pair gets its own id:
            // position 3, slot 4 gives 32.
            int id = (position + i) * (position + i + 1) / 2 + i;
            imageView.setId(id);
            // Only the icon whose id equals the chosen id shows the booked image. The paired id
            // keeps a slot in one row from lighting the same slot index in another row.
            if (currentSelectedId != -1 && currentSelectedId == id) {
                imageView.setImageResource(R.drawable.booked_img);
            } else {
                imageView.setImageResource(R.drawable.book_img);
            }
            imageView.setBackgroundResource(R.drawable.ed_box_before);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped id replaces currentSelectedId before the compare. A second tap on
                    // the same icon clears both ids, while a tap on another icon, say id 12 after
                    // 32, makes it the new choice and reports it.
                    currentSelectedId = imageView.getId();
                    if (prevSelectedId == currentSelectedId) {
                        currentSelectedId = -1;
                        prevSelectedId = -2;
                        //-122345 will be send when user unselect the slot
                        mBookingInfo.onVehicalSelected(vehicleDataArrayList.get(position).getVehicleId(), -122345);
                    } else {
                        prevSelectedId = currentSelectedId;
                        // The slot index plus one is the 1-based slot number: index 4
                        // reports slot 5.
                        mBookingInfo.onVehicalSelected(vehicleDataArrayList.get(position).getVehicleId(), finalI + 1);
                    }
                    // Rebinding every row redraws the strips, so the old choice goes back to the
                    // open image and the new one shows as booked.
                    notifyDataSetChanged();

                }
            });
            // Slots are added in rising order after the booked icons, so index finalI equals the
            // current child count and the icon is appended at the end.
            holder.linear.addView(imageView, finalI);
        }
    }

    @NonNull
    @Override
    public HappySlotAdapter.BookingView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_booking, parent, false);
        return new BookingView(itemView);
    }

    /**
     * Carries the vehicle id and either a 1-based slot number or the unselect value.
     */
    public interface BookingInfo {
        void onVehicalSelected(String vehicalId, int slotNo);
    }
    public interface ItemClickListener {
        void onItemClick(GetValidateVehicles.HappyHour vehicleDataArrayList);
    }

}
