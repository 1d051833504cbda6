/*
 * Adapts the card state's onClick into a no-argument function; each invoke calls it once.
 */
package org.valnoria.ldssa.ux.home.cards.patriarchalblessing

class PatriarchalBlessingCardLambda2(
  val state: PatriarchalBlessingCardUiState,
  val classId: Int,
) : Function0<Unit> {
  override operator fun invoke() {
    state.onClick()
  }
}
