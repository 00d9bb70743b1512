// Stand-in for the TwinklingRefreshLayout library's TwinklingRefreshLayout, written from this app's callers.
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

    public void startRefresh() {
        if (refreshing) return;
        refreshing = true;
        if (listener != null) listener.onRefresh(this);
    }

    public void startLoadMore() {
        if (!enableLoadmore || loading) return;
        loading = true;
        if (listener != null) listener.onLoadMore(this);
    }

    public void finishRefreshing() {
        refreshing = false;
    }

    public void finishLoadmore() {
        loading = false;
    }
}
