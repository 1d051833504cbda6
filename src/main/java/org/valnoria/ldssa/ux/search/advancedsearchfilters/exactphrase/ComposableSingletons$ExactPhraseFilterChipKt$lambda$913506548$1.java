/*
 * Renders the exact-phrase label as a Compose text element: the one stateless INSTANCE is the body
 * that ComposableSingletons$ExactPhraseFilterChipKt wraps in a ComposableLambdaImpl and calls with
 * a composer and a changed-bits integer.
 */
package org.valnoria.ldssa.ux.search.advancedsearchfilters.exactphrase;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.work.WorkContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.R;

public final class ComposableSingletons$ExactPhraseFilterChipKt$lambda$913506548$1 implements Function2 {
   public static final ComposableSingletons$ExactPhraseFilterChipKt$lambda$913506548$1 INSTANCE = new ComposableSingletons$ExactPhraseFilterChipKt$lambda$913506548$1();

   public ComposableSingletons$ExactPhraseFilterChipKt$lambda$913506548$1() {
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ComposerImpl impl = (ComposerImpl)composer;
      // Skips when the low two bits of changed equal 2 and the composer is skipping. For example,
      // changed 6 gives 6 & 3 = 2, so nothing is re-emitted, while changed 1 always draws.
      if ((((Number)changed).intValue() & 3) == 2 && impl.getSkipping()) {
         impl.skipToGroupEnd();
      } else {
         // The text comes from R.string.exact_phrase, resolved through the composer, in the
         // default text style.
         TextKt.Text__4IGK_g(WorkContinuation.stringResource(R.string.exact_phrase, impl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131070);
      }

      return Unit.INSTANCE;
   }
}
