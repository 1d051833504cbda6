/*
 * Holds a current match position and a total match count as plain ints, with equals, hashCode and
 * toString based on their values. The constructor accepts any values, including zero or negative
 * ones.
 */
package org.valnoria.ldssa.ux.content.item.web;

public final class SearchMatchesData {
   public final int currentPosition;
   public final int totalMatches;

   public SearchMatchesData(int currentPosition, int totalMatches) {
      this.currentPosition = currentPosition;
      this.totalMatches = totalMatches;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SearchMatchesData)) {
         return false;
      } else {
         SearchMatchesData data = (SearchMatchesData)other;
         if (this.currentPosition != data.currentPosition) {
            return false;
         } else {
            return this.totalMatches == data.totalMatches;
         }
      }
   }

   @Override
   public final int hashCode() {
      // For 0 of 0 matches the hash is 0; for 3 of 7 it is 3 * 31 + 7 = 100.
      return this.currentPosition * 31 + this.totalMatches;
   }

   @Override
   public final String toString() {
      return "SearchMatchesData(currentPosition=" + this.currentPosition + ", totalMatches=" + this.totalMatches + ")";
   }
}
