/*
 * Wraps three of the four video sidebar bodies in ComposableLambdaImpl fields under fixed keys
 * while the class loads. It also builds a fourth wrapper for the model-building body without
 * storing it. Because the fields are static finals, every screen that reads them gets the same
 * wrapper objects.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedvideo;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$SidebarAssociatedVideoScreenKt {
    public static final ComposableLambdaImpl _lambda$_426348287;
    public static final ComposableLambdaImpl lambda$1352997664;
    public static final ComposableLambdaImpl lambda$2059977782;

    static {
        ComposableSingletons$SidebarAssociatedVideoScreenKt$lambda$_426348287$1 composableSingletons$SidebarAssociatedVideoScreenKt$lambda$_426348287$1 = ComposableSingletons$SidebarAssociatedVideoScreenKt$lambda$_426348287$1.INSTANCE;
        // Key -426348287 holds id 0, the heading. The next two lines give key 1352997664 to
        // INSTANCE$2, the close icon, and key 2059977782 to INSTANCE$3, the play icon.
        _lambda$_426348287 = new ComposableLambdaImpl(-426348287, false, composableSingletons$SidebarAssociatedVideoScreenKt$lambda$_426348287$1);
        lambda$1352997664 = new ComposableLambdaImpl(1352997664, false, ComposableSingletons$SidebarAssociatedVideoScreenKt$lambda$_426348287$1.INSTANCE$2);
        lambda$2059977782 = new ComposableLambdaImpl(2059977782, false, ComposableSingletons$SidebarAssociatedVideoScreenKt$lambda$_426348287$1.INSTANCE$3);
        // The id 1 body, which builds the fixed video model and the remembered callback, is
        // wrapped under key 1175288777. The result is not assigned to any field.
        new ComposableLambdaImpl(1175288777, false, ComposableSingletons$SidebarAssociatedVideoScreenKt$lambda$_426348287$1.INSTANCE$1);
    }
}
