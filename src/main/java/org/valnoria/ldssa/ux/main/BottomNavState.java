/*
 * Immutable value pairing a NavBarItem with a screen count, with equality, hashing and string form
 * all defined over both fields.
 */
package org.valnoria.ldssa.ux.main;

public final class BottomNavState {
    public final NavBarItem navBarItem;
    public final int screenCount;

    public BottomNavState(NavBarItem navBarItem, int screenCount) {
        this.navBarItem = navBarItem;
        this.screenCount = screenCount;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BottomNavState)) {
            return false;
        }
        BottomNavState bottomNavState = (BottomNavState) other;
        // The item is compared by reference with !=, not by equals; two null items count as equal.
        if (this.navBarItem != bottomNavState.navBarItem) {
            return false;
        }
        return this.screenCount == bottomNavState.screenCount;
    }

    public final int hashCode() {
        NavBarItem navBarItem = this.navBarItem;
        // The item's hash, or 0 when null, is multiplied by 31 and the count is added; for
        // example, a null item with count 3 hashes to 3.
        return Integer.hashCode(this.screenCount) + ((navBarItem == null ? 0 : navBarItem.hashCode()) * 31);
    }

    public final String toString() {
        return "BottomNavState(navBarItem=" + this.navBarItem + ", screenCount=" + this.screenCount + ")";
    }
}
