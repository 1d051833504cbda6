/*
 * Immutable pair of ints, a current position and a match total, compared and hashed by value.
 */
package org.valnoria.ldssa.ux.content.item.web;

public final class FindOnPageData {
   public final int currentPosition;
   public final int totalMatches;

   public FindOnPageData(int currentPosition, int totalMatches) {
      this.currentPosition = currentPosition;
      this.totalMatches = totalMatches;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FindOnPageData)) {
         return false;
      } else {
         FindOnPageData data = (FindOnPageData)other;
         // Positions are compared before totals, and both must match for the objects to be equal.
         if (this.currentPosition != data.currentPosition) {
            return false;
         } else {
            return this.totalMatches == data.totalMatches;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Example: position 2 of 5 hashes to 2 * 31 + 5 = 67, while 5 of 2 gives 5 * 31 + 2 = 157,
      // so the order of the fields matters.
      return this.currentPosition * 31 + this.totalMatches;
   }

   @Override
   public final String toString() {
      return "FindOnPageData(currentPosition=" + this.currentPosition + ", totalMatches=" + this.totalMatches + ")";
   }
}
