/*
 * Creates, at class initialization, a single ComposableLambdaImpl keyed -627446393 around the id-0
 * Icon instance and stores it in the one static field.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$SacramentMeetingHymnsViewAllScreenKt {
    public static final ComposableLambdaImpl _lambda$_627446393;

    static {
        ComposableSingletons$SacramentMeetingHymnsViewAllScreenKt$lambda$_627446393$1 editIcon = ComposableSingletons$SacramentMeetingHymnsViewAllScreenKt$lambda$_627446393$1.INSTANCE;
        // The negative key matches the leading underscore in the field's _627446393 spelling.
        _lambda$_627446393 = new ComposableLambdaImpl(-627446393, editIcon, false);
    }
}
