/*
 * Lists state entries, showing each StateList's bm_name text in a state_textview row. The list
 * passed to the constructor replaces the empty default.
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
import com.cynotro.fillnows.model.productmodal.StateList;

import java.util.ArrayList;

public class StateRecyclerview extends RecyclerView.Adapter<StateRecyclerview.StateHolder> {

    /**
     * The constructor argument replaces this empty default. The argument must be non-null, because
     * getItemCount reads its size.
     */
    private ArrayList<StateList> state = new ArrayList<>();
    private Context mContet;

    public StateRecyclerview(Context mContet, ArrayList<StateList> state) {
        this.mContet = mContet;
        this.state = state;

    }

    @NonNull
    @Override
    public StateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.state_textview, parent, false);
        return new StateHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull StateHolder holder, int position) {

        final StateList list=state.get(position);
        // bm_name is the only field of the entry that is shown.
        holder.state.setText(list.getBm_name());

    }

    @Override
    public int getItemCount() {
        return state.size();
    }

    public class StateHolder extends RecyclerView.ViewHolder {
        TextView state;

        public StateHolder(@NonNull View v) {
            super(v);


            // Looked up once per holder, so each bind is a single setText.
            state = v.findViewById(R.id.state_text);


        }
    }

}
