/*
 * Runs one HomeUiState callback: classId 1 calls refresh, and every other id calls
 * onEditHomeClick.
 */
package org.valnoria.ldssa.ux.home

public class HomeUiStateAction(
  public val state: HomeUiState,
  public val classId: Int,
) : () -> Unit {
  override fun invoke() {
    when (classId) {
      0 ->
        state.onEditHomeClick.invoke()
      1 ->
        state.refresh.invoke()
      else ->
        state.onEditHomeClick.invoke()
    }
  }
}
