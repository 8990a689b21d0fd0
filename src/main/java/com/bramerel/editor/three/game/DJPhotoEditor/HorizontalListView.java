/*
 * Lays out every adapter view at once as a square cell as tall as the list, cell i sitting at i ×
 * size − offset, so scrolling only changes offset and asks for layout again. A drag adds to offset
 * directly. A fling starts the Scroller, and each onLayout reads the Scroller's position and posts
 * one more layout until the fling ends, so layout passes drive the animation. onLayout alone
 * clamps offset to 0..getMaxOffset(). The constructor gives the touch listener this view, and
 * getGestureDetector exposes the detector.
 */
package com.bramerel.editor.three.game.DJPhotoEditor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import unnamed.HorizontalTouchListener;

/**
 * Lays its adapter's views out in one row of square cells as high as the list, scrolls them
 * sideways by drag and fling, and reports a tap on a cell to its OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    public ListAdapter adapter;
    public GestureDetector gestureDetector;
    public Scroller scroller;
    public int offset;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops any running fling so the list halts under the finger, and
                // returning true claims the gesture so the detector gets its later events.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous x minus the current x, so dragging 20 px to the left
                // adds 20 and slides the cells left; out-of-range values are clamped in onLayout.
                offset += (int) distanceX;
                requestLayout();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The velocity is negated because offset grows opposite to the finger's motion;
                // the bounds keep the fling within 0..getMaxOffset().
                scroller.fling(offset, 0, (int) -velocityX, 0, 0, getMaxOffset(), 0, 0);
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Only x is tested because every cell spans the full height; child index i is
                    // also the adapter position, since setAdapter adds one view per item in order.
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        return performItemClick(child, i, adapter.getItemId(i));
                    }
                }
                return false;
            }
        });
        setOnTouchListener(new HorizontalTouchListener(this));
    }

    public static GestureDetector getGestureDetector(HorizontalListView list) {
        return list.gestureDetector;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        offset = 0;
        removeAllViewsInLayout();
        // Builds all views up front with no recycling, so every item's view exists for as long as
        // the adapter is set.
        for (int i = 0; i < adapter.getCount(); i++) {
            addViewInLayout(adapter.getView(i, null, this), i, generateDefaultLayoutParams(), true);
        }
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int size = bottom - top;
        // computeScrollOffset stays true while a fling runs; posting another layout advances it
        // each frame until it returns false.
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrX();
            post(this::requestLayout);
        }
        offset = Math.max(0, Math.min(offset, getMaxOffset()));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
            // With size 100 and offset 30, cell 2 spans 170 to 270.
            child.layout(i * size - offset, 0, (i + 1) * size - offset, size);
        }
    }

    /** The offset that brings the last cell to the right edge, or 0 when all cells fit. */
    public int getMaxOffset() {
        // For example, 5 cells in a list 100 high and 320 wide give 500 − 320 = 180.
        return Math.max(0, getChildCount() * getHeight() - getWidth());
    }
}
