/*
 * Shows testimonials in a RecyclerView, one row per entry with its insert time, customer name and
 * text. The adapter keeps the list it is given, so addData and clearData change that same list
 * object and then ask for a full redraw, while getItemCount and onBindViewHolder read from it on
 * every refresh.
 */
package com.obnedor.fillnows.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.model.ratings.TestimonialModel;

import java.util.ArrayList;

public class TestimonialAdapter extends RecyclerView.Adapter<TestimonialAdapter.TestimonialViewHolder> {

    /**
     * Holds the caller's list object, not a copy, so a change made here or by the caller is what
     * the rows show after the next notify.
     */
    private ArrayList<TestimonialModel.TestimonialData>testimonialDataArrayList;
    private Context context;

    public TestimonialAdapter(ArrayList<TestimonialModel.TestimonialData> testimonialDataArrayList, Context context) {
        this.testimonialDataArrayList = testimonialDataArrayList;
        this.context = context;
    }

    /**
     * Appends each entry in order to the end of the list; an empty argument adds nothing and sends
     * no notify.
     */
    public void addData(ArrayList<TestimonialModel.TestimonialData>list) {
        for (TestimonialModel.TestimonialData total : list) {
            this.testimonialDataArrayList.add(total);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the list in place and notifies the adapter, so rows already on screen are removed
     * at once.
     */
    public void clearData() {
        // On a list that is already empty nothing changes, so no redraw is asked for.
        if (testimonialDataArrayList.size() > 0) {
            testimonialDataArrayList.clear();
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        return testimonialDataArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TestimonialViewHolder holder, int position) {
        // Each field is set on every bind, so a holder reused for another row keeps none of its
        // old text.
        holder.insertOn.setText(testimonialDataArrayList.get(position).getInsert_on());
        holder.customerName.setText(testimonialDataArrayList.get(position).getCust_name());
        holder.contentText.setText(testimonialDataArrayList.get(position).getContent());

    }

    @NonNull
    @Override
    public TestimonialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.testimonials_list_items, parent, false);
        return new TestimonialViewHolder(view);
    }

    class TestimonialViewHolder extends RecyclerView.ViewHolder {

        TextView insertOn, customerName, contentText;
        public TestimonialViewHolder(@NonNull View itemView) {
            super(itemView);

            insertOn = itemView.findViewById(R.id.insertOn);
            customerName = itemView.findViewById(R.id.customerName);
            contentText = itemView.findViewById(R.id.contentText);


        }
    }
}
