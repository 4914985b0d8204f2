/*
 * Shows testimonials in a RecyclerView, one row per entry with its insert time, customer name and
 * text. The adapter keeps the list reference it is given, so the caller's list and the rows are
 * the same data. addData appends to that list and refreshes the view, while clearData empties it.
 * Each row's three text views are looked up once when its holder is built and refilled on every
 * bind.
 */
package com.cynotro.fillnows.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.model.ratings.TestimonialModel;

import java.util.ArrayList;

public class TestimonialAdapter extends RecyclerView.Adapter<TestimonialAdapter.TestimonialViewHolder> {

    private ArrayList<TestimonialModel.TestimonialData> testimonialDataArrayList;
    private Context context;

    public TestimonialAdapter(ArrayList<TestimonialModel.TestimonialData>testimonialDataArrayList,Context context){
        this.testimonialDataArrayList = testimonialDataArrayList;
        this.context = context;
    }

    /**
     * Appends each entry in order and calls notifyDataSetChanged after each one, so n entries
     * cause n full refreshes and an empty batch causes none.
     */
    public void addData(ArrayList<TestimonialModel.TestimonialData> testimonialDataArrayList) {
        for (TestimonialModel.TestimonialData data : testimonialDataArrayList) {
            this.testimonialDataArrayList.add(data);
            notifyDataSetChanged();
        }
    }
    /**
     * Issues no notify itself, so rows on screen stay until the next refresh, such as the one
     * addData makes; the size check makes an already empty list a no-op.
     */
    public void clearData() {
        if (this.testimonialDataArrayList.size() > 0) {
            this.testimonialDataArrayList.clear();
        }
    }
    @Override
    public int getItemCount() {
        return testimonialDataArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TestimonialViewHolder testimonialViewHolder, int i) {
        testimonialViewHolder.insertOn.setText(testimonialDataArrayList.get(i).getInsert_on());
        testimonialViewHolder.customerName.setText(testimonialDataArrayList.get(i).getCust_name());
        testimonialViewHolder.contentText.setText(testimonialDataArrayList.get(i).getContent());

    }

    @NonNull
    @Override
    public TestimonialViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext ()).inflate (R.layout.testimonials_list_items, viewGroup, false);
        return new TestimonialViewHolder(view);
    }

    class TestimonialViewHolder extends RecyclerView.ViewHolder{

        TextView insertOn,customerName,contentText;

        public TestimonialViewHolder(@NonNull View itemView) {
            super(itemView);

            insertOn = itemView.findViewById (R.id.insertOn);
            customerName = itemView.findViewById (R.id.customerName);
            contentText = itemView.findViewById (R.id.contentText);
        }
    }
}
