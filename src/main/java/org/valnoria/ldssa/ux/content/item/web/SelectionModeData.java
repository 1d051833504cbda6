/*
 * Stores six int coordinates as an immutable value: an x/y pair for each of two handles, plus a
 * top and a bottom y. equals stops at the first field that differs, in declaration order, and
 * hashCode folds the same six fields in that same order.
 */
package org.valnoria.ldssa.ux.content.item.web;

public final class SelectionModeData {
   public final int leftHandleX;
   public final int leftHandleY;
   public final int rightHandleX;
   public final int rightHandleY;
   public final int highlightTopY;
   public final int highlightBottomY;

   public SelectionModeData(int leftHandleX, int leftHandleY, int rightHandleX, int rightHandleY, int highlightTopY, int highlightBottomY) {
      this.leftHandleX = leftHandleX;
      this.leftHandleY = leftHandleY;
      this.rightHandleX = rightHandleX;
      this.rightHandleY = rightHandleY;
      this.highlightTopY = highlightTopY;
      this.highlightBottomY = highlightBottomY;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SelectionModeData)) {
         return false;
      } else {
         SelectionModeData data = (SelectionModeData)other;
         if (this.leftHandleX != data.leftHandleX) {
            return false;
         } else if (this.leftHandleY != data.leftHandleY) {
            return false;
         } else if (this.rightHandleX != data.rightHandleX) {
            return false;
         } else if (this.rightHandleY != data.rightHandleY) {
            return false;
         } else if (this.highlightTopY != data.highlightTopY) {
            return false;
         } else {
            return this.highlightBottomY == data.highlightBottomY;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each field is folded in as h = h * 31 + next, and int overflow simply wraps. Example with
      // every field set to 1: the running value goes 1, 32, 993, 30784, 954305, 29583456.
      return ((((this.leftHandleX * 31 + this.leftHandleY) * 31 + this.rightHandleX) * 31 + this.rightHandleY) * 31 + this.highlightTopY) * 31 + this.highlightBottomY;
   }

   @Override
   public final String toString() {
      return "SelectionModeData(leftHandleX=" + this.leftHandleX + ", leftHandleY=" + this.leftHandleY + ", rightHandleX=" + this.rightHandleX + ", rightHandleY=" + this.rightHandleY + ", highlightTopY=" + this.highlightTopY + ", highlightBottomY=" + this.highlightBottomY + ")";
   }
}
