/*
 * Stand-in for the SeeScore sheet-music SDK (see SScoreKey): receives each system as the layout
 * makes it; exit() returning true stops the layout.
 */
package uk.co.dolphin_com.sscore;

public interface LayoutCallback {
    boolean addSystem(SSystem system);

    default boolean exit() {
        return false;
    }
}
