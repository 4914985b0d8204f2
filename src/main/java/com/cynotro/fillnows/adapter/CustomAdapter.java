/*
 * Shows tracking orders in a ListView row layout with a ticket id and a date. getView reuses
 * recycled rows by keeping a ViewHolder in each row's tag, so view lookups happen only when a row
 * is first inflated. The date comes from the first whitespace-separated token of the order's
 * create date.
 */
package com.cynotro.fillnows.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.model.Tracking.Order;

import java.util.List;
import java.util.StringTokenizer;

public class CustomAdapter extends ArrayAdapter<Order> {

    private List<Order> dataSet;
    Context mContext;

    /**
     * Set on every getView call but never read in this class.
     */
    private int lastPosition = -1;

    public CustomAdapter(List<Order> data, Context context) {
        super(context, R.layout.row_textview, data);
        this.dataSet = data;
        this.mContext=context;

    }

    private static class ViewHolder {
        TextView txtName;
        TextView txtType;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        Order dataModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view

        final ViewHolder viewHolder; // view lookup cache stored in tag

        final View result;

        // Only fresh rows are inflated and looked up; recycled rows get their cached holder back
        // from the tag set here.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.row_textview, parent, false);
            viewHolder.txtName = convertView.findViewById(R.id.transaction);
            viewHolder.txtType = convertView.findViewById(R.id.time);

            result=convertView;

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            result=convertView;
        }

        lastPosition = position;

        String createDate=dataModel.getCreateDate();
        // StringTokenizer splits on whitespace, so a create date of "d t" gives "d" for the date
        // and "t" for the time. With fewer than two tokens, nextToken throws
        // NoSuchElementException.
        StringTokenizer st1 = new StringTokenizer(createDate);
        String stringcreateDate=st1.nextToken();
        // The time token is read but only the date is displayed.
        String time=st1.nextToken();

        viewHolder.txtName.setText(dataModel.getTicket_id());
        viewHolder.txtType.setText(stringcreateDate);
        // Return the completed view to render on screen
        return result;
    }
}
