/*
 * Stand-in for the SeeScore sheet-music SDK (see SScoreKey): how a score is laid out.
 */
package uk.co.dolphin_com.sscore;

public final class LayoutOptions {
    public final boolean hidePartNames;
    public final boolean hideBarNumbers;
    public final boolean simplifyHarmonyEnharmonicSpelling;

    public LayoutOptions() {
        this(false, false, false);
    }

    public LayoutOptions(boolean hidePartNames, boolean hideBarNumbers, boolean simplifyHarmonyEnharmonicSpelling) {
        this.hidePartNames = hidePartNames;
        this.hideBarNumbers = hideBarNumbers;
        this.simplifyHarmonyEnharmonicSpelling = simplifyHarmonyEnharmonicSpelling;
    }
}
