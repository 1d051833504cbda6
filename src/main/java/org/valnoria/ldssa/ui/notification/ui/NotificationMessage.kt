/*
 * Shows Compose warning banners when exact alarms or notification posting are not permitted, each
 * with a button to fix it. Both banners render through NotificationMessage and appear only while
 * their permission status is not Granted. AlarmsDisabledMessage keeps one alarm permission state
 * and re-checks it through AlarmPermissionsLifecycleCheckerEffect on each resume, so the banner
 * updates after the user returns from settings; its button opens the exact-alarm settings page.
 * NotificationsDisabledMessage uses an Accompanist permission state and chooses between the app's
 * notification settings and the system permission dialog.
 */
@file:OptIn(ExperimentalPermissionsApi::class)

package org.valnoria.ldssa.ui.notification.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.PreviewPermissionState
import com.google.accompanist.permissions.rememberPermissionState
import org.valnoria.ldssa.R

@Composable
fun AlarmPermissionsLifecycleCheckerEffect(
    permissions: List<AlarmMutablePermissionState>,
    lifecycleEvent: Lifecycle.Event = Lifecycle.Event.ON_RESUME
) {
    // The key is compared by list equality, so the listOf(state) built anew on each recomposition
    // keeps the same observer while it holds the same states.
    val lifecycleEventObserver = remember(permissions) {
        LifecycleEventObserver { _, event ->
            if (event == lifecycleEvent) {
                // Only states not yet granted are refreshed; a granted one is left as it is.
                permissions
                    .filter { it.status != PermissionStatus.Granted }
                    .forEach { it.refreshPermissionStatus() }
            }
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current.lifecycle
    // The observer is re-registered when the lifecycle or the observer changes, and removed on
    // dispose. A newly added observer is sent the events up to the current state, so a screen that
    // is already resumed gets its check at once.
    DisposableEffect(lifecycleOwner, lifecycleEventObserver) {
        lifecycleOwner.addObserver(lifecycleEventObserver)
        onDispose {
            lifecycleOwner.removeObserver(lifecycleEventObserver)
        }
    }
}

@Composable
fun AlarmsDisabledMessage() {
    val context = LocalContext.current

    val onResult = remember { { _: Boolean -> } }
    val context1 = LocalContext.current

    // Remembered without keys, so one state lives for as long as this composable stays in the
    // composition.
    val state = remember { AlarmMutablePermissionState(context1) }
    AlarmPermissionsLifecycleCheckerEffect(listOf(state))

    // The result first refreshes the state so the banner reflects the answer, then reaches the
    // no-op onResult.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = remember(state, onResult) {
            { isGranted: Boolean ->
                state.refreshPermissionStatus()
                onResult(isGranted)
            }
        }
    )

    // Gives the state a way to launch the request through this launcher. On dispose a no-op is
    // swapped in, so the state no longer points at a launcher that has left the composition.
    DisposableEffect(state, launcher) {
        state.launchPermissionRequest = { launcher.launch(it) }

        onDispose {
            state.launchPermissionRequest = {}
        }
    }

    if (state.status != PermissionStatus.Granted) {
        NotificationMessage(
            text = stringResource(R.string.permissions_alarms_reminders_disabled)
        ) {
            // Opens this app's exact alarm settings page; the package URI selects the package.
            context.startActivity(
                Intent(
                    Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                    Uri.parse("package:" + context.packageName)
                )
            )
        }
    }
}

@Composable
internal fun NotificationMessage(
    text: String,
    onAllowClick: () -> Unit
) {
    val backgroundColor = MaterialTheme.colorScheme.errorContainer.copy(alpha = .05f)
    val contentColor = MaterialTheme.colorScheme.error
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Default.Warning,
            contentDescription = null,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            tint = contentColor
        )
        // weight(1f) lets the text take the width left after the icon and button, so long text
        // wraps instead of pushing the button out.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            color = contentColor,
            style = MaterialTheme.typography.bodySmall
        )
        TextButton(
            onClick = onAllowClick,
            modifier = Modifier.padding(end = 16.dp),
            colors = ButtonDefaults.textButtonColors(contentColor = contentColor)
        ) {
            Text(
                text = stringResource(R.string.allow_notifications_action),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

@Composable
fun NotificationsDisabledMessage(
    useDuringNotification: Boolean = false
) {
    val context = LocalContext.current

    val onResult = remember { { _: Boolean -> } }

    val state: PermissionState = if (LocalInspectionMode.current) {
        // Inspection mode always reports the permission as granted.
        PreviewPermissionState(Manifest.permission.POST_NOTIFICATIONS, PermissionStatus.Granted)
    } else {
        // The state is refreshed on resume and after each request; onResult gets the request's
        // result.
        rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS, onResult)
    }

    if (state.status != PermissionStatus.Granted) {
        // The Granted branch cannot run inside this if, but it keeps the when exhaustive. For
        // Denied(shouldShowRationale = true) this yields true.
        val shouldShowRationale = when (val status = state.status) {
            PermissionStatus.Granted -> false
            is PermissionStatus.Denied -> status.shouldShowRationale
        }

        NotificationMessage(
            text = stringResource(R.string.allow_notification_permissions_description),
            onAllowClick = remember(shouldShowRationale, state, context) {
                {
                    // Below API 33 there is no runtime notification permission to request, so the
                    // app's notification settings open instead. Settings also open when the system
                    // asks for a rationale. Only API 33+ with no rationale shows the system
                    // dialog.
                    if (shouldShowRationale || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        context.startActivity(
                            Intent(
                                Settings.ACTION_APP_NOTIFICATION_SETTINGS
                            ).apply {
                                // EXTRA_APP_PACKAGE points the settings screen at this app's own
                                // page.
                                putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                            }
                        )
                    } else {
                        state.launchPermissionRequest()
                    }
                }
            }
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !shouldShowRationale && useDuringNotification) {
            // SideEffect runs after each successful composition while the condition holds. The
            // request is therefore launched again on every recomposition while the permission
            // stays denied without a rationale.
            SideEffect {
                state.launchPermissionRequest()
            }
        }
    }
}
