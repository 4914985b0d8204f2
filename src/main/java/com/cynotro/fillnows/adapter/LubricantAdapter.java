/*
 * Single-choice list of lubricant products with one radio button per row. A row can be marked in
 * two ways: by the product id passed to the constructor, or by the position the user taps. The
 * first tap clears the preset id, so from then on only the tapped position is shown as checked.
 */
package com.cynotro.fillnows.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.model.lubricant.Datum;

import java.util.ArrayList;
import java.util.Objects;

public class LubricantAdapter extends RecyclerView.Adapter<LubricantAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<Datum> lubeList;
    /**
     * Product id to preselect. It is compared with each row's parsed product_id and reset to 0 on
     * the first tap.
     */
    private Integer lubricant_id = 0;
    /**
     * Adapter position of the user's choice, or -1 until a tap.
     */
    private int selectedLubricant = -1;
    private OnClickListener mListener;


    public interface OnClickListener {
        void onItemClickListener(int position, View v);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvLube, tvPrice;
        private RadioButton rblube;
        private LinearLayout llLubricant;

        public MyViewHolder(View view) {
            super(view);
            tvLube = view.findViewById(R.id.tv_lubricant);
            rblube = view.findViewById(R.id.rb_lubricant);
            llLubricant = view.findViewById(R.id.ll_lubricant);
            tvPrice = view.findViewById(R.id.tv_price);
            // Only the radio button reacts to taps; the rest of the row does not.
            rblube.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps neither change the selection nor redraw the rows.
            if (mListener != null) {
                lubricant_id = 0;
                mListener.onItemClickListener(getPosition(), v);
                selectedLubricant = getAdapterPosition();
                // Rebinds every row so the previously checked button is cleared. For example, with
                // a preset id of 7, tapping row 2 resets the id to 0, so only row 2 stays checked
                // unless some product's id is 0.
                notifyDataSetChanged();
                rblube.setChecked(true);
            }
        }
    }

    public LubricantAdapter(Context context, ArrayList<Datum> list, Integer lubeId) {
        this.mContext = context;
        this.lubeList = list;
        this.lubricant_id = lubeId;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_lubricant, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Datum lubricants = lubeList.get(position);

        holder.tvLube.setText(lubricants.getProduct_name());
        holder.rblube.setChecked(selectedLubricant == position);
        holder.tvPrice.setText(lubricants.getPrice());
        // product_id must be a numeric string, or parseInt throws. Objects.equals also handles a
        // null preset id.
        Integer productId = Integer.parseInt(lubricants.getProduct_id());
        if (Objects.equals(lubricant_id, productId)) {
            holder.rblube.setChecked(true);
        }
    }

    @Override
    public int getItemCount() {
        return lubeList.size();
    }

    public void setClickListener(OnClickListener listener) {
        mListener = listener;
    }

}
