/*
 * Lays out a RecyclerView's items as a LinearLayoutManager does, vertical by default, with
 * Launcher.instance as its context, and drops any IndexOutOfBoundsException thrown from a layout
 * pass.
 */
package com.lw.nextgeneartion4.launcher.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.nextgeneartion4.launcher.Launcher;

/** A list layout manager that skips a layout pass whose data changed under it instead of failing. */
public final class WrapContentGridLayoutManager extends LinearLayoutManager {
    public final int spanCount;

    public WrapContentGridLayoutManager(int spanCount) {
        // Launcher.instance must already be set when one of these is built.
        super(Launcher.instance);
        this.spanCount = spanCount;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // the adapter changed during the layout; the next pass lays out the new data
        }
    }
}
