/*
 * Builds, once at class load, a single shared ComposableLambdaImpl keyed 913506548 that wraps the
 * exact-phrase text body.
 */
package org.valnoria.ldssa.ux.search.advancedsearchfilters.exactphrase;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$ExactPhraseFilterChipKt {
   public static final ComposableLambdaImpl lambda$913506548;

   static {
      lambda$913506548 = new ComposableLambdaImpl(913506548, ComposableSingletons$ExactPhraseFilterChipKt$lambda$913506548$1.INSTANCE, false);
   }
}
