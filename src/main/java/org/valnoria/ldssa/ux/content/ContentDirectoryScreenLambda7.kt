/*
 * Zero-argument callback that runs the state's refresh for classId 0 and its search-assistant
 * click handler otherwise.
 */
package org.valnoria.ldssa.ux.content

public class ContentDirectoryScreenLambda7(
    public val state: ContentDirectoryUiState,
    public val classId: Int,
  ) : () -> Unit {
  public override operator fun invoke() {
    when (classId) {
      0 -> state.refresh.invoke()
      else -> state.onSearchAssistantClick.invoke()
    }
  }
}
