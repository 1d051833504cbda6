/*
 * Runs a no-argument action chosen by lambdaId, using condition, state and dependency differently
 * in each case. The cases are: setting a flag or clearing link dialog data; resetting a dropdown
 * anchor and reporting the inverted condition; closing a navigation drawer in a coroutine; or
 * requesting a permission, falling back to showAppNotificationsPermissions.
 */
package org.valnoria.documenteditor

import android.content.Context
import android.os.Build
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.`NavigationDrawerKt$ModalNavigationDrawer$3$2$1$1`
import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.PermissionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okio.`Path$Companion`

/** Shared no-argument lambda; [lambdaId] selects how [state] and [dependency] are used. */
class DocumentEditorLambda47(
  private val condition: Boolean,
  private val state: Any?,
  private val dependency: Any?,
  private val lambdaId: Int,
) : Function0<Unit> {

  /**
   * This constructor fixes lambdaId to 1 and takes the state before the callback.
   */
  constructor(state: MutableState<*>, onChange: Function1<*, *>, condition: Boolean) : this(condition, state, onChange, 1)

  @Suppress("UNCHECKED_CAST")
  override fun `invoke`() {
    when (lambdaId) {
      0 -> {
        val flagState = state as MutableState<Any?>
        val linkState = dependency as MutableState<Any?>
        if (condition) {
          flagState.value = true
        } else {
          // When condition is false, the link dialog data is reset to an empty text and link
          // instead of the flag being set.
          linkState.value = ExternalLinkDialogData("", "")
        }
      }
      1 -> {
        val anchorState = state as MutableState<Any?>
        val onChange = dependency as Function1<Boolean, Any?>
        anchorState.value = ExposedDropdownMenuAnchorType()
        // The callback receives the negation of condition, for example false when condition is
        // true.
        onChange.invoke(!condition)
      }
      2 -> {
        val drawerState = state as DrawerState
        val scope = dependency as CoroutineScope
        // The drawer close is launched only when condition holds and confirmStateChange accepts
        // Closed.
        if (condition && drawerState.confirmStateChange.invoke(DrawerValue.Closed) as Boolean) {
          scope.launch(block = `NavigationDrawerKt$ModalNavigationDrawer$3$2$1$1`(drawerState, null, 0) as suspend CoroutineScope.() -> Unit)
        }
      }
      else -> {
        val permissionState = state as PermissionState
        val context = dependency as Context
        // The permission request runs only on API 33 and above when condition is false; every
        // other case uses the fallback.
        if (Build.VERSION.SDK_INT >= 33 && !condition) {
          permissionState.launchPermissionRequest()
        } else {
          `Path$Companion`.`showAppNotificationsPermissions$default`(context)
        }
      }
    }
  }
}
