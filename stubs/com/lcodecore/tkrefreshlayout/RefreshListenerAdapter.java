// Small replacement for TwinklingRefreshLayout's RefreshListenerAdapter: what the layout calls
// when the user pulls down to refresh (onRefresh) or up to load more (onLoadMore).
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
