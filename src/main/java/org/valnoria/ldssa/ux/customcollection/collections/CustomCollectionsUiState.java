/*
 * Gathers a screen's state into one immutable holder: four read-only StateFlow fields plus seven
 * callbacks that take zero, one or two arguments. All eleven are set once in the constructor and
 * never reassigned. Equality, hashing and the text form cover all eleven references in declaration
 * order.
 */
package org.valnoria.ldssa.ux.customcollection.collections;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;

public final class CustomCollectionsUiState {
   public final StateFlow dialogUiStateFlow;
   public final StateFlow navBarInfoFlow;
   public final StateFlow customCollectionListFlow;
   public final StateFlow listModeFlow;
   /**
    * Raw Function1 types leave the argument type unchecked at compile time. A caller must pass
    * what the stored lambda expects, or a cast fails when it is invoked.
    */
   public final Function1 onCustomCollectionClick;
   public final Function1 onDownloadAllClick;
   public final Function1 onRemoveAllClick;
   /**
    * These two-argument callbacks are raw as well, so both argument types are checked only at run
    * time.
    */
   public final Function2 onRenameCollectionClick;
   public final Function2 onDeleteCollectionClick;
   public final Function1 updateCustomCollectionPositions;
   /**
    * Takes no arguments, unlike every other callback here.
    */
   public final Function0 onNewCustomCollectionClick;

   /**
    * Each argument is stored as given, with no null check. A null member makes equals or hashCode
    * throw a NullPointerException when called on this instance.
    */
   public CustomCollectionsUiState(StateFlow dialogUiStateFlow, StateFlow navBarInfoFlow, StateFlow customCollectionListFlow, StateFlow listModeFlow, Function1 onCustomCollectionClick, Function1 onDownloadAllClick, Function1 onRemoveAllClick, Function2 onRenameCollectionClick, Function2 onDeleteCollectionClick, Function1 updateCustomCollectionPositions, Function0 onNewCustomCollectionClick) {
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
         // The comparison stops at the first member whose equals fails, flows first and then
         // callbacks. A lambda that does not override equals compares by identity, so two states
         // built with separately created lambdas are unequal.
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
      // The fold h = h * 31 + next runs over all eleven fields, two per line. Example with every
      // member hash at 1: the result is 1 after this line and (1 * 31 + 1) * 31 + 1 = 993 after
      // the next.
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
      // The text is built from each member's toString, so callback entries show whatever the
      // lambda objects print.
      return "CustomCollectionsUiState(dialogUiStateFlow=" + this.dialogUiStateFlow + ", navBarInfoFlow=" + this.navBarInfoFlow + ", customCollectionListFlow=" + this.customCollectionListFlow + ", listModeFlow=" + this.listModeFlow + ", onCustomCollectionClick=" + this.onCustomCollectionClick + ", onDownloadAllClick=" + this.onDownloadAllClick + ", onRemoveAllClick=" + this.onRemoveAllClick + ", onRenameCollectionClick=" + this.onRenameCollectionClick + ", onDeleteCollectionClick=" + this.onDeleteCollectionClick + ", updateCustomCollectionPositions=" + this.updateCustomCollectionPositions + ", onNewCustomCollectionClick=" + this.onNewCustomCollectionClick + ")";
   }
}
