// Small working replacement for aspsine's SwipeToLoadLayout OnLoadMoreListener (library not served).
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
