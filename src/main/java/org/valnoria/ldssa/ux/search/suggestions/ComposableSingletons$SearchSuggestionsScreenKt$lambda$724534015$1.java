/*
 * Packs nine composable bodies for the search suggestions screen into one Function2, and invoke
 * picks one by $r8$classId. Seven of them draw icons, and ids 2 and 7 draw the
 * ask-with-search-assistant and remove labels. Each singleton INSTANCE through INSTANCE$8 fixes
 * one id, and ComposableSingletons$SearchSuggestionsScreenKt wraps each in its own
 * ComposableLambdaImpl. Every case uses the same skip test on the low two bits of changed and
 * returns Unit, and every icon is drawn with a null content description.
 */
package org.valnoria.ldssa.ux.search.suggestions;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.work.WorkContinuation;

import coil.size.Dimension;
import coil.util._Lifecycles;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlin.uuid.UuidKt;

import org.valnoria.ldssa.R;

public final class ComposableSingletons$SearchSuggestionsScreenKt$lambda$724534015$1 implements Function2 {
   /**
    * There are nine singletons with ids 0 to 8. Their only state is that id, fixed at
    * construction, and the order of declaration has no effect on which body each one runs.
    */
   public static final ComposableSingletons$SearchSuggestionsScreenKt$lambda$724534015$1 INSTANCE$1 = new ComposableSingletons$SearchSuggestionsScreenKt$lambda$724534015$1(1);
   public static final ComposableSingletons$SearchSuggestionsScreenKt$lambda$724534015$1 INSTANCE$2 = new ComposableSingletons$SearchSuggestionsScreenKt$lambda$724534015$1(2);
   public static final ComposableSingletons$SearchSuggestionsScreenKt$lambda$724534015$1 INSTANCE$3 = new ComposableSingletons$SearchSuggestionsScreenKt$lambda$724534015$1(3);
   public static final ComposableSingletons$SearchSuggestionsScreenKt$lambda$724534015$1 INSTANCE$4 = new ComposableSingletons$SearchSuggestionsScreenKt$lambda$724534015$1(4);
   public static final ComposableSingletons$SearchSuggestionsScreenKt$lambda$724534015$1 INSTANCE$5 = new ComposableSingletons$SearchSuggestionsScreenKt$lambda$724534015$1(5);
   public static final ComposableSingletons$SearchSuggestionsScreenKt$lambda$724534015$1 INSTANCE$6 = new ComposableSingletons$SearchSuggestionsScreenKt$lambda$724534015$1(6);
   public static final ComposableSingletons$SearchSuggestionsScreenKt$lambda$724534015$1 INSTANCE$7 = new ComposableSingletons$SearchSuggestionsScreenKt$lambda$724534015$1(7);
   public static final ComposableSingletons$SearchSuggestionsScreenKt$lambda$724534015$1 INSTANCE$8 = new ComposableSingletons$SearchSuggestionsScreenKt$lambda$724534015$1(8);
   public static final ComposableSingletons$SearchSuggestionsScreenKt$lambda$724534015$1 INSTANCE = new ComposableSingletons$SearchSuggestionsScreenKt$lambda$724534015$1(0);

   // Selects which of the merged lambda bodies invoke runs.
   public final int $r8$classId;

