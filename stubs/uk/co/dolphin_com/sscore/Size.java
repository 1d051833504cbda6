/*
 * Stand-in for the SeeScore sheet-music SDK (see SScoreKey): the size of a laid-out system, in
 * pixels.
 */
package uk.co.dolphin_com.sscore;

public final class Size {
    public final float width;
    public final float height;

    public Size(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
