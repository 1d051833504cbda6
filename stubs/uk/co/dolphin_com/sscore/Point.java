/*
 * Stand-in for the SeeScore sheet-music SDK (see SScoreKey): a drawing position.
 */
package uk.co.dolphin_com.sscore;

public final class Point {
    public final float x;
    public final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
