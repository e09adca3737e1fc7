/*
 * Adds no behaviour to SwipeRefreshLayout; the context-and-attributes constructor is the one
 * layout inflation calls when the view is declared in XML.
 */
package com.vallavik.seedboxs.core.view.other;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * 下拉刷新布局.
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    public MySwipeRefreshLayout(Context context) {
        super(context);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
