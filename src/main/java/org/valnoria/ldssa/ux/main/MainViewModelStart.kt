/*
 * Starts MainViewModel by running startup bootstrap on viewModelScope and navigating to the start
 * route only when bootstrap returns true. Also holds separate helpers for press feedback, scale
 * animation, transactional annotation saving and playlist creation. All but the suspend save
 * launch a coroutine and return its Job.
 */
package org.valnoria.ldssa.ux.main

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.room.Transactor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.domain.AndroidTaskId
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.ux.annotations.links.CreateLink
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistRoute
import org.valnoria.ldssa.ux.playlist.playlists.GetPlaylistsUiStateUseCase
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.NavRoute

fun MainViewModel.start(
    androidTaskId: AndroidTaskId,
    freshStartup: Boolean,
    createLink: CreateLink?,
) {
    viewModelScope.launch {
        // A false bootstrap result skips navigation.
        if (startupBootstrap(androidTaskId)) {
            navigateToStartRoute(freshStartup, createLink)
        }
    }
}

fun CoroutineScope.finishPressInteraction(
    pressInteraction: MutableState<PressInteraction.Press?>,
    success: Boolean,
    interactionSource: MutableInteractionSource?,
) = launch {
    // A null press means no press was started, so nothing is emitted and the state stays null.
    pressInteraction.value?.let { startPress ->
        // Only release if we actually had a press
        val interaction: Interaction =
            if (success) PressInteraction.Release(startPress)
            else PressInteraction.Cancel(startPress)

        interactionSource?.emit(interaction)
        // Cleared after emitting, so a second call cannot release or cancel the same press again.
        pressInteraction.value = null
    }
}

fun CoroutineScope.animateScale(
    scale: Animatable<Float, AnimationVector1D>,
    visible: Boolean,
    animationSpec: SpringSpec<Float>,
    onFinished: () -> Unit,
) = launch {
    // Suspends until the spring reaches 1 when visible or 0 when hidden. onFinished runs only
    // after that.
    scale.animateTo(
        targetValue = if (visible) 1f else 0f,
        animationSpec = animationSpec
    )
    onFinished()
}

suspend fun AnnotationRepository.saveAnnotationInTransaction(
    transactor: Transactor,
    annotation: Annotation,
    sync: Boolean,
) {
    // IMMEDIATE takes SQLite's write lock when the transaction begins, so saveAnnotationInternal
    // runs with no other writer in between.
    transactor.withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE) {
        saveAnnotationInternal(annotation, sync)
    }
}

fun GetPlaylistsUiStateUseCase.createPlaylist(
    coroutineScope: CoroutineScope,
    title: String,
    skipNavigation: Boolean,
    navigate: (NavAction) -> Unit,
) = coroutineScope.launch {
    val playlistId = playlistRepository.createNewPlaylist(title)
    // The playlist is created either way. skipNavigation only stops its route from being opened.
    if (!skipNavigation) {
        navigate(NavAction.Navigate(NavRoute(PlaylistRoute.createRoute(playlistId))))
    }
}
