/*
 * Places RecyclerView items in rows that wrap at the right padding edge, and scrolls them
 * vertically by a tracked offset. onLayoutChildren lays out every item from the top, records the
 * total content height and then reapplies the current offset. scrollVerticallyBy moves within 0
 * and contentHeight minus the view height; both methods share offsetY and contentHeight.
 */
package com.selrifen.musicapp.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items out left to right and wraps to a new row when a row is full (tag chips).
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    // true lets a wrap_content RecyclerView take the height of its rows
    private final boolean autoMeasure;
    private int offsetY;
    private int contentHeight;

    public FlowLayoutManager(Context context, boolean autoMeasure) {
        this.autoMeasure = autoMeasure;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return autoMeasure;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All views are scrapped and laid out again from position 0, so no item's place depends on
        // the previous pass.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // An item that does not fit starts the next row, unless it is first in its row.
            if (x + w > right && x > left) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            // Placed at unscrolled coordinates; the scroll offset is applied to all children at
            // once after the loop.
            layoutDecoratedWithMargins(child, x, y, x + w, y + h);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        contentHeight = y + rowHeight + getPaddingBottom();
        // Keep the scroll position, within the new content.
        offsetY = Math.max(0, Math.min(offsetY, contentHeight - getHeight()));
        offsetChildrenVertical(-offsetY);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Clamps the request. At offsetY 100 with 50 pixels of scroll left below, dy -300 becomes
        // -100 and dy 200 becomes 50. The returned value tells RecyclerView how much was consumed.
        int d = Math.max(-offsetY, Math.min(dy, contentHeight - getHeight() - offsetY));
        offsetY += d;
        offsetChildrenVertical(-d);
        return d;
    }
}
