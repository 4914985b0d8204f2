/*
 * Inflates product_textview rows and gives each holder a handle on its product_text view.
 */
package com.cynotro.fillnows.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynotro.fillnows.R;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductHolder> {
    @NonNull
    @Override
    public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself. Attaching
        // it here as well would give the view two parents.
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.product_textview,parent,false);
        return new ProductHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public class ProductHolder extends RecyclerView.ViewHolder{


        TextView product;
        public ProductHolder(@NonNull View v) {
            super(v);

            // The view is looked up once per holder, so later binds need not search the view tree
            // again.
            product=v.findViewById(R.id.product_text);


        }
    }
}
