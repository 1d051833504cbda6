/*
 * Immutable value holding the help screen's state: a flow of all tip collections, a refreshing
 * flow, and seven callbacks. equals, hashCode and toString each cover all nine fields in one fixed
 * order, so two states are equal only when every flow and every callback compares equal.
 */
package org.valnoria.ldssa.ux.help;

import androidx.compose.foundation.layout.ColumnScope$_CC;

import io.ktor.events.Events$$ExternalSynthetic$IA0;

import kotlin.LazyKt__LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import okhttp3.CertificatePinner$check$1;

public final class HelpUiState {
   public final StateFlow allTipCollectionsFlow;
   /**
    * Typed as a read-only StateFlow although the constructor receives a MutableStateFlow, so code
    * reading this field through its declared type cannot set the value.
    */
   public final StateFlow refreshingFlow;
   /**
    * Function0 fields take no argument and Function1 fields take one. The argument types are left
    * raw here.
    */
   public final Function0 onUserGuideClicked;
   public final Function0 onSendFeedbackClicked;
   public final Function1 onFeaturedHelpTipBannerClicked;
   public final Function1 onOverviewItemClick;
   public final Function1 onHelpTipClicked;
   public final Function0 onSearchBarClicked;
   public final Function0 refresh;

   /**
    * Parameters arrive in a different order from the fields (callbacks first, flows last), but
    * each is assigned by name. onFeaturedHelpTipBannerClicked and onHelpTipClicked share the
    * parameter type GetHelpUiStateUseCase$invoke$3.
    */
   public HelpUiState(HelpScreenKt$TipRowItem$1$1 onUserGuideClicked, GetHelpUiStateUseCase$invoke$2 onSendFeedbackClicked, GetHelpUiStateUseCase$invoke$6 onSearchBarClicked, CertificatePinner$check$1 refresh, GetHelpUiStateUseCase$invoke$3 onFeaturedHelpTipBannerClicked, GetHelpUiStateUseCase$invoke$4 onOverviewItemClick, GetHelpUiStateUseCase$invoke$3 onHelpTipClicked, StateFlow allTipCollectionsFlow, MutableStateFlow refreshingFlow) {
      this.allTipCollectionsFlow = allTipCollectionsFlow;
      this.refreshingFlow = refreshingFlow;
      this.onUserGuideClicked = onUserGuideClicked;
      this.onSendFeedbackClicked = onSendFeedbackClicked;
      this.onFeaturedHelpTipBannerClicked = onFeaturedHelpTipBannerClicked;
      this.onOverviewItemClick = onOverviewItemClick;
      this.onHelpTipClicked = onHelpTipClicked;
      this.onSearchBarClicked = onSearchBarClicked;
      this.refresh = refresh;
   }

   public final int hashCode() {
      // Seeds the hash with the first field's hash times 31. Each following line hands the running
      // result, the next field and 31 to a helper, in the same field order that equals uses.
      int result = this.allTipCollectionsFlow.hashCode() * 31;
      result = Events$$ExternalSynthetic$IA0.m(this.refreshingFlow, result, 31);
      result = ColumnScope$_CC.m(this.onUserGuideClicked, result, 31);
      result = ColumnScope$_CC.m(this.onSendFeedbackClicked, result, 31);
      result = ColumnScope$_CC.m(this.onFeaturedHelpTipBannerClicked, result, 31);
      result = ColumnScope$_CC.m(this.onOverviewItemClick, result, 31);
      result = ColumnScope$_CC.m(this.onHelpTipClicked, result, 31);
      result = ColumnScope$_CC.m(this.onSearchBarClicked, result, 31);
      // refresh is added last with no further multiply by 31.
      return this.refresh.hashCode() + result;
   }

   public final String toString() {
      return "HelpUiState(allTipCollectionsFlow=" + this.allTipCollectionsFlow + ", refreshingFlow=" + this.refreshingFlow + ", onUserGuideClicked=" + this.onUserGuideClicked + ", onSendFeedbackClicked=" + this.onSendFeedbackClicked + ", onFeaturedHelpTipBannerClicked=" + this.onFeaturedHelpTipBannerClicked + ", onOverviewItemClick=" + this.onOverviewItemClick + ", onHelpTipClicked=" + this.onHelpTipClicked + ", onSearchBarClicked=" + this.onSearchBarClicked + ", refresh=" + this.refresh + ")";
   }

   public final boolean equals(Object other) {
      // Returns true at once for the same reference; any other object that is not a HelpUiState,
      // null included, is unequal.
      if (this == other) {
         return true;
      } else if (!(other instanceof HelpUiState)) {
         return false;
      } else {
         HelpUiState state = (HelpUiState)other;
         // Compares fields in declaration order and returns false at the first mismatch; true only
         // after all nine match.
         if (!LazyKt__LazyKt.areEqual(this.allTipCollectionsFlow, state.allTipCollectionsFlow)) {
            return false;
         } else if (!LazyKt__LazyKt.areEqual(this.refreshingFlow, state.refreshingFlow)) {
            return false;
         } else if (!LazyKt__LazyKt.areEqual(this.onUserGuideClicked, state.onUserGuideClicked)) {
            return false;
         } else if (!LazyKt__LazyKt.areEqual(this.onSendFeedbackClicked, state.onSendFeedbackClicked)) {
            return false;
         } else if (!LazyKt__LazyKt.areEqual(this.onFeaturedHelpTipBannerClicked, state.onFeaturedHelpTipBannerClicked)) {
            return false;
         } else if (!LazyKt__LazyKt.areEqual(this.onOverviewItemClick, state.onOverviewItemClick)) {
            return false;
         } else if (!LazyKt__LazyKt.areEqual(this.onHelpTipClicked, state.onHelpTipClicked)) {
            return false;
         } else if (!LazyKt__LazyKt.areEqual(this.onSearchBarClicked, state.onSearchBarClicked)) {
            return false;
         } else if (!LazyKt__LazyKt.areEqual(this.refresh, state.refresh)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
