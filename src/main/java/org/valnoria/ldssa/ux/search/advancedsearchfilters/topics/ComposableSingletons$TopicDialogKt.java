/*
 * Builds, at class load, the one ComposableLambdaImpl keyed -1176151864. It wraps INSTANCE of the
 * topic lambda class, whose id 0 draws the topics title.
 */
package org.valnoria.ldssa.ux.search.advancedsearchfilters.topics;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$TopicDialogKt {
   public static final ComposableLambdaImpl _lambda$_1176151864;

   static {
      ComposableLambdaImpl lambda = new ComposableLambdaImpl(-1176151864, ComposableSingletons$TopicDialogKt$lambda$_1176151864$1.INSTANCE, false);
      _lambda$_1176151864 = lambda;
   }
}
