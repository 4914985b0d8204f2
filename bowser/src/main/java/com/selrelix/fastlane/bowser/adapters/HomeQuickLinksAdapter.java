/*
 * Renders the home screen's quick-link tiles in a RecyclerView, pairing each name with the
 * drawable resource id at the same index and passing taps to a host-registered ItemClickListener.
 * The name list sets the item count, so the drawable list needs at least as many entries or
 * binding throws IndexOutOfBoundsException. Each new view holder also fetches the system
 * LocationManager and clears the two location flags.
 */
package com.selrelix.fastlane.bowser.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.selrelix.fastlane.bowser.R;

import java.util.ArrayList;

public class HomeQuickLinksAdapter extends RecyclerView.Adapter<HomeQuickLinksAdapter.ViewHolder> {

    public Context mContext;
    public ArrayList<String> arrayListOptionName;
    public ArrayList<Integer> arrayListOptionDrawable;
    public FragmentManager manager;
    public Activity activity;

    public ItemClickListener mClickListener;
    public OnBottomReachedListener onBottomReachedListener;
    public boolean gps_enabled = false;
    public boolean network_enabled = false;
    public LocationManager lm;

    public HomeQuickLinksAdapter(Context context, ArrayList<String> arrayListOptionName, ArrayList<Integer> arrayListOptionDrawable, FragmentManager manager, Activity activity) {
        this.mContext = context;
        this.arrayListOptionName = arrayListOptionName;
        this.arrayListOptionDrawable = arrayListOptionDrawable;
        this.manager = manager;
        this.activity = activity;
    }

    /**
     * The count comes from the name list alone; the drawable list is only indexed at bind time.
     */
    @Override
    public int getItemCount() {
        return arrayListOptionName.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvImage;
        public ImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
            tvImage = itemView.findViewById(R.id.tvImage);
            ivImage = itemView.findViewById(R.id.ivImage);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition may be RecyclerView.NO_POSITION (-1) while updates are pending.
            // The listener is read at tap time, so it can be set after the adapter is attached.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }

        /**
         * Starts the tile image's animation when its drawable is an AnimatedVectorDrawable or the
         * compat form; any other drawable is left as it is. btn must be an ImageView or the cast
         * throws ClassCastException. The LOLLIPOP requirement matches API 21, which is where
         * AnimatedVectorDrawable first exists.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void animate(View btn) {
            Drawable drawable = ((ImageView) btn).getDrawable();
            if (drawable instanceof AnimatedVectorDrawable) {
                ((AnimatedVectorDrawable) drawable).start();
            } else if (drawable instanceof AnimatedVectorDrawableCompat) {
                ((AnimatedVectorDrawableCompat) drawable).start();
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // setImageResource takes a resource id, so each entry in arrayListOptionDrawable must be a
        // drawable resource id.
        holder.ivImage.setImageResource(arrayListOptionDrawable.get(position));
        holder.tvImage.setText(arrayListOptionName.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.frag_home_view, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);

        // This runs once per created holder, not once per bind. The manager is looked up again,
        // and both flags are cleared, each time RecyclerView needs a new view.
        lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);

        gps_enabled = false;
        network_enabled = false;

        return viewHolder;
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    // implemented by the host to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnBottomReachedListener {
        void onBottomReached(int position);
    }

    /**
     * The listener is only stored here; it replaces any listener set earlier.
     */
    public void setOnBottomReachedListener(OnBottomReachedListener listener) {
        onBottomReachedListener = listener;
    }
}
