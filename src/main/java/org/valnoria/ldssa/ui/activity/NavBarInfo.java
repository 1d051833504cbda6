/*
 * Carries a title, subtitle and navigation trail for a nav bar; the getters return the stored
 * values unchanged.
 */
package org.valnoria.ldssa.ui.activity;

import java.util.List;

import org.valnoria.ldssa.model.repository.NavigationTrailItem;

public final class NavBarInfo {
    public final String title;
    public final String subtitle;
    public final List trail;

    /**
     * Bit 1 of mask drops title and bit 2 drops subtitle, and trail is always null; mask 3 yields
     * both null, mask 0 keeps both.
     */
    public NavBarInfo(String title, int mask, String subtitle) {
        this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : subtitle, null);
    }

    public NavBarInfo(String title, String subtitle, List trail) {
        this.title = title;
        this.subtitle = subtitle;
        this.trail = trail;
    }

    public String getSubTitle() {
        return subtitle;
    }

    public List<NavigationTrailItem> getNavigationTrailItems() {
        return trail;
    }
}
