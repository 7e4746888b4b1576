// Small working replacement for aspsine's SwipeToLoadLayout OnRefreshListener (library not served).
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
