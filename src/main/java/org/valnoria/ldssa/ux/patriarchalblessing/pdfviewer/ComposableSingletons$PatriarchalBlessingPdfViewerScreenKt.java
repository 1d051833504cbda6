package org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds one shared ComposableLambdaImpl keyed by 497592366, built at class load around the
 * INSTANCE$1 singleton of PatriarchalBlessingPdfViewerViewModel$1$2$1.
 */
public abstract class ComposableSingletons$PatriarchalBlessingPdfViewerScreenKt {
    public static final ComposableLambdaImpl lambda$497592366;

    static {
        PatriarchalBlessingPdfViewerViewModel$1$2$1 content = PatriarchalBlessingPdfViewerViewModel$1$2$1.INSTANCE$1;
        lambda$497592366 = new ComposableLambdaImpl(497592366, content, false);
    }
}
