/*
 * Stand-in for the SeeScore sheet-music SDK (see SScoreKey): one laid-out system of the score.
 * It draws the staves of its parts (five lines each), joined by a bar line at each of its bars;
 * it draws no notes.
 */
package uk.co.dolphin_com.sscore;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public final class SSystem {
    private final int index;
    private final int firstBar;
    private final int numBars;
    private final int numParts;
    private final float width;
    private final float space;
    private int colour = Color.BLACK;

    SSystem(int index, int firstBar, int numBars, int numParts, float width, float space) {
        this.index = index;
        this.firstBar = firstBar;
        this.numBars = numBars;
        this.numParts = numParts;
        this.width = width;
        this.space = space;
    }

    public int index() {
        return index;
    }

    public int barRangeStart() {
        return firstBar;
    }

    public int barRangeCount() {
        return numBars;
    }

    /**
     * Four spaces a staff, eight between staves and four above and below.
     */
    public Size bounds() {
        float height = space * (4f * numParts + 8f * (numParts - 1) + 8f);
        return new Size(width, height);
    }

    public void updateColors(int colour) {
        this.colour = colour;
    }

    /**
     * Draws the system scaled to fit [width] x [height], starting at [left].
     */
    public void drawSystem(Canvas canvas, float left, float width, float height, TypefaceLoader typefaceLoader,
                           boolean invert, Object colourRender) {
        Size size = bounds();
        float scale = Math.min(width / size.width, height / size.height);
        paint(canvas, left, 0f, scale, colour);
    }

    public void draw(Canvas canvas, TypefaceLoader typefaceLoader, Point topLeft, float magnification, int colour,
                     Object colourRender) {
        paint(canvas, topLeft.x, topLeft.y, magnification, colour);
    }

    private void paint(Canvas canvas, float x, float y, float scale, int colour) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(colour);
        paint.setStrokeWidth(Math.max(1f, space * scale / 8f));
        float s = space * scale;
        float w = width * scale;
        float top = y + 4f * s;
        float bottom = top;
        for (int part = 0; part < numParts; part++) {
            float staffTop = top + part * 12f * s;
            for (int line = 0; line < 5; line++) {
                canvas.drawLine(x, staffTop + line * s, x + w, staffTop + line * s, paint);
            }
            bottom = staffTop + 4f * s;
        }
        for (int bar = 0; bar <= numBars; bar++) {
            float bx = x + w * bar / numBars;
            canvas.drawLine(bx, top, bx, bottom, paint);
        }
    }
}
