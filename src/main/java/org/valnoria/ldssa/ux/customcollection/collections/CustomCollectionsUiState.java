package org.valnoria.ldssa.ux.customcollection.collections;

import kotlinx.coroutines.flow.ReadonlyStateFlow;

/**
 * Screen state made of four read-only flows plus the click and update callbacks. All eleven fields
 * take part in equals, hashCode and toString. Two states are equal only when every field agrees by
 * its own equals.
 */
public final class CustomCollectionsUiState {
   public final ReadonlyStateFlow dialogUiStateFlow;
   public final ReadonlyStateFlow navBarInfoFlow;
   public final ReadonlyStateFlow customCollectionListFlow;
   public final ReadonlyStateFlow listModeFlow;
   public final CustomCollectionsScreenKt$$ExternalSyntheticLambda4 onCustomCollectionClick;
   public final CustomCollectionsScreenKt$$ExternalSyntheticLambda4 onDownloadAllClick;
   public final CustomCollectionsScreenKt$$ExternalSyntheticLambda4 onRemoveAllClick;
   public final CustomCollectionsViewModel$$ExternalSyntheticLambda3 onRenameCollectionClick;
   public final CustomCollectionsViewModel$$ExternalSyntheticLambda3 onDeleteCollectionClick;
   public final CustomCollectionsScreenKt$$ExternalSyntheticLambda4 updateCustomCollectionPositions;
   public final CustomCollectionsViewModel$$ExternalSyntheticLambda6 onNewCustomCollectionClick;

   /**
    * All arguments are stored as given. equals and hashCode call methods on every field, so a null
    * argument fails there with NullPointerException.
    */
   public CustomCollectionsUiState(ReadonlyStateFlow dialogUiStateFlow, ReadonlyStateFlow navBarInfoFlow, ReadonlyStateFlow customCollectionListFlow, ReadonlyStateFlow listModeFlow, CustomCollectionsScreenKt$$ExternalSyntheticLambda4 onCustomCollectionClick, CustomCollectionsScreenKt$$ExternalSyntheticLambda4 onDownloadAllClick, CustomCollectionsScreenKt$$ExternalSyntheticLambda4 onRemoveAllClick, CustomCollectionsViewModel$$ExternalSyntheticLambda3 onRenameCollectionClick, CustomCollectionsViewModel$$ExternalSyntheticLambda3 onDeleteCollectionClick, CustomCollectionsScreenKt$$ExternalSyntheticLambda4 updateCustomCollectionPositions, CustomCollectionsViewModel$$ExternalSyntheticLambda6 onNewCustomCollectionClick) {
      this.dialogUiStateFlow = dialogUiStateFlow;
      this.navBarInfoFlow = navBarInfoFlow;
      this.customCollectionListFlow = customCollectionListFlow;
      this.listModeFlow = listModeFlow;
      this.onCustomCollectionClick = onCustomCollectionClick;
      this.onDownloadAllClick = onDownloadAllClick;
      this.onRemoveAllClick = onRemoveAllClick;
      this.onRenameCollectionClick = onRenameCollectionClick;
      this.onDeleteCollectionClick = onDeleteCollectionClick;
      this.updateCustomCollectionPositions = updateCustomCollectionPositions;
      this.onNewCustomCollectionClick = onNewCustomCollectionClick;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CustomCollectionsUiState)) {
         return false;
      } else {
         CustomCollectionsUiState state = (CustomCollectionsUiState)other;
         // Checks run in declaration order and stop at the first mismatch. A new field needs its
         // own branch here and a term in hashCode.
         if (!this.dialogUiStateFlow.equals(state.dialogUiStateFlow)) {
            return false;
         } else if (!this.navBarInfoFlow.equals(state.navBarInfoFlow)) {
            return false;
         } else if (!this.customCollectionListFlow.equals(state.customCollectionListFlow)) {
            return false;
         } else if (!this.listModeFlow.equals(state.listModeFlow)) {
            return false;
         } else if (!this.onCustomCollectionClick.equals(state.onCustomCollectionClick)) {
            return false;
         } else if (!this.onDownloadAllClick.equals(state.onDownloadAllClick)) {
            return false;
         } else if (!this.onRemoveAllClick.equals(state.onRemoveAllClick)) {
            return false;
         } else if (!this.onRenameCollectionClick.equals(state.onRenameCollectionClick)) {
            return false;
         } else if (!this.onDeleteCollectionClick.equals(state.onDeleteCollectionClick)) {
            return false;
         } else if (!this.updateCustomCollectionPositions.equals(state.updateCustomCollectionPositions)) {
            return false;
         } else {
            return this.onNewCustomCollectionClick.equals(state.onNewCustomCollectionClick);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each line below folds in two more fields as (result * 31 + a) * 31 + b. Each field hash
      // ends up multiplied by 31 raised to its distance from the last field. Int overflow wraps.
      int result = this.dialogUiStateFlow.hashCode();
      result = (result * 31 + this.navBarInfoFlow.hashCode()) * 31 + this.customCollectionListFlow.hashCode();
      result = (result * 31 + this.listModeFlow.hashCode()) * 31 + this.onCustomCollectionClick.hashCode();
      result = (result * 31 + this.onDownloadAllClick.hashCode()) * 31 + this.onRemoveAllClick.hashCode();
      result = (result * 31 + this.onRenameCollectionClick.hashCode()) * 31 + this.onDeleteCollectionClick.hashCode();
      result = (result * 31 + this.updateCustomCollectionPositions.hashCode()) * 31 + this.onNewCustomCollectionClick.hashCode();
      return result;
   }

   @Override
   public final String toString() {
      // Prints every field in declaration order, including the callbacks.
      return "CustomCollectionsUiState(dialogUiStateFlow=" + this.dialogUiStateFlow + ", navBarInfoFlow=" + this.navBarInfoFlow + ", customCollectionListFlow=" + this.customCollectionListFlow + ", listModeFlow=" + this.listModeFlow + ", onCustomCollectionClick=" + this.onCustomCollectionClick + ", onDownloadAllClick=" + this.onDownloadAllClick + ", onRemoveAllClick=" + this.onRemoveAllClick + ", onRenameCollectionClick=" + this.onRenameCollectionClick + ", onDeleteCollectionClick=" + this.onDeleteCollectionClick + ", updateCustomCollectionPositions=" + this.updateCustomCollectionPositions + ", onNewCustomCollectionClick=" + this.onNewCustomCollectionClick + ")";
   }
}
