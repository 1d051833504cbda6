/*
 * Creates, at class load, nine ComposableLambdaImpl fields, each pairing a fixed key with one
 * singleton of the suggestions lambda class, so callers reuse a shared lambda instead of building
 * a new one. The key in each field name matches the key passed to its constructor, and the
 * singleton chosen decides what is drawn. The lambda class carries the suffix 724534015 yet backs
 * all nine fields; only lambda$724534015 uses its id-0 INSTANCE.
 */
package org.valnoria.ldssa.ux.search.suggestions;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$SearchSuggestionsScreenKt {
   public static final ComposableLambdaImpl lambda$2067622316;
   public static final ComposableLambdaImpl _lambda$_1907414868;
   public static final ComposableLambdaImpl _lambda$_1550508982;
   public static final ComposableLambdaImpl lambda$1202914213;
   public static final ComposableLambdaImpl _lambda$_506192543;
   public static final ComposableLambdaImpl lambda$724534015;
   public static final ComposableLambdaImpl _lambda$_1396412979;
   public static final ComposableLambdaImpl _lambda$_1033419191;
   public static final ComposableLambdaImpl lambda$1033444407;

   static {
      // Key 2067622316 wraps INSTANCE$8, which falls to the default branch and draws the search
      // icon.
      ComposableLambdaImpl searchIconLambda2 = new ComposableLambdaImpl(2067622316, ComposableSingletons$SearchSuggestionsScreenKt$lambda$724534015$1.INSTANCE$8, false);
      lambda$2067622316 = searchIconLambda2;
      ComposableLambdaImpl historyIconLambda = new ComposableLambdaImpl(-1907414868, ComposableSingletons$SearchSuggestionsScreenKt$lambda$724534015$1.INSTANCE$4, false);
      _lambda$_1907414868 = historyIconLambda;
      // Three fields, keyed -1550508982, 724534015 and 1033444407, draw the same search-populate
      // icon through ids 3, 0 and 6.
      ComposableLambdaImpl searchPopulateIconLambda2 = new ComposableLambdaImpl(-1550508982, ComposableSingletons$SearchSuggestionsScreenKt$lambda$724534015$1.INSTANCE$3, false);
      _lambda$_1550508982 = searchPopulateIconLambda2;
      // Key 1202914213 wraps id 7, the remove label.
      ComposableLambdaImpl removeTextLambda = new ComposableLambdaImpl(1202914213, ComposableSingletons$SearchSuggestionsScreenKt$lambda$724534015$1.INSTANCE$7, false);
      lambda$1202914213 = removeTextLambda;
      // Keys -506192543 and 2067622316 both draw the search icon, through ids 5 and 8.
      ComposableLambdaImpl searchIconLambda = new ComposableLambdaImpl(-506192543, ComposableSingletons$SearchSuggestionsScreenKt$lambda$724534015$1.INSTANCE$5, false);
      _lambda$_506192543 = searchIconLambda;
      ComposableLambdaImpl searchPopulateIconLambda = new ComposableLambdaImpl(724534015, ComposableSingletons$SearchSuggestionsScreenKt$lambda$724534015$1.INSTANCE, false);
      lambda$724534015 = searchPopulateIconLambda;
      // Key -1396412979 wraps id 2, the ask-with-search-assistant label, and key -1033419191 wraps
      // id 1, the artificial-intelligence icon.
      ComposableLambdaImpl askWithSearchAssistantTextLambda = new ComposableLambdaImpl(-1396412979, ComposableSingletons$SearchSuggestionsScreenKt$lambda$724534015$1.INSTANCE$2, false);
      _lambda$_1396412979 = askWithSearchAssistantTextLambda;
      ComposableLambdaImpl artificialIntelligenceIconLambda = new ComposableLambdaImpl(-1033419191, ComposableSingletons$SearchSuggestionsScreenKt$lambda$724534015$1.INSTANCE$1, false);
      _lambda$_1033419191 = artificialIntelligenceIconLambda;
      ComposableLambdaImpl searchPopulateIconLambda3 = new ComposableLambdaImpl(1033444407, ComposableSingletons$SearchSuggestionsScreenKt$lambda$724534015$1.INSTANCE$6, false);
      lambda$1033444407 = searchPopulateIconLambda3;
   }
}
