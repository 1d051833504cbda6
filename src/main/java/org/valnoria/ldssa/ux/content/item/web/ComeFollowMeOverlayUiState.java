/*
 * Bundles a mutable state flow with a no-argument callback, so an overlay can read its current
 * item from the flow and call the callback to ask for an update. Equality, hashing and the text
 * form all come from these two references.
 */
package org.valnoria.ldssa.ux.content.item.web;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

public final class ComeFollowMeOverlayUiState {
   public final MutableStateFlow comeFollowMeItemFlow;
   public final Function0 updateComeFollowMeItem;

   public ComeFollowMeOverlayUiState(MutableStateFlow comeFollowMeItemFlow, Function0 updateComeFollowMeItem) {
      this.comeFollowMeItemFlow = comeFollowMeItemFlow;
      this.updateComeFollowMeItem = updateComeFollowMeItem;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ComeFollowMeOverlayUiState)) {
         return false;
      } else {
         ComeFollowMeOverlayUiState state = (ComeFollowMeOverlayUiState)other;
         if (!this.comeFollowMeItemFlow.equals(state.comeFollowMeItemFlow)) {
            return false;
         } else {
            return this.updateComeFollowMeItem.equals(state.updateComeFollowMeItem);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The two member hashes combine as flowHash * 31 + callbackHash, which agrees with equals.
      // Both fields must be non-null, or this throws a NullPointerException.
      int result = this.comeFollowMeItemFlow.hashCode();
      return result * 31 + this.updateComeFollowMeItem.hashCode();
   }

   @Override
   public final String toString() {
      return "ComeFollowMeOverlayUiState(comeFollowMeItemFlow=" + this.comeFollowMeItemFlow + ", updateComeFollowMeItem=" + this.updateComeFollowMeItem + ")";
   }
}