   public ComposableSingletons$SearchSuggestionsScreenKt$lambda$724534015$1(int $r8$classId) {
      this.$r8$classId = $r8$classId;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // An id outside 0 to 7 falls to default, so INSTANCE$8 (id 8) draws the search icon, as
      // would any unlisted id.
      switch (this.$r8$classId) {
         case 0: {
            ComposerImpl impl = (ComposerImpl)composer;
            // Every case repeats this test. With changed 2 or 6 (low bits 2) and a skipping
            // composer, the group is skipped; otherwise the body is emitted.
            if ((((Number)changed).intValue() & 3) == 2 && impl.getSkipping()) {
               impl.skipToGroupEnd();
            } else {
               // Draws the search-populate icon, which ids 3 and 6 also draw under different
               // lambda keys. This id backs key 724534015.
               IconKt.Icon_ww6aTOc(RangesKt.getSearchPopulate(), null, null, 0L, impl, 48, 12);
            }
            return Unit.INSTANCE;
         }
         case 1: {
            ComposerImpl impl = (ComposerImpl)composer;
            if ((((Number)changed).intValue() & 3) == 2 && impl.getSkipping()) {
               impl.skipToGroupEnd();
            } else {
               // Draws the artificial-intelligence icon; this id backs key -1033419191.
               IconKt.Icon_ww6aTOc(UuidKt.getArtificialIntelligence(), null, null, 0L, impl, 48, 12);
            }
            return Unit.INSTANCE;
         }
         case 2: {
            ComposerImpl impl = (ComposerImpl)composer;
            if ((((Number)changed).intValue() & 3) == 2 && impl.getSkipping()) {
               impl.skipToGroupEnd();
            } else {
               // Draws label text from R.string.ask_with_search_assistant in the default text
               // style; this id backs key -1396412979.
               TextKt.Text__4IGK_g(WorkContinuation.stringResource(R.string.ask_with_search_assistant, impl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131070);
            }
            return Unit.INSTANCE;
         }
         case 3: {
            ComposerImpl impl = (ComposerImpl)composer;
            if ((((Number)changed).intValue() & 3) == 2 && impl.getSkipping()) {
               impl.skipToGroupEnd();
            } else {
               // Draws the same icon as id 0; this id backs key -1550508982.
               IconKt.Icon_ww6aTOc(RangesKt.getSearchPopulate(), null, null, 0L, impl, 48, 12);
            }
            return Unit.INSTANCE;
         }
         case 4: {
            ComposerImpl impl = (ComposerImpl)composer;
            if ((((Number)changed).intValue() & 3) == 2 && impl.getSkipping()) {
               impl.skipToGroupEnd();
            } else {
               // Draws the history icon from Dimension.getHistory(); this id backs key
               // -1907414868.
               IconKt.Icon_ww6aTOc(Dimension.getHistory(), null, null, 0L, impl, 48, 12);
            }
            return Unit.INSTANCE;
         }
         case 5: {
            ComposerImpl impl = (ComposerImpl)composer;
            if ((((Number)changed).intValue() & 3) == 2 && impl.getSkipping()) {
               impl.skipToGroupEnd();
            } else {
               // Draws the search icon from _Lifecycles.getSearch$1() for key -506192543. The
               // default branch draws the same icon for key 2067622316.
               IconKt.Icon_ww6aTOc(_Lifecycles.getSearch$1(), null, null, 0L, impl, 48, 12);
            }
            return Unit.INSTANCE;
         }
         case 6: {
            ComposerImpl impl = (ComposerImpl)composer;
            if ((((Number)changed).intValue() & 3) == 2 && impl.getSkipping()) {
               impl.skipToGroupEnd();
            } else {
               // Third copy of the search-populate icon; this id backs key 1033444407.
               IconKt.Icon_ww6aTOc(RangesKt.getSearchPopulate(), null, null, 0L, impl, 48, 12);
            }
            return Unit.INSTANCE;
         }
         case 7: {
            ComposerImpl impl = (ComposerImpl)composer;
            if ((((Number)changed).intValue() & 3) == 2 && impl.getSkipping()) {
               impl.skipToGroupEnd();
            } else {
               // Draws label text from R.string.remove in the default text style; this id backs
               // key 1202914213.
               TextKt.Text__4IGK_g(WorkContinuation.stringResource(R.string.remove, impl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131070);
            }
            return Unit.INSTANCE;
         }
         default: {
            ComposerImpl impl = (ComposerImpl)composer;
            if ((((Number)changed).intValue() & 3) == 2 && impl.getSkipping()) {
               impl.skipToGroupEnd();
            } else {
               // Reached by id 8 (INSTANCE$8) and by any other unmatched id.
               IconKt.Icon_ww6aTOc(_Lifecycles.getSearch$1(), null, null, 0L, impl, 48, 12);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
