/*
 * Supplies a RecyclerView with rows inflated from product_textview, each wrapped in a
 * ProductHolder that looks up the product_text view once when the row is created, so later binding
 * would not need to search the layout again.
 */
package com.obnedor.fillnows.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductHolder> {

    @Override
    @NonNull
    public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed to inflate with attachToParent false, so the row gets the parent's
        // layout params while RecyclerView itself attaches the view later.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_textview, parent, false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public class ProductHolder extends RecyclerView.ViewHolder {
        TextView product;
        public ProductHolder(@NonNull View itemView) {
            super(itemView);
            // findViewById returns null if the inflated layout has no view with the product_text
            // id.
            product = itemView.findViewById(R.id.product_text);
        }
    }
}
