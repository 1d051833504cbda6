package org.valnoria.ldssa.ux

import androidx.activity.compose.LocalActivity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.ux.main.MainActivity
import org.valnoria.mobile.ui.compose.ui.HandleLifecycle

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HandleCaptureScreenState(
    captureScreenState: (ScreenId) -> Unit,
) {
    // Only a MainActivity can supply the view model's screen id, so any other host returns here
    // and no capture handler is registered.
    val activity = (LocalActivity.current as? MainActivity) ?: return
    val view = LocalView.current
    // Remembered once; the callback reads its current value at pause time rather than the value at
    // composition.
    val contentHash = remember { mutableLongStateOf(-1L) }
    val screenId = activity.viewModel.screenId
    val density = LocalDensity.current
    // height of the expanded top app bar with its title and subtitle lines
    val size = with(density) {
        TopAppBarDefaults.TopAppBarExpandedHeight.toPx() +
            MaterialTheme.typography.titleLarge.lineHeight.toPx() +
            MaterialTheme.typography.bodySmall.lineHeight.toPx() +
            10.dp.toPx()
    }
    // Keyed on everything the callback reads, so a new screen id or a new bar height rebuilds the
    // callback instead of saving stale values.
    val captureState = remember(activity, view, screenId, size, captureScreenState) {
        { _: LifecycleOwner, event: Lifecycle.Event ->
            if (event == Lifecycle.Event.ON_PAUSE && !activity.isChangingConfigurations) {
                screenId?.let(captureScreenState)
            }
        }
    }

    HandleLifecycle(captureState)
}
