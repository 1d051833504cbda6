/*
 * Each top-level function takes one collaborator and a Boolean flag and applies that flag to it.
 * Depending on the function, the flag is forwarded to sidebar state, turns a back callback or a
 * manifest component on or off, seeds a request attribute, picks one of two app-bar menu variants,
 * requests focus, picks an analytics user type, or is written to dev settings in a launched
 * coroutine. The functions share no state with one another and read the flag once, at call time.
 * Menu titles are lambdas that call stringResource, so the text is looked up only when a title
 * lambda runs, not when the list is built.
 */
package org.valnoria.ldssa.ux.content.item

import android.content.Context
import androidx.activity.compose.PredictiveBackHandlerCallback
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Sort
import androidx.compose.material3.TooltipStateImpl
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import androidx.work.impl.utils.PackageManagerHelper
import io.ktor.client.plugins.ExpectSuccessAttributeKey
import io.ktor.client.request.HttpRequestBuilder
import kotlinx.coroutines.launch
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsHomeCardUserType
import org.valnoria.ldssa.ux.annotations.folders.items.FolderItemsViewModel
import org.valnoria.ldssa.ux.annotations.tags.items.TagItemsViewModel
import org.valnoria.ldssa.ux.downloadedmedia.items.DownloadedMediaItemsViewModel
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.GetEldersQuorumLessonTopicCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.quicklinks.GetQuickLinksUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.reliefsocietylessontopic.GetReliefSocietyLessonTopicCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.sacramentmeeting.GetSacramentMeetingCardUiStateUseCase
import org.valnoria.ldssa.ux.settings.dev.DevSearchSettingsViewModel
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem.OverflowMenuItem

/**
 * Expression body, so this returns whatever setLandscapeMode returns; because it is a suspend
 * function, callers need a coroutine.
 */
internal suspend fun updateLandscapeMode(viewModel: ContentViewModel, isLandscape: Boolean) =
    viewModel.contentSidebarUiState.setLandscapeMode(isLandscape)


internal fun handleBackCallback(
    callback: PredictiveBackHandlerCallback,
    isLandscape: Boolean
) {
    // Disabling an idle, enabled callback cancels any pending back instance
    if (!isLandscape && !callback.isActive && callback.isEnabled) {
        // This check must come before isEnabled is reassigned below, because it reads the old
        // value. For example, an enabled, inactive callback with isLandscape false is cancelled
        // here and then disabled. An active callback is left running.
        callback.onBackInstance?.cancel()
    }
    // true enables the callback and false disables it, whatever its previous state.
    callback.isEnabled = isLandscape
    // The listener is notified only after the new isEnabled is set, so it sees the new value. A
    // null listener is skipped.
    callback.enabledChangedCallback?.invoke()
}

internal fun dismissTooltip(
    contentTooltipState: TooltipStateImpl,
    isLandscape: Boolean
) {
    // Landscape leaves the tooltip as it is; only the false case dismisses it.
    if (!isLandscape) {
        contentTooltipState.dismiss()
    }
}

internal fun setRescheduleReceiverEnabled(
    context: Context,
    isLandscape: Boolean
) {
    // The flag sets the enabled state of the RescheduleReceiver component: true enables it and
    // false disables it.
    PackageManagerHelper.setComponentEnabled(context, RescheduleReceiver::class.java, isLandscape)
}

private fun expectSuccess(
    requestBuilder: HttpRequestBuilder,
    isLandscape: Boolean
) {
    // computeIfAbsent stores the flag only if no value exists yet for ExpectSuccessAttributeKey.
    // If one is already set, it is kept and isLandscape is ignored.
    requestBuilder.attributes.computeIfAbsent(ExpectSuccessAttributeKey) { isLandscape }
}

/**
 * Both branches yield one item with the same icon. True gives a done item that turns edit mode
 * off; false gives an edit item that turns it on.
 */
private fun folderItemsMenuItems(
    folderItemsViewModel: FolderItemsViewModel,
    isLandscape: Boolean
): List<AppBarMenuItem> =
    if (isLandscape) listOf(
        AppBarMenuItem.Icon(
            icon = Icons.Filled.Edit,
            title = { stringResource(R.string.done) },
            onClick = { folderItemsViewModel.setEditMode(false) }
        )
    ) else listOf(
        AppBarMenuItem.Icon(
            icon = Icons.Filled.Edit,
            title = { stringResource(R.string.edit) },
            onClick = { folderItemsViewModel.setEditMode(true) }
        )
    )

/**
 * Same shape as folderItemsMenuItems, but it drives the tag view model.
 */
private fun tagItemsMenuItems(
    tagItemsViewModel: TagItemsViewModel,
    isLandscape: Boolean
): List<AppBarMenuItem> =
    if (isLandscape) listOf(
        AppBarMenuItem.Icon(
            icon = Icons.Filled.Edit,
            title = { stringResource(R.string.done) },
            onClick = { tagItemsViewModel.setEditMode(false) }
        )
    ) else listOf(
        AppBarMenuItem.Icon(
            icon = Icons.Filled.Edit,
            title = { stringResource(R.string.edit) },
            onClick = { tagItemsViewModel.setEditMode(true) }
        )
    )

