/*
 * Builds, at class load, one ComposableLambdaImpl keyed -1906018666 around INSTANCE$1 of the
 * speaker dialog lambda class, so the chip reuses its drop-down icon body.
 */
package org.valnoria.ldssa.ux.search.advancedsearchfilters.speakers;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$SpeakerFilterChipKt {
   public static final ComposableLambdaImpl _lambda$_1906018666;

   static {
      ComposableLambdaImpl lambda = new ComposableLambdaImpl(-1906018666, ComposableSingletons$SpeakerDialogKt$lambda$1302981576$1.INSTANCE$1, false);
      _lambda$_1906018666 = lambda;
   }
}
