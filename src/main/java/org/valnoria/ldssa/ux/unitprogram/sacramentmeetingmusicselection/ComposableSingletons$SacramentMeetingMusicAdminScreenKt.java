/*
 * Creates five shared ComposableLambdaImpl wrappers at class initialization, each around one
 * singleton of this package's lambda class, chosen by its class id. Each wrapper receives the key
 * spelled in its field name, with a leading underscore standing for a minus sign, plus false.
 * Because the fields are static finals set once, every reader sees the same wrapper for a given
 * body.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$SacramentMeetingMusicAdminScreenKt {
    public static final ComposableLambdaImpl _lambda$_1720814405;
    public static final ComposableLambdaImpl _lambda$_1466431448;
    public static final ComposableLambdaImpl lambda$1167228580;
    public static final ComposableLambdaImpl lambda$553847378;
    public static final ComposableLambdaImpl lambda$1550960982;

    static {
        // Fields are assigned in this order, not in declaration order, and the id-2 Icon body goes
        // first.
        ComposableSingletons$SacramentMeetingMusicAdminScreenKt$lambda$553847378$1 closeIcon = ComposableSingletons$SacramentMeetingMusicAdminScreenKt$lambda$553847378$1.INSTANCE$2;
        _lambda$_1720814405 = new ComposableLambdaImpl(-1720814405, closeIcon, false);
        // Id 1, the R.string.select_hymn Text.
        ComposableSingletons$SacramentMeetingMusicAdminScreenKt$lambda$553847378$1 selectHymnText = ComposableSingletons$SacramentMeetingMusicAdminScreenKt$lambda$553847378$1.INSTANCE$1;
        _lambda$_1466431448 = new ComposableLambdaImpl(-1466431448, selectHymnText, false);
        // Id 3, the SelectHymnPlaceholder call.
        ComposableSingletons$SacramentMeetingMusicAdminScreenKt$lambda$553847378$1 selectHymnPlaceholder = ComposableSingletons$SacramentMeetingMusicAdminScreenKt$lambda$553847378$1.INSTANCE$3;
        lambda$1167228580 = new ComposableLambdaImpl(1167228580, selectHymnPlaceholder, false);
        // Id 0, the R.string.add_hymn Text, under a positive key.
        ComposableSingletons$SacramentMeetingMusicAdminScreenKt$lambda$553847378$1 addHymnText = ComposableSingletons$SacramentMeetingMusicAdminScreenKt$lambda$553847378$1.INSTANCE;
        lambda$553847378 = new ComposableLambdaImpl(553847378, addHymnText, false);
        // Id 4, the AddHymnIcon call.
        ComposableSingletons$SacramentMeetingMusicAdminScreenKt$lambda$553847378$1 addHymnIcon = ComposableSingletons$SacramentMeetingMusicAdminScreenKt$lambda$553847378$1.INSTANCE$4;
        lambda$1550960982 = new ComposableLambdaImpl(1550960982, addHymnIcon, false);
    }
}
