/*
 * Stand-in for the SeeScore sheet-music SDK (see SScoreKey): how a score is loaded.
 */
package uk.co.dolphin_com.sscore;

public final class LoadOptions {
    public final SScoreKey key;
    public final boolean compressed;
    public final boolean checkxml;

    public LoadOptions(SScoreKey key, boolean compressed) {
        this(key, compressed, false);
    }

    public LoadOptions(SScoreKey key, boolean compressed, boolean checkxml) {
        this.key = key;
        this.compressed = compressed;
        this.checkxml = checkxml;
    }
}
