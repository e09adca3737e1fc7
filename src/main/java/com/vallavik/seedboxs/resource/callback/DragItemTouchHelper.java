/*
 * Accepts only a DragSwipeCallback, so the attached helper follows that callback's drag and swipe
 * rules.
 */
package com.vallavik.seedboxs.resource.callback;

import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * 把 {@link DragSwipeCallback} 挂到列表上的 ItemTouchHelper.
 */
public class DragItemTouchHelper extends ItemTouchHelper {

    public DragItemTouchHelper(DragSwipeCallback callback) {
        super(callback);
    }
}
