/*
 * Holds the single shared ComposableLambdaImpl, keyed by -1284176787, that wraps the stateless
 * title lambda's INSTANCE and is created at class load.
 */
package org.valnoria.ldssa.ux.patriarchalblessing.patriarchalblessinglist;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$PatriarchalBlessingListScreenKt {
    public static final ComposableLambdaImpl _lambda$_1284176787 = new ComposableLambdaImpl(-1284176787, ComposableSingletons$PatriarchalBlessingListScreenKt$lambda$_1284176787$1.INSTANCE, false);
}
