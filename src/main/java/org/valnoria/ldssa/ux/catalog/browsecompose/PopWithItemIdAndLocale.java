/*
 * Holds an item id with its locale, an optional route to pop back to and an inclusive flag, with
 * value equality over all three fields. The constructor's mask argument picks whether popToRoute
 * is kept or left null.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose;

import kotlin.jvm.internal.Intrinsics;


import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId;
import org.valnoria.mobile.navigation.NavRouteDefinition;

public final class PopWithItemIdAndLocale {
    public final LocaleAndItemId itemIdAndLocale;
    public final String popToRoute;
    public final boolean inclusive;

    public PopWithItemIdAndLocale(LocaleAndItemId itemIdAndLocale, String popToRoute, int mask) {
        // Bit 2 of the mask marks popToRoute as left at its default.
        this.itemIdAndLocale = itemIdAndLocale;
        // With mask 2 or 3, (mask & 2) is 2, so popToRoute is null whatever was passed. With mask
        // 0 or 1 the argument is kept.
        this.popToRoute = (mask & 2) != 0 ? null : popToRoute;
        // The only constructor always sets this to false.
        this.inclusive = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PopWithItemIdAndLocale)) return false;
        PopWithItemIdAndLocale that = (PopWithItemIdAndLocale) other;
        if (!Intrinsics.areEqual(this.itemIdAndLocale, that.itemIdAndLocale)) return false;
        String otherPopToRoute = that.popToRoute;
        // A null route equals only another null route. Otherwise both routes must be non-null and
        // equal.
        if (this.popToRoute == null ? otherPopToRoute != null
                : otherPopToRoute == null || !Intrinsics.areEqual(this.popToRoute, otherPopToRoute)) return false;
        return this.inclusive == that.inclusive;
    }

    @Override
    public final int hashCode() {
        // This throws NullPointerException if itemIdAndLocale is null, whereas equals tolerates a
        // null item.
        int result = itemIdAndLocale.hashCode();
        result = 31 * result + (popToRoute == null ? 0 : popToRoute.hashCode());
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        result = 31 * result + (inclusive ? 1231 : 1237);
        return result;
    }

    @Override
    public final String toString() {
        // A null route prints as "null"; any other prints as NavRouteDefinition.toString does.
        return "PopWithItemIdAndLocale(itemIdAndLocale=" + itemIdAndLocale + ", popToRoute=" + (popToRoute == null ? "null" : ("NavRouteDefinition(value=" + popToRoute + ")")) + ", " + "inclusive=" + inclusive + ")";
    }
}
