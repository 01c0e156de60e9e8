// Stand-in for InfiniteScroll 0.0.3 (com.github.pwittchen.infinitescroll): tells when the last item of a full page shows.
package com.github.pwittchen.infinitescroll.library;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    private final int maxItemsPerRequest;
    private final LinearLayoutManager layoutManager;

    public InfiniteScrollListener(int maxItemsPerRequest, LinearLayoutManager layoutManager) {
        this.maxItemsPerRequest = maxItemsPerRequest;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int first = layoutManager.findFirstVisibleItemPosition();
        int total = layoutManager.getItemCount();
        // More can come only when at least one full page is loaded and its end is on screen.
        if (first + layoutManager.getChildCount() >= total && total >= maxItemsPerRequest) {
            onScrolledToEnd(first);
        }
    }

    public abstract void onScrolledToEnd(int firstVisibleItemPosition);
}
