/*
 * Applies one pixel offset, read once from a dimension resource, to all four sides of every item.
 * Neighbouring items therefore sit twice that offset apart: an 8px offset gives 16px between items
 * and 8px at the list's edges.
 */
package com.selrelix.fastlane.bowser.views;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the same gap (a dimension resource) on every side of each item.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    public final int mItemOffset;

    public ItemOffsetDecoration(Context context, @DimenRes int itemOffsetId) {
        mItemOffset = context.getResources().getDimensionPixelSize(itemOffsetId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
    }
}
