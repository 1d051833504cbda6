package org.valnoria.ldssa.link;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A LinkMovementMethod that also accepts a tap that lands beside a link: when no ClickableSpan is
 * under the finger, the span of the touched line that is nearest to the tap is taken, if it is
 * within a finger's width.
 */
public class FuzzyLinkMovementMethod extends LinkMovementMethod {

    // How far (in dp) from a link a tap still counts as a tap on it
    private static final float SLOP_DP = 24f;

    private static FuzzyLinkMovementMethod sInstance;

    public static MovementMethod getInstance() {
        if (sInstance == null)
            sInstance = new FuzzyLinkMovementMethod();

        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            ClickableSpan span = findSpan(widget, buffer, event);

            if (span != null) {
                if (action == MotionEvent.ACTION_UP) {
                    span.onClick(widget);
                } else {
                    Selection.setSelection(buffer, buffer.getSpanStart(span), buffer.getSpanEnd(span));
                }
                return true;
            }
            Selection.removeSelection(buffer);
        }

        return super.onTouchEvent(widget, buffer, event);
    }

    private ClickableSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (layout == null)
            return null;

        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();

        int line = layout.getLineForVertical(y);
        int lineStart = layout.getLineStart(line);
        int lineEnd = layout.getLineEnd(line);

        // exact hit
        int off = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] hits = buffer.getSpans(off, off, ClickableSpan.class);
        for (ClickableSpan hit : hits) {
            float left = horizontal(layout, line, Math.max(buffer.getSpanStart(hit), lineStart));
            float right = horizontal(layout, line, Math.min(buffer.getSpanEnd(hit), lineEnd));
            if (x >= Math.min(left, right) && x <= Math.max(left, right))
                return hit;
        }

        // nearest span of the line, within the slop
        float slop = SLOP_DP * widget.getResources().getDisplayMetrics().density;
        ClickableSpan nearest = null;
        float nearestDistance = slop;
        for (ClickableSpan span : buffer.getSpans(lineStart, lineEnd, ClickableSpan.class)) {
            int start = Math.max(buffer.getSpanStart(span), lineStart);
            int end = Math.min(buffer.getSpanEnd(span), lineEnd);
            if (start >= end)
                continue;
            float a = horizontal(layout, line, start);
            float b = horizontal(layout, line, end);
            float left = Math.min(a, b);
            float right = Math.max(a, b);
            float distance = x < left ? left - x : (x > right ? x - right : 0);
            if (distance <= nearestDistance) {
                nearest = span;
                nearestDistance = distance;
            }
        }
        return nearest;
    }

    // the x of an offset of the given line; the end of the line is its right edge
    private static float horizontal(Layout layout, int line, int offset) {
        if (offset >= layout.getLineEnd(line))
            return layout.getLineRight(line);
        return layout.getPrimaryHorizontal(offset);
    }
}
