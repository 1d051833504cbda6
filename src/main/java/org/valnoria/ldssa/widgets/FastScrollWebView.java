/*
 * onScrollChanged shows the thumb and restarts a delayed hide. onDraw places the thumb by scaling
 * the scroll offset onto the track beside the page, and onTouchEvent lets a finger grab it and
 * scroll the page by reversing that scaling. The fields thumbVisible and dragging are shared by
 * these paths and by the hideThumb runnable.
 */
package org.valnoria.ldssa.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView with a fast-scroll thumb on its right edge. The thumb shows while the page scrolls, and
 * only when fast scrolling is enabled and the page is longer than the threshold (in screens).
 * Dragging the thumb scrolls the page in proportion.
 */
public class FastScrollWebView extends WebView {

    /**
     * With a 1000 px tall view, the page must be taller than 8000 px before the thumb can show.
     */
    private static final int DEFAULT_THRESHOLD = 8;
    private static final long HIDE_DELAY_MS = 1500;
    private static final int THUMB_WIDTH_DP = 24;
    private static final int THUMB_HEIGHT_DP = 48;

    private boolean fastscrollEnabled = true;
    private int fastscrollThreshold = DEFAULT_THRESHOLD;

    private final GradientDrawable thumb = new GradientDrawable();
    private int thumbWidth;
    private int thumbHeight;
    private boolean thumbVisible;
    private boolean dragging;

    /**
     * Hiding is skipped during a drag; releasing the thumb posts this again, so it hides after the
     * delay.
     */
    private final Runnable hideThumb = new Runnable() {
        @Override
        public void run() {
            if (!dragging) {
                thumbVisible = false;
                invalidate();
            }
        }
    };

    public FastScrollWebView(Context context) {
        super(context);
        init(context);
    }

    public FastScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * dp values are rounded to the nearest pixel: at density 1.33, 24 dp gives 31.92 + 0.5,
     * truncated to 32 px.
     */
    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        thumbWidth = (int) (THUMB_WIDTH_DP * density + 0.5f);
        thumbHeight = (int) (THUMB_HEIGHT_DP * density + 0.5f);
        thumb.setShape(GradientDrawable.RECTANGLE);
        thumb.setCornerRadius(thumbWidth / 2f);
        thumb.setColor(Color.argb(160, 96, 96, 96));
    }

    /**
     * @param enabled whether the thumb may be shown
     * @param threshold the page length, in screens, from which the thumb is shown
     */
    public void setFastscrollState(boolean enabled, int threshold) {
        fastscrollEnabled = enabled;
        fastscrollThreshold = threshold;
        if (!isFastscrollAvailable()) {
            thumbVisible = false;
            dragging = false;
        }
        invalidate();
    }

    /**
     * Returns false before layout, while height is 0. The long cast keeps threshold × height from
     * overflowing int.
     */
    private boolean isFastscrollAvailable() {
        int height = getHeight();
        return fastscrollEnabled && height > 0
                && computeVerticalScrollRange() > (long) fastscrollThreshold * height;
    }

    private int getScrollableRange() {
        return Math.max(0, computeVerticalScrollRange() - getHeight());
    }

    /**
     * Example: height 1000 and thumb 100 give a track of 900; with range 9000 and offset 4500, the
     * top is 4500 × 900 / 9000 = 450.
     */
    private int getThumbTop() {
        int range = getScrollableRange();
        int track = getHeight() - thumbHeight;
        if (range <= 0 || track <= 0)
            return 0;
        return (int) ((long) computeVerticalScrollOffset() * track / range);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (isFastscrollAvailable()) {
            thumbVisible = true;
            // Removing first leaves only one pending hide, so the thumb hides 1.5 s after the last
            // scroll.
            removeCallbacks(hideThumb);
            postDelayed(hideThumb, HIDE_DELAY_MS);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (thumbVisible && isFastscrollAvailable()) {
            // The canvas is in scrolled content coordinates, so adding the scroll position keeps
            // the thumb fixed on screen at the right edge.
            int left = getScrollX() + getWidth() - thumbWidth;
            int top = getScrollY() + getThumbTop();
            thumb.setBounds(left, top, left + thumbWidth, top + thumbHeight);
            thumb.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Touch coordinates are view-relative, so the hit test uses getThumbTop without
                // the scroll. Consuming the down event keeps the WebView from starting its own
                // scroll.
                if (thumbVisible && isFastscrollAvailable()
                        && event.getX() >= getWidth() - thumbWidth) {
                    int thumbTop = getThumbTop();
                    if (event.getY() >= thumbTop && event.getY() <= thumbTop + thumbHeight) {
                        dragging = true;
                        removeCallbacks(hideThumb);
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    int track = getHeight() - thumbHeight;
                    if (track > 0) {
                        // This centers the thumb under the finger, clamps it to the track and
                        // inverts getThumbTop. With track 900 and range 9000, a finger at y 500
                        // with a 100 px thumb gives 450 and scrolls to 4500.
                        float position = Math.max(0, Math.min(track, event.getY() - thumbHeight / 2f));
                        scrollTo(getScrollX(), (int) (position * getScrollableRange() / track));
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    postDelayed(hideThumb, HIDE_DELAY_MS);
                    invalidate();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
