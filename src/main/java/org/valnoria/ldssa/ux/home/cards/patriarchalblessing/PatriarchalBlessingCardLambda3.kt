/*
 * Chooses the card layout for a PatriarchalBlessingCardUiState: classId 0 renders MediumCard and
 * any other value renders CompactCard, each given the state.
 */
package org.valnoria.ldssa.ux.home.cards.patriarchalblessing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class PatriarchalBlessingCardLambda3(
  val state: PatriarchalBlessingCardUiState,
  id: Int,
  val classId: Int,
) : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
    // The incoming changed value is ignored; both branches pass 0b0001 through updateChangedFlags
    // instead.
    when (classId) {
      0 -> {
        val flags = updateChangedFlags(0b0001)
        MediumCard(state, composer, flags)
      }
      else -> {
        val flags = updateChangedFlags(0b0001)
        CompactCard(state, composer, flags)
      }
    }
  }
}
