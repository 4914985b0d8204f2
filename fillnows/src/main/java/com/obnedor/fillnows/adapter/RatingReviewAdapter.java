/*
 * Shows customer ratings and reviews in rating_list_items rows: the posting time, customer name, a
 * star rating and the review text. The caller supplies the backing list and the adapter keeps that
 * same object. addData appends further entries and refreshes the view, while clearData empties the
 * list. Changes made through either the caller's reference or this adapter therefore land in the
 * same rows.
 */
package com.obnedor.fillnows.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.model.ratings.RatingModel;

import java.util.ArrayList;

public class RatingReviewAdapter extends RecyclerView.Adapter<RatingReviewAdapter.RatingReviewViewHolder> {
    private ArrayList<RatingModel.RatingReviewModel> reviewModelArrayList;
    private Context context;

    public RatingReviewAdapter(ArrayList<RatingModel.RatingReviewModel> reviewModelArrayList, Context context) {
        this.reviewModelArrayList = reviewModelArrayList;
        this.context = context;
    }

    /**
     * Appends in the given order. An empty list changes nothing and triggers no refresh, while a
     * null list throws NullPointerException from the loop.
     */
    public void addData(ArrayList<RatingModel.RatingReviewModel> model) {
        for (RatingModel.RatingReviewModel item : model) {
            this.reviewModelArrayList.add(item);
            notifyDataSetChanged();
        }
    }

    /**
     * Does not notify the RecyclerView, so rows on screen are only redrawn after a later notify
     * call, such as the one inside addData.
     */
    public void clearData() {
        if (reviewModelArrayList.size() > 0)
            reviewModelArrayList.clear();
    }

    @Override
    public int getItemCount() {
        return reviewModelArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RatingReviewViewHolder holder, int position) {
        holder.insertOn.setText(reviewModelArrayList.get(position).getInsert_on());
        holder.customerName.setText(reviewModelArrayList.get(position).getCust_name());
        // The rate arrives as text and is parsed here, so "4.5" sets a rating of 4.5f. A null rate
        // throws NullPointerException and non-numeric text throws NumberFormatException, stopping
        // the bind.
        holder.vehicleRating.setRating(Float.parseFloat(reviewModelArrayList.get(position).getRate()));
        holder.reviewText.setText(reviewModelArrayList.get(position).getReview());
    }


    @Override
    @NonNull
    public RatingReviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rating_list_items, parent, false);
        return new RatingReviewViewHolder(view);
    }

    /**
     * Caches the four views of a review row so that binding only has to set their values.
     */
    class RatingReviewViewHolder extends RecyclerView.ViewHolder {
        TextView insertOn, customerName, reviewText;
        RatingBar vehicleRating;

        public RatingReviewViewHolder(@NonNull View itemView) {
            super(itemView);
            insertOn = itemView.findViewById(R.id.insertOn);
            vehicleRating = itemView.findViewById(R.id.vehicleRating);
            customerName = itemView.findViewById(R.id.customerName);
            reviewText = itemView.findViewById(R.id.reviewText);
        }
    }
}
