package org.valnoria.ldssa.ux.content

import kotlinx.coroutines.launch

import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.mobile.navigation.NavAction

// classId 0 takes a ScreenId and saves the screen state; any other id takes a NavAction and navigates
public class ContentDirectoryScreenLambda5(
    public val model: ContentDirectoryViewModel,
    public val classId: Int,
  ) : Function1<Any?, Unit> {
  public override operator fun invoke(argument: Any?) {
    when (classId) {
      0 -> {
        // The cast throws if the argument does not match the type classId expects.
        val screenId = argument as ScreenId
        // The screen state is saved from appScope on the IO dispatcher, so the caller returns at
        // once.
        model.appScope.launch(model.ioDispatcher) {
          model.captureScreenState(screenId)
        }
      }
      else -> {
        val action = argument as NavAction
        model.navigate(action)
      }
    }
  }
}
