// Stand-in for TwinklingRefreshLayout, driven by startRefresh and startLoadMore.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private RefreshListenerAdapter listener;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /**
     * Calls onRefresh directly, showing no header or animation, unlike the library.
     */
    public void startRefresh() {
        if (refreshing || listener == null) return;
        refreshing = true;
        listener.onRefresh(this);
    }

    public void startLoadMore() {
        if (!enableLoadmore || loading || listener == null) return;
        loading = true;
        listener.onLoadMore(this);
    }

    public void finishRefreshing() {
        refreshing = false;
    }

    public void finishLoadmore() {
        loading = false;
    }
}
