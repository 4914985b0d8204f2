/*
 * Fills a grid with NavigationModel entries, each shown as a name and an icon resource from a
 * layout inflated through the system inflater service. getItemViewType returns the position and
 * getViewTypeCount the list size, so every position is its own view type. A recycled convertView
 * therefore only comes back for the position that created it. That is why getView sets text and
 * icon only when inflating: a reused view already shows the right entry.
 */
package com.obnedor.fillnows.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.model.NavigationModel;

import java.util.ArrayList;

public class CustomGridAdapter extends ArrayAdapter<NavigationModel> {
    private Context mContext;
    private ArrayList<NavigationModel> dataList;

    public CustomGridAdapter(@NonNull Context context, int resource, ArrayList<NavigationModel> list) {
        super(context,resource);
        mContext = context;
        dataList = list;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if(convertView == null){
            LayoutInflater layoutInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.grid_layout_row,null);
            TextView tvGrid = convertView.findViewById(R.id.tv_grid);
            ImageView iv_view = convertView.findViewById(R.id.iv_icon);
            tvGrid.setText(dataList.get(position).getName());
            iv_view.setImageResource(dataList.get(position).getIcon());
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
