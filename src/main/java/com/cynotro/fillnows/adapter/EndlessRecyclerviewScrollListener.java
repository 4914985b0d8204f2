package com.cynotro.fillnows.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class EndlessRecyclerviewScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Items from the end at which the next page is requested; multiplied by span count for grids,
     * e.g. 5 × 3 spans = 15.
     */
    private int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    /**
     * Starts true so nothing is requested until the first items arrive and the count rises above
     * 0.
     */
    private boolean loading = true;
    RecyclerView.LayoutManager mLayoutManager;
    private int startingPageIndex = 0;

    public EndlessRecyclerviewScrollListener(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    public EndlessRecyclerviewScrollListener(GridLayoutManager mLayoutManager) {

        this.mLayoutManager = mLayoutManager;
        visibleThreshold = visibleThreshold * mLayoutManager.getSpanCount();
    }

    public EndlessRecyclerviewScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    /**
     * Largest of the per-span last positions; returns 0 for an empty array.
     */
    public int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }


    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {

        int lastVisibleItemPosition = 0;
        int totalItemCount = mLayoutManager.getItemCount();

        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);
            // get maximum element within the list
            lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager extends LinearLayoutManager, so grids are handled by this branch
            // too.
            lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        } else if (mLayoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }

        // If the total item count has dropped below the previous total item count,
        // the data set has been reset, and in that case, the pagination will reset as well.

        if (totalItemCount < previousTotalItemCount) {
            // The page restarts from startingPageIndex; loading is forced true only when the list
            // is empty, so the next first page is awaited.
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;

            if (totalItemCount == 0) {
                this.loading = true;
            }
        }

        // If our scroll listener is in a 'loading' state,
        // and the total item count is now more than the previous total item count, then loading has finished.

        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // E.g. 20 items, threshold 5: last visible 16 gives 21 > 20, so page currentPage + 1 is
        // requested once, and loading blocks repeats until the count grows.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
            loading = true;
        }
    }

    /**
     * Called with the incremented page number and the item count at trigger time; adding items is
     * what ends the loading state.
     */
    public abstract void onLoadMore(int pageNo, int totalItemCount);

    // Check if the user has reached the last page
    public abstract boolean isLastPage();

    // Check if the data is getting loaded
    public abstract boolean isLoading();

    // Get total page count to set the limit for pagination
    public abstract int getTotalPageCount();
}
