package com.selrelix.fastlane.bowser.views;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.adapters.DataAdapter;

/**
 * Drag and swipe callback that moves only the viewForeground of each DataAdapter.ViewHolder. What
 * lies under it is revealed during a swipe. Every holder in the list must be a
 * DataAdapter.ViewHolder, or the casts below throw.
 */
public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {
    public RecyclerItemTouchHelperListener listener;

    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }


    /*Resets the foreground view once the interaction with the item is over.
    *
    * */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final View foregroundView = ((DataAdapter.ViewHolder) viewHolder).viewForeground;

        getDefaultUIUtil().clearView(foregroundView);
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    /*getDefaultUIUtil().onDraw() is always called. Use this method to animate ViewHolder to a new state.
    *
    * */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        /*viewForeground would be the only view we would move according to user Swipe actions, with the help of getDefaultUIUtil().onDraw() method:*/
        final View foregroundView = ((DataAdapter.ViewHolder) viewHolder).viewForeground;

        getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY,
                actionState, isCurrentlyActive);
    }

    /*Draws over the foreground view of the ViewHolder.
    *
    * */
    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        final View foregroundView = ((DataAdapter.ViewHolder) viewHolder).viewForeground;

        getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY,
                actionState, isCurrentlyActive);
    }

    /*getDefaultUIUtil().onSelected() is always called. Use this method to change the State of a selected ViewHolder.*/
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The view holder is null when a drag or swipe ends. clearView handles that reset.
        if (viewHolder != null) {
            final View foregroundView = ((DataAdapter.ViewHolder) viewHolder).viewForeground;

            getDefaultUIUtil().onSelected(foregroundView);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an adapter update is
        // pending, so the listener must allow for it.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }


    /**
     * Gets the swiped holder, the direction flag and the adapter position, so the listener can
     * remove or restore the item.
     */
    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
