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
import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.model.GetValidateVehicles;

import java.util.ArrayList;

/**
 * Shows nearby vehicles with their name, distance, rating and image, plus a strip of delivery slot
 * icons. Reserved slots appear as booked; the free slots can be tapped to select one. Only one
 * slot can be selected across the whole list at a time, tracked by currentSelectedId and
 * prevSelectedId. Each tap reports the vehicle and slot through BookingInfo, then rebinds all rows
 * so the icons repaint. Tapping the rating area passes the whole vehicle record to
 * ItemClickListener.
 */
public class BookingSlotAdapter extends RecyclerView.Adapter<BookingSlotAdapter.BookingView> {
    public ArrayList<GetValidateVehicles.VehicleData> vehicleDataArrayList;
    private Context context;
    private ItemClickListener itemClickListener;
    /**
     * currentSelectedId is -1 and prevSelectedId is -2 when nothing is selected; the two start out
     * different so that the first tap counts as a new selection.
     */
    private int currentSelectedId = -1;
    private int prevSelectedId = -2;
    private BookingInfo mBookingInfo;

    public BookingSlotAdapter(NavigationDrawerActivity context, ArrayList<GetValidateVehicles.VehicleData> vehicleData, BookingInfo bookingInfo, ItemClickListener itemClickListener) {
        this.context = context;
        this.vehicleDataArrayList = vehicleData;
        this.mBookingInfo = bookingInfo;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return vehicleDataArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BookingView holder, int position) {
        String reservedQuantity = "";
        String totalQuantity = "";
        for (int j = 0; j < vehicleDataArrayList.size(); j++) {
            // Every pass of this loop reads the item at position, so after it runs the views and
            // both quantity strings hold this row's values.
            totalQuantity = vehicleDataArrayList.get(position).getTotal_delivery();
            reservedQuantity = vehicleDataArrayList.get(position).getReserve_delivery();
            holder.tv_VehicleNumber.setText(vehicleDataArrayList.get(position).getVehicle_name());
            holder.tv_distance.setText(String.valueOf(vehicleDataArrayList.get(position).getDis() + " Km Away"));
            // Shows "(0)" when there is no count, otherwise the count with a leading space, for
            // example " (12)".
            holder.rateCountText.setText(vehicleDataArrayList.get(position).getRateCount() == null ? "(0)" : " (" + vehicleDataArrayList.get(position).getRateCount() + ")");
            holder.tv_orderQty.setVisibility(View.GONE);
            holder.tv_orderDelivered.setVisibility(View.GONE);
            holder.tv_totalOrder.setVisibility(View.GONE);
            holder.tv_totalOrderDelivery.setVisibility(View.GONE);
            holder.ratingBar.setVisibility(View.VISIBLE);
            // Without a rate, the bar keeps whatever rating it showed when last bound.
            if(vehicleDataArrayList.get(position).getRate()!=null)
            holder.ratingBar.setRating(Float.parseFloat(vehicleDataArrayList.get(position).getRate()));
            Glide.with(context)
                    .load("https://vendor.example/ofo/" + vehicleDataArrayList.get(position).vehicle_image)
                    .centerCrop()  // crops image while scaling, scaleType equivalent
                    .placeholder(R.drawable.iocllogo)  // shows when image not loaded yet
                    .into(holder.vehicleImage);

        }
        holder.ratingLayoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the whole vehicle record for this row, looked up when the tap happens.
                itemClickListener.onItemClick(vehicleDataArrayList.get(position));
            }
        });
        if (holder.linear.getChildCount() > 0) {
            // Recycled holders still hold the previous row's slot icons; clearing them stops the
            // icons from piling up on each rebind.
            holder.linear.removeAllViews();
        }
        {
            // Both quantities must be integer strings; Integer.parseInt throws
            // NumberFormatException on anything else, including empty or null.
            int reservedQty = Integer.parseInt(reservedQuantity);
            int totalQty = Integer.parseInt(totalQuantity);
            // Slots 0 to reservedQty-1 are drawn booked and take no clicks. For reserved 2 and
            // total 5, two booked icons come first, then three tappable ones for indices 2 to 4.
            for (int i = 0; i < reservedQty; i++) {
                ImageView imageView = new ImageView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(50, 50);
                layoutParams.setMargins(0, 2, 0, 2);
                imageView.setLayoutParams(layoutParams);
                imageView.setImageResource(R.drawable.booked_img); //set the buttonImage to the ImageView
                imageView.setBackgroundResource(R.drawable.ed_box_before);
                holder.linear.addView(imageView);
            }
            for (int i = reservedQty; i < totalQty; i++) {
                {
                    ImageView imageView = new ImageView(context);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(50, 50);
                    layoutParams.setMargins(0, 2, 0, 2);
                    imageView.setLayoutParams(layoutParams);
                    // Cantor pairing of (position + i, i), which gives each row and slot pair its
                    // own id. For position 1 and slot 2: (3 × 4) / 2 + 2 = 8.
                    int id = (position + i) * (position + i + 1) / 2 + i;
                    imageView.setId(id);
                    final int slot = i;

                    // Only the icon whose id matches the single global selection is drawn as
                    // booked.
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
                            currentSelectedId = imageView.getId();
                            // A second tap on the selected slot clears the selection and reports
                            // the vehicle with the fixed value -122345 instead of a slot number.
                            if (prevSelectedId == currentSelectedId) {
                                currentSelectedId = -1;
                                prevSelectedId = -2;
                                mBookingInfo.onVehicalSelected(vehicleDataArrayList.get(position).getVehicle_id(), -122345);
                            } else {
                                prevSelectedId = currentSelectedId;
                                // Slot numbers are reported 1-based, so index 2 is sent as 3.
                                mBookingInfo.onVehicalSelected(vehicleDataArrayList.get(position).getVehicle_id(), slot + 1);
                            }
                            // Rebinding every row repaints the icon that was selected before,
                            // which may be in another row.
                            notifyDataSetChanged();
                        }
                    });
                    // Inserting at index i places the free slots after the reserved ones, since
                    // children 0 to reservedQty-1 already exist.
                    holder.linear.addView(imageView, i);
                }

            }
        }
    }

    @NonNull
    @Override
    public BookingView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_booking, parent, false);
        return new BookingView(view);
    }

    public interface ItemClickListener {
        public void onItemClick(GetValidateVehicles.VehicleData vehicleData);
    }

    public interface BookingInfo {
        void onVehicalSelected(String vehicalNumner, int pos);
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
}
