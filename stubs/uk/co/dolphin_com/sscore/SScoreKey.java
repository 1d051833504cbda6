/*
 * Stand-in for the SeeScore sheet-music SDK (uk.co.dolphin_com.sscore), which no package registry
 * serves and which cannot be rebuilt. It has only the members the program calls. It does not
 * engrave music: it reads the MusicXML for its parts and measures and lays out plain staff
 * systems (staff lines and bar lines) for a loaded score.
 *
 * The licence key the program hands to the SDK. The licence check stays in force: the stand-in
 * holds no licence data to verify a key with, so it verifies none, and SScore.loadXMLData refuses
 * to load a score with a key it cannot verify.
 */
package uk.co.dolphin_com.sscore;

public final class SScoreKey {
    public final String licensee;
    public final int[] key;

    public SScoreKey(String licensee, int[] key) {
        this.licensee = licensee;
        this.key = key;
    }

    /**
     * Whether this key is verified as a valid licence. The stand-in can verify no key.
     */
    boolean isVerified() {
        return false;
    }
}
