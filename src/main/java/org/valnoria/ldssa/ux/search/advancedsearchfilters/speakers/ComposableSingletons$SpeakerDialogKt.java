/*
 * Builds, at class load, the one ComposableLambdaImpl keyed 1302981576. It wraps INSTANCE of the
 * speaker lambda class, whose id 0 draws the speakers title.
 */
package org.valnoria.ldssa.ux.search.advancedsearchfilters.speakers;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$SpeakerDialogKt {
   public static final ComposableLambdaImpl lambda$1302981576;

   static {
      ComposableLambdaImpl lambda = new ComposableLambdaImpl(1302981576, ComposableSingletons$SpeakerDialogKt$lambda$1302981576$1.INSTANCE, false);
      lambda$1302981576 = lambda;
   }
}
