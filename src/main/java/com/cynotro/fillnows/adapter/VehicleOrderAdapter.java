/*
 * Lists vehicles that can take an order, showing each one's title, distance, quantity, delivery
 * count, rating and logo, plus a row of delivery slots built in code. The first reserveDelivery
 * slots are drawn as booked and cannot be clicked; the rest, up to totalDelivery, can be picked.
 * One selection is kept for the whole list in currentSelectedId and prevSelectedId. Each pick or
 * unpick goes to BookingInfo and redraws every row, and a tap on a row's rating area hands that
 * row's entry to ItemClickListener.
 */
package com.cynotro.fillnows.adapter;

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
import com.bumptech.glide.RequestBuilder;
import com.cynotro.fillnows.R;
import com.cynotro.fillnows.model.GetValidateVehicles;

import java.util.ArrayList;

public class VehicleOrderAdapter extends RecyclerView.Adapter<VehicleOrderAdapter.MyViewHolder> {

    public ArrayList<GetValidateVehicles.VehicleOrder> vehicleOrderArrayList;
    private Context context;
    private BookingInfo mBookingInfo;
    /**
     * Id of the picked slot, or -1 when none. It is shared by all rows, so picking a slot in one
     * row drops the pick in any other row.
     */
    private int currentSelectedId = -1;
    /**
     * Id of the last slot picked, compared with each new tap to spot a second tap on the same
     * slot; -2 stands for no earlier pick.
     */
    private int prevSelectedId = -2;
    private ItemClickListener itemClickListener;


    public VehicleOrderAdapter(ArrayList<GetValidateVehicles.VehicleOrder> vehicleOrderArrayList, Context context, BookingInfo mBookingInfo, ItemClickListener itemClickListener) {
        this.vehicleOrderArrayList = vehicleOrderArrayList;
        this.context = context;
        this.mBookingInfo = mBookingInfo;
        this.itemClickListener = itemClickListener;
    }


    @Override
    public int getItemCount() {
        return vehicleOrderArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

        String totalDelivery = "", reserveDelivery = "";
        // Each pass reads item i, so after the loop the views and both delivery strings hold item
        // i's values whatever the pass count.
        for (int j = 0; j < vehicleOrderArrayList.size(); j++) {
            totalDelivery = vehicleOrderArrayList.get(i).getTotal_delivery();
            reserveDelivery = vehicleOrderArrayList.get(i).getReserve_delivery();
            myViewHolder.tv_VehicleNumber.setText(vehicleOrderArrayList.get(i).getTitle());
            myViewHolder.tv_distance.setText(String.valueOf(vehicleOrderArrayList.get(i).getDistance()+" Km Away"));
            myViewHolder.tv_orderQty.setText(vehicleOrderArrayList.get(i).getOrderQty()+" Ltr.");
            myViewHolder.tv_totalOrderDelivery.setText(String.valueOf(vehicleOrderArrayList.get(i).getTotalOrder()));
            // A null rate count shows "(0)"; otherwise the count is shown with a leading space,
            // e.g. " (7)".
            myViewHolder.rateCountText.setText(vehicleOrderArrayList.get(i).getRateCount()==null?"(0)":" ("+vehicleOrderArrayList.get(i).getRateCount()+")" );
            myViewHolder.ratingBar.setVisibility(View.VISIBLE);
            // The rate arrives as a string. A null rate leaves the bar's earlier rating in place,
            // which on a reused holder is the value from the row bound before. A non-numeric
            // string makes parseFloat throw NumberFormatException.
            if (vehicleOrderArrayList.get(i).getRate()!=null){
                myViewHolder.ratingBar.setRating(Float.parseFloat(vehicleOrderArrayList.get(i).getRate()));}

            Glide.with(myViewHolder.itemView.getContext())
                    .load("https://assets.example/ofo/"+vehicleOrderArrayList.get(i).getVehicleLogo())
                    .centerCrop()
                    .placeholder(R.drawable.iocllogo)
                    .into(myViewHolder.vehicleImage);
        }

        myViewHolder.ratingLayoutBtn.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick (vehicleOrderArrayList.get(i));
            }
        });

        // Holders are reused, so slot views left from the row bound before are removed before new
        // ones are added.
        if (myViewHolder.linear.getChildCount() > 0) {
            myViewHolder.linear.removeAllViews();
        }
        // Both counts arrive as strings, and a non-numeric or empty value makes parseInt throw
        // NumberFormatException. For example, reserve "2" and total "5" give two booked slots,
        // then clickable slots 2, 3 and 4.
        int min = Integer.parseInt(reserveDelivery);
        // Booked slots get no id and no click listener.
        for (int k = 0; k < min; k++) {
            ImageView imageView = new ImageView(myViewHolder.itemView.getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(50, 50);
            layoutParams.setMargins(0, 2, 0, 2);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(R.drawable.booked_img);
            imageView.setBackgroundResource(R.drawable.ed_box_before);
            myViewHolder.linear.addView(imageView);

        }

        int max = Integer.parseInt(totalDelivery);
        // If the total is not above the reserve, no clickable slot is made.
        for (int x = min; x < max; x++) {

            final ImageView imageView = new ImageView(myViewHolder.itemView.getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(50, 50);
            layoutParams.setMargins(0, 2, 0, 2);
            imageView.setLayoutParams(layoutParams);
            // The id pairs position and slot index into one distinct number, e.g. row 1, slot 3
            // gives 13.
            int id = (i + x) * (i + x + 1) / 2 + x;
            final int orderQty = x + 1;
            imageView.setId(id);

            //Check for selection
            if (currentSelectedId != -1 && currentSelectedId == id) {
                imageView.setImageResource(R.drawable.booked_img);
            } else {
                imageView.setImageResource(R.drawable.book_img);
            }
            imageView.setBackgroundResource(R.drawable.ed_box_before);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // A second click on the same slot clears the selection and reports -122345.
                    // Any other slot is reported as its slot index + 1, so slot 3 gives 4 and
                    // slot 12 gives 13.
                    currentSelectedId = imageView.getId();
                    //Check if current is equal
                    if (prevSelectedId == currentSelectedId) {
                        currentSelectedId = -1;
                        prevSelectedId = -2;
                        mBookingInfo.onVehicalSelected(vehicleOrderArrayList.get(i).getVehicle_id(), -122345);
                    } else {
                        prevSelectedId = currentSelectedId;
                        mBookingInfo.onVehicalSelected(vehicleOrderArrayList.get(i).getVehicle_id(), orderQty);

                    }
                    // A full refresh so that the old pick, possibly in another row, is redrawn as
                    // free.
                    notifyDataSetChanged();
                }
            });
            // At this point linear holds exactly x children (min booked slots plus x - min free
            // ones), so index x appends at the end.
            myViewHolder.linear.addView(imageView, x);

        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_booking, viewGroup, false);
        return new MyViewHolder(v);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linear;
        TextView tv_VehicleNumber, tv_distance, tv_orderQty, tv_totalOrder, tv_totalOrderDelivery, rateCountText;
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
            rateCountText = itemView.findViewById (R.id.rateCountText);
            ratingLayoutBtn = itemView.findViewById (R.id.ratingLayoutBtn);

        }

    }

    //Interface for Slot selection
    public interface BookingInfo {
        /**
         * orderQty is either the slot index + 1 or -122345 when a slot is clicked again.
         */
        void onVehicalSelected(String vehicleId, int orderQty);
    }

    /**
     * Receives the whole entry of the tapped row, not an index.
     */
    public interface ItemClickListener{
        void onItemClick(GetValidateVehicles.VehicleOrder position);
    }

}
