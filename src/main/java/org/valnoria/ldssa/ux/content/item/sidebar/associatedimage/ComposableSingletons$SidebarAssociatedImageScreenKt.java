/*
 * Wraps the two bodies of the image sidebar lambda class in ComposableLambdaImpl holders under
 * fixed keys. The holders are built once, when the class is first loaded, so screens reuse the
 * same instances.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedimage;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$SidebarAssociatedImageScreenKt {
    public static final ComposableLambdaImpl _lambda$_209415135;
    public static final ComposableLambdaImpl lambda$1569930816;

    static {
        ComposableSingletons$SidebarAssociatedImageScreenKt$lambda$_209415135$1 composableSingletons$SidebarAssociatedImageScreenKt$lambda$_209415135$1 = ComposableSingletons$SidebarAssociatedImageScreenKt$lambda$_209415135$1.INSTANCE;
        // Key -209415135 pairs with id 0, the heading text. Key 1569930816 on the next line pairs
        // with INSTANCE$1, the close icon.
        _lambda$_209415135 = new ComposableLambdaImpl(-209415135, false, composableSingletons$SidebarAssociatedImageScreenKt$lambda$_209415135$1);
        lambda$1569930816 = new ComposableLambdaImpl(1569930816, false, ComposableSingletons$SidebarAssociatedImageScreenKt$lambda$_209415135$1.INSTANCE$1);
    }
}
