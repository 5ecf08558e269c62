/*
 * Stand-in for the WizardPager library: a strip of one step per page, the steps done, the current
 * one and those ahead each in their own colour. A tapped step is reported to the listener.
 */
package com.tech.freak.wizardpager.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class StepPagerStrip extends View {
    /**
     * These colours are fixed here; the library's strip takes its colours from its resources.
     */
    private static final int COLOR_DONE = Color.rgb(0x00, 0x79, 0x6B);
    private static final int COLOR_CURRENT = Color.rgb(0x26, 0xC6, 0xDA);
    private static final int COLOR_AHEAD = Color.rgb(0xBD, 0xBD, 0xBD);
    private static final float GAP = 4f;

    private final Paint paint = new Paint();
    private int pageCount;
    private int currentPage;
    private OnPageSelectedListener onPageSelectedListener;

    public interface OnPageSelectedListener {
        void onPageStripSelected(int position);
    }

    public StepPagerStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPageSelectedListener(OnPageSelectedListener onPageSelectedListener) {
        this.onPageSelectedListener = onPageSelectedListener;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        invalidate();
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stepWidth = (float) getWidth() / pageCount;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i < currentPage ? COLOR_DONE : i == currentPage ? COLOR_CURRENT : COLOR_AHEAD);
            canvas.drawRect(i * stepWidth + GAP, 0, (i + 1) * stepWidth - GAP, getHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && onPageSelectedListener != null && pageCount > 0) {
            onPageSelectedListener.onPageStripSelected(Math.min(pageCount - 1, (int) (event.getX() * pageCount / getWidth())));
        }
        return true;
    }
}
