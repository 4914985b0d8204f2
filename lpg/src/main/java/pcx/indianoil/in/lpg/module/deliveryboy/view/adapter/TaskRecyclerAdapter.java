/*
 * Shows delivery and connection tasks as RecyclerView rows and lets a search text narrow them. The
 * adapter keeps two lists. mTaskList is the full set. mFilteredTaskList is what getItemCount and
 * onBindViewHolder actually show. addToTaskList points both lists at the same new list. The Filter
 * from getFilter searches the full list and puts its result in place as the shown list. Each bound
 * row stores its Task as the tag of the row view, so the one click listener passed in can tell
 * which task was tapped.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pcx.indianoil.in.R;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.Task;
import pcx.indianoil.in.utils.AddressConverter;
import pcx.indianoil.in.utils.DateConverter;

public class TaskRecyclerAdapter extends RecyclerView.Adapter<TaskRecyclerAdapter.TaskViewHolder> implements Filterable {

    /**
     * Used only to look up the colors for the task type label.
     */
    private Context mContext;
    /**
     * Full list; the filter always searches this one, never the shown list, so widening a search
     * brings back rows hidden by an earlier one.
     */
    private List<Task> mTaskList;
    /**
     * Shown list. It is the same object as mTaskList after construction and after addToTaskList,
     * until a filter result replaces it.
     */
    private List<Task> mFilteredTaskList;
    /**
     * One listener shared by every row; it gets the tapped Task from the view tag set in
     * onBindViewHolder.
     */
    private View.OnClickListener onClickListener;

    public TaskRecyclerAdapter(Context mContext, List<Task> mTaskList, View.OnClickListener onClickListener) {
        this.mContext = mContext;
        this.mTaskList = mTaskList;
        this.mFilteredTaskList = mTaskList;
        this.onClickListener = onClickListener;
    }

    /**
     * Looks up each row's views once. It also sets three blocks of the row layout for this list:
     * the cash memo block is shown, and the arrow and the service reference block are hidden.
     */
    static class TaskViewHolder extends RecyclerView.ViewHolder {

        private TextView mCashMemo, mOrderDate, mDeliveryType, mConsumerName, mConsumerAddress, mConsumerPrefTime;
        private View ll_pmuy, mViewTaskItem;

        TaskViewHolder(View itemView) {
            super(itemView);
            mViewTaskItem = itemView.findViewById(R.id.view_list_item);
            mCashMemo = itemView.findViewById(R.id.list_num_value);
            mOrderDate = itemView.findViewById(R.id.delivery_order_date);
            mDeliveryType = itemView.findViewById(R.id.delivery_type);
            mConsumerName = itemView.findViewById(R.id.consumer_name);
            mConsumerAddress = itemView.findViewById(R.id.consumer_address);
            mConsumerPrefTime = itemView.findViewById(R.id.list_time_value);
            ll_pmuy = itemView.findViewById(R.id.ll_pmuy);

            View mRequestNumLayout = itemView.findViewById(R.id.cash_memo_layout);
            mRequestNumLayout.setVisibility(View.VISIBLE);

            View mInitiateRequestLayout = itemView.findViewById(R.id.list_arrow);
            mInitiateRequestLayout.setVisibility(View.GONE);

            View mTServiceRefLayout = itemView.findViewById(R.id.service_ref_layout);
            mTServiceRefLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces both the full and the shown list with the given list rather than adding to them, so
     * any active filter is dropped, then redraws every row.
     */
    public void addToTaskList(List<Task> mTaskList) {
        this.mTaskList = mTaskList;
        this.mFilteredTaskList = mTaskList;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // Filter does the matching in performFiltering off the main thread, then hands the result
        // to publishResults on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<Task> result;
                // Empty text gives back the full list itself, restoring every task.
                if (charString.isEmpty()) {
                    result = mTaskList;
                } else {
                    List<Task> filteredList = new ArrayList<>();
                    for (Task row : mTaskList) {
                        // A task matches if the text appears anywhere in its cash memo or consumer
                        // name, ignoring case, or if it equals the whole scheme type, ignoring
                        // case. Null fields never match. For example, "pmuy" matches a task with
                        // scheme type "PMUY", but "pm" matches on scheme type for no task; it can
                        // still match through the cash memo or name.
                        if ((row.getCashMemo() != null && row.getCashMemo().toLowerCase().contains(charString.toLowerCase())) ||
                                (row.getConsumerName() != null && row.getConsumerName().toLowerCase().contains(charString.toLowerCase())) ||
                        (row.getSchemeType() != null && row.getSchemeType().equalsIgnoreCase(charString))) {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only the shown list changes; mTaskList keeps every task for the next search.
                mFilteredTaskList = (ArrayList<Task>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts shown rows, so it follows the latest filter result.
        return mFilteredTaskList.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull TaskViewHolder holder, int position) {
        // The position indexes the shown list, not the full one.
        Task mTask = mFilteredTaskList.get(position);
        holder.mCashMemo.setText(mTask.getCashMemo());

        // A null or empty order date shows "-"; otherwise DateConverter formats it.
        if(TextUtils.isEmpty(mTask.getOrderDate())) {
            holder.mOrderDate.setText("-");
            holder.mOrderDate.setVisibility(View.VISIBLE);
        } else {
            holder.mOrderDate.setText(DateConverter.customFormatDate(mTask.getOrderDate()));
            holder.mOrderDate.setVisibility(View.VISIBLE);
        }

        // Task type "0" picks the delivery labels, and any other value picks the connection
        // labels. An empty status means not yet done. For deliveries, "RETURNED" gets its own
        // label and any other status reads completed. Connections have no returned case.
        if(mTask.getTypeOfTask().equals("0")) {
            if(mTask.getStatus().equals("")) {
                holder.mDeliveryType.setText(R.string.type_delivery);
            } else if(mTask.getStatus().equals("RETURNED")){
                holder.mDeliveryType.setText(R.string.returned);

            } else {
                holder.mDeliveryType.setText(R.string.completed_delivery);
            }
        } else {
            if(mTask.getStatus().equals("")) {
                holder.mDeliveryType.setText(R.string.type_connection);
            } else {
                holder.mDeliveryType.setText(R.string.completed_connection);
            }
        }

        // "PMUY" shows the badge, and "Non-PMUY", null, empty or any other value hides it.
        if(mTask.getSchemeType() != null && !mTask.getSchemeType().isEmpty()) {
            if(mTask.getSchemeType().equalsIgnoreCase("PMUY")) {
                holder.ll_pmuy.setVisibility(View.VISIBLE);
            } else if(mTask.getSchemeType().equalsIgnoreCase("Non-PMUY")) {
                holder.ll_pmuy.setVisibility(View.GONE);
            } else {
                holder.ll_pmuy.setVisibility(View.GONE);
            }
        } else {
            holder.ll_pmuy.setVisibility(View.GONE);
        }

        // The same "0" test picks the label color: colorSecondary for deliveries, green for all
        // other task types.
        holder.mDeliveryType.setTextColor(mTask.getTypeOfTask().equals("0") ? mContext.getResources().getColor(R.color.colorSecondary) : mContext.getResources().getColor(R.color.green));
        holder.mConsumerName.setText(mTask.getConsumerName());
        // AddressConverter joins the seven address parts into the one address line.
        String address = AddressConverter.formatAddress(mTask.getAddressLine1(),mTask.getAddressLine2(),mTask.getAddressLine3(),mTask.getAddressDistrict(),mTask.getAddressCity(),mTask.getAddressState(),mTask.getAddressPinCode());
        holder.mConsumerAddress.setText(address);
        // Rows are reused, so visibility is set in both branches. Otherwise a time view hidden for
        // an earlier task could stay hidden for one that has a time.
        if(mTask.getPreferredDeliveryTime() != null && !mTask.getPreferredDeliveryTime().isEmpty()) {
            holder.mConsumerPrefTime.setVisibility(View.VISIBLE);
            holder.mConsumerPrefTime.setText(mTask.getPreferredDeliveryTime());
        } else {
            holder.mConsumerPrefTime.setVisibility(View.GONE);
        }

        // The listener gets the Task back from this tag; both lines rerun on each bind, so a
        // reused row never points at an old task.
        holder.mViewTaskItem.setTag(mTask);
        holder.mViewTaskItem.setOnClickListener(onClickListener);
    }

    @NonNull
    @Override
    public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params are resolved.
        return new TaskViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false));
    }
}
