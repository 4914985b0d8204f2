/*
 * Lists customer reviews, each row showing the insert date text, the customer name, a star rating
 * and the review body. The adapter keeps the caller's list by reference. addData appends to that
 * list and refreshes the view, while clearData only empties it.
 */
package com.cynotro.fillnows.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.model.ratings.RatingModel;

import java.util.ArrayList;

public class RatingReviewAdapter extends RecyclerView.Adapter<RatingReviewAdapter.RatingReviewViewHolder> {

    /**
     * This is the caller's list, not a copy, so addData and clearData change it directly.
     */
    private ArrayList<RatingModel.RatingReviewModel> reviewModelArrayList;
    private Context context;


    public RatingReviewAdapter(ArrayList<RatingModel.RatingReviewModel> reviewModelArrayList, Context context) {
        this.reviewModelArrayList = reviewModelArrayList;
        this.context = context;

    }

    /**
     * Items are appended in order, with a notify after each one, so n items cause n full
     * refreshes. An empty list changes nothing and sends no notice.
     */
    public void addData(ArrayList<RatingModel.RatingReviewModel> list) {
        for (RatingModel.RatingReviewModel li : list) {
            reviewModelArrayList.add(li);
            notifyDataSetChanged();
        }
    }

    /**
     * The view is not notified here, so rows already drawn stay on screen until addData or another
     * notify call follows. The size check makes an already-empty list a no-op.
     */
    public void clearData() {
        if (reviewModelArrayList.size() > 0) {
            reviewModelArrayList.clear();
        }
    }
    @Override
    public int getItemCount() {
        return reviewModelArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RatingReviewViewHolder holder, int position) {
        holder.insertOn.setText(reviewModelArrayList.get(position).getInsert_on());
        holder.customerName.setText(reviewModelArrayList.get(position).getCust_name());
        // The rate arrives as text and is parsed, so "3.5" fills three and a half stars.
        // Non-numeric text throws NumberFormatException and null throws NullPointerException,
        // which stops this row from binding.
        holder.vehicleRating.setRating(Float.parseFloat(reviewModelArrayList.get(position).getRate()));
        holder.reviewText.setText(reviewModelArrayList.get(position).getReview());

    }

    @NonNull
    @Override
    public RatingReviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rating_list_items, parent, false);
        return new RatingReviewViewHolder(v);
    }

    class RatingReviewViewHolder extends RecyclerView.ViewHolder {
        TextView insertOn,customerName,reviewText;
        RatingBar vehicleRating;
        public RatingReviewViewHolder(@NonNull View itemView) {
            super(itemView);

            // Each view is looked up once per holder, so the four setters in onBindViewHolder need
            // no searching.
            insertOn = itemView.findViewById(R.id.insertOn);
            vehicleRating = itemView.findViewById(R.id.vehicleRating);
            customerName = itemView.findViewById(R.id.customerName);
            reviewText = itemView.findViewById(R.id.reviewText);

        }
    }
}
