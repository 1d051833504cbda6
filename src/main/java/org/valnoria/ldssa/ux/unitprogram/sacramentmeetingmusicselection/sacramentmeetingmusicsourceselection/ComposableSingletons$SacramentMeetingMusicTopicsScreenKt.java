/*
 * Wraps body 0 of the companion Function2 class (the find_by_topic text) in a ComposableLambdaImpl
 * keyed 517818718. It exposes the wrapper as a static field that is built once when the class
 * initializes.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$SacramentMeetingMusicTopicsScreenKt {
    public static final ComposableLambdaImpl lambda$517818718;

    static {
        lambda$517818718 = new ComposableLambdaImpl(517818718, ComposableSingletons$SacramentMeetingMusicTopicsScreenKt$lambda$517818718$1.INSTANCE, false);
        // Created but not stored.
        new ComposableLambdaImpl(-1991630648, ComposableSingletons$SacramentMeetingMusicTopicsScreenKt$lambda$517818718$1.INSTANCE$1, false);
    }
}
