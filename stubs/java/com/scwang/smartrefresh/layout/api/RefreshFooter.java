// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served; 2.x is a different package).
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
}