private fun requestFocusIfLandscape(
    focusRequester: FocusRequester,
    isLandscape: Boolean
) {
    // When the flag is false, nothing happens: existing focus is not cleared.
    if (isLandscape) {
        focusRequester.requestFocus()
    }
}

/**
 * Both branches yield two items, and the delete-all item is the same in each. Only the sort item
 * flips: true gives sort-by-date, which calls setSortByName(false); false gives sort-by-name,
 * which calls setSortByName(true).
 */
private fun downloadedMediaMenuItems(
    downloadedMediaItemsViewModel: DownloadedMediaItemsViewModel,
    isLandscape: Boolean
): List<OverflowMenuItem> =
    if (isLandscape) listOf(
        OverflowMenuItem(
            title = { stringResource(R.string.sort_by_date) },
            icon = Icons.Filled.Sort,
            onClick = { downloadedMediaItemsViewModel.setSortByName(false) }
        ),
        OverflowMenuItem(
            title = { stringResource(R.string.delete_all) },
            icon = Icons.Filled.Delete,
            onClick = { downloadedMediaItemsViewModel.deleteAll() }
        )
    ) else listOf(
        OverflowMenuItem(
            title = { stringResource(R.string.sort_by_name) },
            icon = Icons.Filled.Sort,
            onClick = { downloadedMediaItemsViewModel.setSortByName(true) }
        ),
        OverflowMenuItem(
            title = { stringResource(R.string.delete_all) },
            icon = Icons.Filled.Delete,
            onClick = { downloadedMediaItemsViewModel.deleteAll() }
        )
    )

private fun logEldersQuorumLessonsViewed(
    logEldersQuorumLessonsViewedUseCase: GetEldersQuorumLessonTopicCardUiStateUseCase,
    isLandscape: Boolean
) {
    // The flag selects the reported user type: true maps to ADMIN and false to NON_ADMIN.
    val homeCardUserType =
        if (isLandscape) AnalyticsHomeCardUserType.ADMIN else AnalyticsHomeCardUserType.NON_ADMIN
    // The event goes through the use case's analytics property. Its name matches
    // logReliefSocietyLessonsViewed, so only the fixed calling-type value tells the two apart.
    logEldersQuorumLessonsViewedUseCase.analytics.logAnalytic(
        AnalyticEvent(
            "All Lessons Viewed",
            AnalyticsScopeLevel.BUSINESS,
            mapOf(
                "Home Card Calling Type" to "Elders Quorum Admin",
                "Home Card User Type" to homeCardUserType.value
            )
        )
    )
}

private fun logAllHymnsViewedQuickLinks(
    logAllHymnsViewedUseCase: GetQuickLinksUiStateUseCase,
    isLandscape: Boolean
) {
    val homeCardUserType =
        if (isLandscape) AnalyticsHomeCardUserType.ADMIN else AnalyticsHomeCardUserType.NON_ADMIN
    // No calling-type key is included here, only the user type.
    logAllHymnsViewedUseCase.analytics.logAnalytic(
        AnalyticEvent(
            "All Hymns Viewed",
            AnalyticsScopeLevel.BUSINESS,
            mapOf(
                "Home Card User Type" to homeCardUserType.value
            )
        )
    )
}

private fun logReliefSocietyLessonsViewed(
    logReliefSocietyLessonsViewedUseCase: GetReliefSocietyLessonTopicCardUiStateUseCase,
    isLandscape: Boolean
) {
    val homeCardUserType =
        if (isLandscape) AnalyticsHomeCardUserType.ADMIN else AnalyticsHomeCardUserType.NON_ADMIN
    // Same event name and keys as logEldersQuorumLessonsViewed, but with a different calling-type
    // value.
    logReliefSocietyLessonsViewedUseCase.analytics.logAnalytic(
        AnalyticEvent(
            "All Lessons Viewed",
            AnalyticsScopeLevel.BUSINESS,
            mapOf(
                "Home Card Calling Type" to "Relief Society Admin",
                "Home Card User Type" to homeCardUserType.value
            )
        )
    )
}

private fun logSacramentHymnsViewed(
    logSacramentHymnsViewedUseCase: GetSacramentMeetingCardUiStateUseCase,
    isLandscape: Boolean
) {
    val homeCardUserType =
        if (isLandscape) AnalyticsHomeCardUserType.ADMIN else AnalyticsHomeCardUserType.NON_ADMIN
    // The name and properties match logAllHymnsViewedQuickLinks, so the payload alone does not
    // show which function logged it.
    logSacramentHymnsViewedUseCase.analytics.logAnalytic(
        AnalyticEvent(
            "All Hymns Viewed",
            AnalyticsScopeLevel.BUSINESS,
            mapOf(
                "Home Card User Type" to homeCardUserType.value
            )
        )
    )
}

private fun setForce0Token(
    devSearchSettingsViewModel: DevSearchSettingsViewModel,
    isLandscape: Boolean
) {
    val devSettingsRepository = devSearchSettingsViewModel.devSettingsRepository
    // The write is launched on the repository's appScope rather than the caller's scope. This
    // function therefore returns before the value is stored, and the write is not cancelled when
    // the caller's scope ends.
    devSettingsRepository.appScope.launch {
        devSettingsRepository.setForce0Token(isLandscape)
    }
}
