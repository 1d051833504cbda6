/*
 * Builds, at class load, one ComposableLambdaImpl keyed -765532378 around INSTANCE$1 of the topic
 * dialog lambda class, so the chip reuses its drop-down icon body.
 */
package org.valnoria.ldssa.ux.search.advancedsearchfilters.topics;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$TopicFilterChipKt {
   public static final ComposableLambdaImpl _lambda$_765532378;

   static {
      ComposableLambdaImpl lambda = new ComposableLambdaImpl(-765532378, ComposableSingletons$TopicDialogKt$lambda$_1176151864$1.INSTANCE$1, false);
      _lambda$_765532378 = lambda;
   }
}
