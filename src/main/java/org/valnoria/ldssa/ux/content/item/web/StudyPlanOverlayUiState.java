/*
 * Pairs a mutable state flow that carries an overlay item with a no-argument callback, matching
 * the come-follow-me overlay state in shape. Both members are compared, hashed and printed by
 * their own methods.
 */
package org.valnoria.ldssa.ux.content.item.web;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

public final class StudyPlanOverlayUiState {
   public final MutableStateFlow studyPlanItemFlow;
   public final Function0 updateStudyPlanItem;

   public StudyPlanOverlayUiState(MutableStateFlow studyPlanItemFlow, Function0 updateStudyPlanItem) {
      this.studyPlanItemFlow = studyPlanItemFlow;
      this.updateStudyPlanItem = updateStudyPlanItem;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StudyPlanOverlayUiState)) {
         return false;
      } else {
         StudyPlanOverlayUiState state = (StudyPlanOverlayUiState)other;
         // The flows are compared first and the callbacks only if the flows match, so two states
         // are equal only when both members report equal.
         if (!this.studyPlanItemFlow.equals(state.studyPlanItemFlow)) {
            return false;
         } else {
            return this.updateStudyPlanItem.equals(state.updateStudyPlanItem);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Same 31-based fold as equals uses, so equal states always hash alike; a null member makes
      // this throw.
      int result = this.studyPlanItemFlow.hashCode();
      return result * 31 + this.updateStudyPlanItem.hashCode();
   }

   @Override
   public final String toString() {
      // The text form embeds each member's own toString output.
      return "StudyPlanOverlayUiState(studyPlanItemFlow=" + this.studyPlanItemFlow + ", updateStudyPlanItem=" + this.updateStudyPlanItem + ")";
   }
}
