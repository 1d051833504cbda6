/*
 * Runs one of several fixed no-argument actions on receiver, chosen by classId. Each branch casts
 * receiver to the type it expects, so a mismatched receiver throws ClassCastException. Branch 0
 * repeats the portrait test of ImageRenditions.isPortrait and returns a Boolean. Branch 5
 * configures Firebase Remote Config, blocks until a coroutine finishes, and returns the instance.
 * Every other branch returns Unit.
 */
package org.valnoria.mobile.image

import androidx.activity.compose.ManagedActivityResultLauncher
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.media.ux.mediaplayer.AnchoredMediaPlayerUiState
import org.valnoria.media.ux.mediaplayer.GetAnchoredMediaPlayerUiStateUseCase
import org.valnoria.media.ux.mediaplayer.StatusInfo
import org.valnoria.mobile.firebase.remoteconfig.BaseFirebaseRemoteConfigFirebaseRemoteConfig21
import org.valnoria.mobile.ui.compose.material3.dialog.DropDownMenuDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MenuOptionsDialogItem
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

/**
 * Both fields are fixed at construction. Any classId outside 0 to 7 reaches the else branch, which
 * treats receiver as a MessageDialogUiState.
 */
class ImageRenditionsExternalSyntheticLambda0(val receiver: Any, val classId: Int) : () -> Any {

    override fun invoke(): Any {
        when (classId) {
            0 -> {
                val renditions = (receiver as ImageRenditions).imageRenditions
                // For "64x64,jpg/75\n48x96,png" the last line gives "48x96", and 48 < 96 returns
                // true.
                val rendition = renditions?.split("\n")?.dropLastWhile { it.isEmpty() }?.lastOrNull()
                val capRend = rendition?.split(",")?.dropLastWhile { it.isEmpty() }?.firstOrNull() ?: ""
                val size = capRend.split("x").dropLastWhile { it.isEmpty() }
                return size.size == 2 && (size[0].toIntOrNull() ?: 0) < (size[1].toIntOrNull() ?: 0)
            }
            1 -> {
                (receiver as GetAnchoredMediaPlayerUiStateUseCase).bottomSheetDataFlow.value = null
            }
            2 -> {
                (receiver as AnchoredMediaPlayerUiState).resetBottomSheetData()
            }
            3 -> {
                (receiver as StatusInfo).action()
            }
            4 -> {
                // The launcher's output type is unchecked; only its String input, a MIME pattern
                // for any image, is used.
                @Suppress("UNCHECKED_CAST")
                (receiver as ManagedActivityResultLauncher<String, *>).launch("image/*")
            }
            5 -> {
                val remoteConfig = receiver as RemoteConfig
                val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                val builder = FirebaseRemoteConfigSettings.Builder()
                // TimeUnit.HOURS.toSeconds(12L) gives 43200 seconds between fetches, with a
                // 60-second fetch timeout.
                builder.setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(12L))
                builder.setFetchTimeoutInSeconds(60L)
                val settings = builder.build()
                // The Task returned by setConfigSettingsAsync is not waited on before runBlocking
                // starts.
                firebaseRemoteConfig.setConfigSettingsAsync(settings)
                // Blocks the calling thread until the coroutine built from the instance and
                // remoteConfig completes, so this call must not run where blocking matters.
                runBlocking(block = BaseFirebaseRemoteConfigFirebaseRemoteConfig21(firebaseRemoteConfig, remoteConfig, null))
                return firebaseRemoteConfig
            }
            6 -> {
                (receiver as DropDownMenuDialogUiState).onDismissRequest()
            }
            7 -> {
                (receiver as MenuOptionsDialogItem).onClick()
            }
            else -> {
                (receiver as MessageDialogUiState).onConfirm(Unit)
                return Unit
            }
        }
        // Branches 1 to 4, 6 and 7 fall through to here.
        return Unit
    }
}
