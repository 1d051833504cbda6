/*
 * Stand-in for the SeeScore sheet-music SDK (uk.co.dolphin_com.sscore), which no package registry
 * serves and which cannot be rebuilt. It has only the members the program calls. It does not
 * engrave music: it reads the MusicXML for its parts and measures and lays out plain staff
 * systems (staff lines and bar lines), so that the screens that show a score can run.
 *
 * The licence key the program hands to the SDK. The stand-in keeps it and checks nothing.
 */
package uk.co.dolphin_com.sscore;

public final class SScoreKey {
    public final String licensee;
    public final int[] key;

    public SScoreKey(String licensee, int[] key) {
        this.licensee = licensee;
        this.key = key;
    }
}
