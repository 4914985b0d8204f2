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
 * Shows vehicles with distance, rating and image. Under each vehicle is a strip of small slot
 * images built from its reserved and total delivery counts. Reserved slots are drawn as booked and
 * the rest as tappable. A single selected slot across the whole list is tracked by a view id that
 * combines row position and slot index. A tap selects a slot, or deselects it on a second tap of
 * the same slot, then reports the choice through BookingInfo and rebinds every row so only the
 * current selection shows as booked.
 */
public class HappySlotAdapter extends RecyclerView.Adapter<HappySlotAdapter.BookingView> {

    public ArrayList<GetValidateVehicles.HappyHour> vehicleDataArrayList;
    private Context context;
    private ItemClickListener itemClickListener;

    /**
     * currentSelectedId is -1 when nothing is chosen. prevSelectedId starts at -2, so it never
     * matches a real id, which is always zero or more, on the first tap.
     */
    private int currentSelectedId = -1, prevSelectedId = -2;
    private BookingInfo mBookingInfo;

    public HappySlotAdapter(NavigationDrawerActivity context, ArrayList<GetValidateVehicles.HappyHour> vehicleDataArrayList, BookingInfo mBookingInfo, ItemClickListener itemClickListener) {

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
    public void onBindViewHolder(@NonNull BookingView holder, int position) {
        String totalDelivery = "", reserveDelivery = "";

        // Fills the text, rating and image from the item at position, and keeps its two count
        // strings for the slot loops below.
        for (int i = 0; i < vehicleDataArrayList.size(); i++) {
            totalDelivery = vehicleDataArrayList.get(position).getTotalDelivery();
            reserveDelivery = vehicleDataArrayList.get(position).getReserveDelivery();

            holder.tv_distance.setText(vehicleDataArrayList.get(position).getDis() + " Km Away");
            holder.tv_VehicleNumber.setText(vehicleDataArrayList.get(position).getVehicleName());
            // A null count shows "(0)"; otherwise a space and the count in parentheses are shown,
            // so 12 gives " (12)".
            holder.rateCountText.setText(vehicleDataArrayList.get(position).getRateCount() == null ? "(0)" : " (" + vehicleDataArrayList.get(position).getRateCount() + ")");
            holder.tv_orderQty.setVisibility(View.GONE);
            holder.tv_orderDelivered.setVisibility(View.GONE);
            holder.tv_totalOrder.setVisibility(View.GONE);
            holder.tv_totalOrderDelivery.setVisibility(View.GONE);
            holder.ratingBar.setVisibility(View.VISIBLE);
            if (vehicleDataArrayList.get(position).getRate() != null) {
                // The rate must be numeric text, or Float.parseFloat throws NumberFormatException.
                holder.ratingBar.setRating(Float.parseFloat(vehicleDataArrayList.get(position).getRate()));
            }

            // The image name is appended to a fixed base path, and the placeholder shows until the
            // load finishes.
            Glide.with(context)
                    .load("https://media.example/ofo/" + vehicleDataArrayList.get(position).getVehicle_image())
                    .centerCrop()
                    .placeholder(R.drawable.iocllogo)
                    .into(holder.vehicle_image);
        }

        // A tap on the rating area passes this row's item to itemClickListener, which must be
        // non-null.
        holder.ratingLayoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(vehicleDataArrayList.get(position));
            }
        });

        // Holders are recycled, so slot images from an earlier bind are removed before new ones
        // are added; without this, the strip would keep growing.
        if (holder.linear.getChildCount() > 0) {
            holder.linear.removeAllViews();
        }

        int delivery = 0;
        // Both counts must be integer text; null, empty or other text throws NumberFormatException
        // here.
        int reserve = Integer.parseInt(reserveDelivery);

        int total = Integer.parseInt(totalDelivery);

        // Reserved slots are shown as booked
        for (; delivery < reserve; delivery++) {

            // For example, reserve 2 and total 5 draws two booked images here and three tappable
            // ones in the next loop. If reserve is at least total, no slot is tappable.
            ImageView slotImage = new ImageView(context);
            // These sizes are in pixels, so each slot is 50 by 50 px with 2 px margins at top and
            // bottom.
            LinearLayout.LayoutParams parm = new LinearLayout.LayoutParams(50, 50);
            parm.setMargins(0, 2, 0, 2);
            slotImage.setLayoutParams(parm);
            slotImage.setImageResource(R.drawable.booked_img);
            slotImage.setBackgroundResource(R.drawable.ed_box_before);
            holder.linear.addView(slotImage);
        }

        // Remaining slots are selectable; the view id encodes position and slot index
        for (; delivery < total; delivery++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams parm = new LinearLayout.LayoutParams(50, 50);
            parm.setMargins(0, 2, 0, 2);
            imageView.setLayoutParams(parm);

            // Pairs position and slot index into one id, distinct for every pair.
            int id = (position + delivery) * (position + delivery + 1) / 2 + delivery;
            // For example, position 1 and slot 2 give 3*4/2+2 = 8, and position 0 and slot 3 give
            // 3*4/2+3 = 9.
            imageView.setId(id);
            // The slot is copied into a final local so the click handler reports this slot, not
            // the loop's final value.
            final int slot = delivery;

            // Only the slot whose id matches the single selection shared across the adapter is
            // drawn booked; every other tappable slot in every row gets the book image.
            if (currentSelectedId != -1 && currentSelectedId == id) {
                imageView.setImageResource(R.drawable.booked_img);  //booked_img
            } else {
                imageView.setImageResource(R.drawable.book_img);//book_img
            }
            imageView.setBackgroundResource(R.drawable.ed_box_before);

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);


            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    currentSelectedId = imageView.getId();

                    // Tapping id 8 first finds prev at -2, so prev becomes 8 and the slot is
                    // reported. Tapping 8 again matches, so both ids are reset and -122345 is
                    // reported instead of a slot number. Tapping 9 after 8 just moves the
                    // selection.
                    if (prevSelectedId == currentSelectedId) {
                        currentSelectedId = -1;
                        prevSelectedId = -2;
                        mBookingInfo.onVehicalSelected(vehicleDataArrayList.get(position).getVehicleId(), -122345);
                    } else {
                        prevSelectedId = currentSelectedId;
                        // The slot index plus one, the one-based slot number.
                        mBookingInfo.onVehicalSelected(vehicleDataArrayList.get(position).getVehicleId(), slot + 1);
                    }

                    // Rebinds all rows so the earlier selection returns to the tappable image.
                    notifyDataSetChanged();
                }
            });

            // The index delivery equals the current child count, because the strip was emptied and
            // the booked loop added exactly that many images. Each slot is therefore appended in
            // order.
            holder.linear.addView(imageView, delivery);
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
        ImageView vehicle_image;

        TextView tv_distance, tv_orderQty, tv_orderDelivered, tv_totalOrder, tv_totalOrderDelivery, rateCountText;
        RatingBar ratingBar;
        LinearLayout ratingLayoutBtn;


        public BookingView(@NonNull View itemView) {
            super(itemView);
            linear = itemView.findViewById(R.id.linear1);
            tv_VehicleNumber = itemView.findViewById(R.id.tv_VehicleNumber);
            vehicle_image = itemView.findViewById(R.id.vehicle_image );

            tv_distance = itemView.findViewById(R.id.tv_distance );
            tv_orderQty = itemView.findViewById(R.id.tv_orderQty );
            tv_orderDelivered = itemView.findViewById(R.id.tv_orderDelivered);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            tv_totalOrder= itemView.findViewById(R.id.tv_totalOrder);
            tv_totalOrderDelivery = itemView.findViewById(R.id.tv_totalOrderDelivery);
            rateCountText = itemView.findViewById(R.id.rateCountText);
            ratingLayoutBtn = itemView.findViewById(R.id.ratingLayoutBtn);
        }
    }

    public interface BookingInfo {
        /**
         * Receives the vehicle id and either a one-based slot number or the deselect value passed
         * above.
         */
        void onVehicalSelected(String vehicalId, int slot);
    }

    public interface ItemClickListener {
        void onItemClick(GetValidateVehicles.HappyHour item);
    }
}
