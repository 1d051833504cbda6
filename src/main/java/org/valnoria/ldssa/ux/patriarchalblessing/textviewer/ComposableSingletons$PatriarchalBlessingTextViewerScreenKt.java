/*
 * Holds the composable wrappers for the text viewer screen. The title body is exposed through
 * lambda$1912237038, and the content body is wrapped during class initialization with key
 * -990957503.
 */
package org.valnoria.ldssa.ux.patriarchalblessing.textviewer;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$PatriarchalBlessingTextViewerScreenKt {
    public static final ComposableLambdaImpl lambda$1912237038 = new ComposableLambdaImpl(1912237038, ComposableSingletons$PatriarchalBlessingTextViewerScreenKt$lambda$_990957503$1.TITLE, false);

    static {
        new ComposableLambdaImpl(-990957503, ComposableSingletons$PatriarchalBlessingTextViewerScreenKt$lambda$_990957503$1.CONTENT, false);
    }
}
