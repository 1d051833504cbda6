/*
 * Builds the menu item lists for annotation cards and for app bars, and wires each item to one of
 * three outcomes: a dialog state, a navigation action or a caller-supplied lambda. Dialog items
 * share one caller-owned MutableStateFlow: selecting an item writes a dialog UI state into it, and
 * that state's close callbacks write null back, so the observing screen holds at most one dialog
 * at a time. App-bar taps also log an analytics event through AnalyticsUtil. Developer-only
 * entries are added only while GLConfig.devMode is set, and the hooks for the older View options
 * menus add nothing.
 */
package org.valnoria.ldssa.ui.menu

import android.app.Activity
import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.LocalOffer
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.BookmarkBorder
import androidx.compose.material.icons.outlined.Class
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material.icons.outlined.Sync
import androidx.compose.material.icons.outlined.Translate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.getNonInverseAnnotationId
import org.valnoria.ldssa.shared.model.domain.isInverseLinkAnnotation
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsOverflowMenuItemType
import org.valnoria.ldssa.ui.compose.dialog.FolderSelectionDialogUiState
import org.valnoria.ldssa.ui.compose.dialog.TagSelectionDialogUiState
import org.valnoria.ldssa.ui.noteeditordialog.NoteEditorDialogUiState
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.AnnotationUiUtil
import org.valnoria.ldssa.ux.helptips.HelpTipsRoute
import org.valnoria.ldssa.ux.locations.bookmarks.BookmarksRoute
import org.valnoria.ldssa.ux.locations.history.HistoryRoute
import org.valnoria.ldssa.ux.search.SearchRoute
import org.valnoria.ldssa.ux.settings.SettingsRoute
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.asNavRoute
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem

/**
 * Holds no mutable state of its own; each method works only from its arguments, GLConfig.devMode
 * and the two injected helpers, so one instance can serve any number of screens.
 */
class CommonMenu @Inject constructor(
    private val analyticsUtil: AnalyticsUtil,
    private val annotationUiUtil: AnnotationUiUtil,
) {

    /**
     * Items come out in a fixed order: note, notebook, tags, share, delete, then DEV. The first
     * three are dropped for inverse link annotations, and tags is also dropped when showTags is
     * false. With the defaults, share and DEV do nothing when selected.
     */
    fun getAidAnnotationCardMenuIconItems(
        context: Context,
        scope: CoroutineScope,
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
        annotation: Annotation,
        showTags: Boolean = true,
        shareLambda: (Context, Annotation) -> Unit = { _, _ -> },
        onDevMenuClick: (AnnotationId) -> Unit = {},
    ): List<OverflowMenuItem.MenuItem> {
        // The note, folder and tag dialogs, the delete prompt and the DEV callback all receive
        // this id rather than annotation.id, while shareLambda receives the whole annotation.
        val annotationId = annotation.id.getNonInverseAnnotationId()
        return buildList {
            // An inverse link annotation therefore gets only share and delete, plus DEV in dev
            // mode: two or three items.
            if (!annotation.id.isInverseLinkAnnotation) {
                // The title reads "edit note" only when a note exists and its title or content is
                // non-blank. A note with title "  " and null content still shows "add note".
                // Either title opens the same editor, and each of its three callbacks clears the
                // flow.
                add(
                    OverflowMenuItem.MenuItem(
                        titleResId = if (annotation.note != null && (!annotation.note?.title.isNullOrBlank() || !annotation.note?.content.isNullOrBlank())) R.string.edit_note else R.string.add_note,
                        icon = Icons.Filled.Add,
                        onSelected = {
                            dialogUiStateFlow.value = NoteEditorDialogUiState(
                                annotationId,
                                null,
                                { dialogUiStateFlow.value = null },
                                { dialogUiStateFlow.value = null },
                                { dialogUiStateFlow.value = null },
                            )
                        }
                    ),
                )

                // The title depends only on whether the annotation is in any folder; both titles
                // open the same folder dialog.
                add(
                    OverflowMenuItem.MenuItem(
                        titleResId = if (annotation.folders.isEmpty()) R.string.add_to_notebook else R.string.edit_notebook,
                        icon = Icons.Outlined.Class,
                        onSelected = {
                            dialogUiStateFlow.value = FolderSelectionDialogUiState(
                                annotationId,
                                { dialogUiStateFlow.value = null },
                                { dialogUiStateFlow.value = null },
                                { dialogUiStateFlow.value = null },
                            )
                        },
                    ),
                )

                // showTags defaults to true, so callers must pass false to leave out the tag
                // entry.
                if (showTags) {
                    add(
                        OverflowMenuItem.MenuItem(
                            titleResId = if (annotation.tags.isEmpty()) R.string.add_tags else R.string.edit_tags,
                            icon = Icons.Filled.LocalOffer,
                            onSelected = {
                                dialogUiStateFlow.value = TagSelectionDialogUiState(
                                    annotationId,
                                    { dialogUiStateFlow.value = null },
                                    { dialogUiStateFlow.value = null },
                                    { dialogUiStateFlow.value = null },
                                )
                            },
                        ),
                    )
                }
            }

            // The share lambda runs in a coroutine on the caller's scope. If that scope is already
            // cancelled, the launched body never starts and nothing is shared.
            add(
                OverflowMenuItem.MenuItem(
                    titleResId = R.string.share,
                    icon = Icons.Outlined.Share,
                    onSelected = { scope.launch { shareLambda(context, annotation) } }
                )
            )

            // Delete hands the flow and the id to annotationUiUtil.promptDeleteAnnotation; nothing
            // in this class removes the annotation itself.
            add(
                OverflowMenuItem.MenuItem(
                    titleResId = R.string.delete,
                    icon = Icons.Outlined.Delete,
                    onSelected = { annotationUiUtil.promptDeleteAnnotation(dialogUiStateFlow, annotationId) }
                ),
            )

            // Developer-only entry
            if (GLConfig.devMode) {
                // The DEV title is a literal string lambda rather than a string resource, so it is
                // not localized.
                add(
                    OverflowMenuItem.MenuItem(
                        title = { "DEV" },
                        icon = Icons.Outlined.Info,
                        onSelected = { onDevMenuClick(annotationId) }
                    )
                )
            }
        }
    }

    /**
     * The dialogs of the card menu items above, for callers that build their own menu. Each
     * dialog's callbacks set dialogUiStateFlow to null, so any way of closing it dismisses it.
     */
    fun showEditNoteDialog(dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>, annotationId: AnnotationId) {
        // Sets the same state as the card's note item, but it opens the editor without checking
        // whether a note already exists.
        dialogUiStateFlow.value = NoteEditorDialogUiState(
            annotationId,
            null,
            { dialogUiStateFlow.value = null },
            { dialogUiStateFlow.value = null },
            { dialogUiStateFlow.value = null },
        )
    }

    /**
     * Builds exactly the same state as showEditNotebookDialog; the two names differ only for the
     * caller's wording.
     */
    fun showAddToNotebookDialog(dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>, annotationId: AnnotationId) {
        dialogUiStateFlow.value = FolderSelectionDialogUiState(
            annotationId,
            { dialogUiStateFlow.value = null },
            { dialogUiStateFlow.value = null },
            { dialogUiStateFlow.value = null },
        )
    }

    // Adding and editing open the same folder dialog; it shows the folders the annotation is in.
    fun showEditNotebookDialog(dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>, annotationId: AnnotationId) {
        dialogUiStateFlow.value = FolderSelectionDialogUiState(
            annotationId,
            { dialogUiStateFlow.value = null },
            { dialogUiStateFlow.value = null },
            { dialogUiStateFlow.value = null },
        )
    }

    fun showAddTagsDialog(dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>, annotationId: AnnotationId) {
        dialogUiStateFlow.value = TagSelectionDialogUiState(
            annotationId,
            { dialogUiStateFlow.value = null },
            { dialogUiStateFlow.value = null },
            { dialogUiStateFlow.value = null },
        )
    }

    // Adding and editing open the same tag dialog; it shows the tags the annotation has.
    fun showEditTagsDialog(dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>, annotationId: AnnotationId) {
        dialogUiStateFlow.value = TagSelectionDialogUiState(
            annotationId,
            { dialogUiStateFlow.value = null },
            { dialogUiStateFlow.value = null },
            { dialogUiStateFlow.value = null },
        )
    }

    /**
     * Same delegation as the card's delete item, so both paths show whatever prompt
     * annotationUiUtil produces.
     */
    fun showDeleteAnnotationDialog(dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>, annotationId: AnnotationId) {
        annotationUiUtil.promptDeleteAnnotation(dialogUiStateFlow, annotationId)
    }

    /**
     * The options menu items that the older View screens put before their own ([inflateMenuPre]) and
     * after them ([inflateMenuPost]). Those screens handle none of the app-wide items (their
     * BaseActivity handles only Home; the app bar's items are the Compose screens'), so none is added.
     */
    @Suppress("UNUSED_PARAMETER")
    fun inflateMenuPre(activity: Activity, menu: Menu, inflater: MenuInflater) = Unit

    /**
     * Both hooks return Unit and leave the Menu untouched. The suppression silences the warnings
     * for the parameters that stay in the signature.
     */
    @Suppress("UNUSED_PARAMETER")
    fun inflateMenuPost(activity: Activity, menu: Menu, inflater: MenuInflater) = Unit

    /**
     * Returns two icons, Search then Bookmark. In each, a non-null override lambda replaces the
     * default navigation, and the analytics event is logged after the action in either case.
     */
    fun getAppBarMenuIconItems(
        locale: LocaleIso3,
        onNavigate: (NavAction.Navigate) -> Unit,
        onSearch: (() -> Unit)? = null,
        onBookmark: (() -> Unit)? = null,
    ): List<AppBarMenuItem.Icon> = buildList {
        // With onSearch null, this navigates to the search route built for the given locale and
        // converted with asNavRoute().
        add(
            AppBarMenuItem.Icon(
                icon = Icons.Filled.Search,
                contentDescription = { "Search" },
                onClick = {
                    if (onSearch != null) onSearch()
                    else onNavigate(NavAction.Navigate(SearchRoute.createRoute(locale).asNavRoute()))
                    analyticsUtil.logOverflowMenuItemTapped(AnalyticsOverflowMenuItemType.SEARCH)
                }
            )
        )

        // With onBookmark null, this navigates to the bookmarks route for the locale; the BOOKMARK
        // event is logged whichever path runs.
        add(
            AppBarMenuItem.Icon(
                icon = Icons.Outlined.BookmarkBorder,
                contentDescription = { "Bookmark" },
                onClick = {
                    if (onBookmark != null) onBookmark()
                    else onNavigate(NavAction.Navigate(BookmarksRoute.createRoute(locale)))
                    analyticsUtil.logOverflowMenuItemTapped(AnalyticsOverflowMenuItemType.BOOKMARK)
                }
            )
        )
    }

    /**
     * Entries run History, Language, Settings, a divider, Help, then in dev mode a second divider
     * and Sync. For example, with onLanguage null and devMode off, the list is History, Settings,
     * divider, Help: four entries.
     */
    fun getAppBarMenuOverflowItems(
        onNavigate: (NavAction.Navigate) -> Unit,
        onLanguage: (() -> Unit)? = null,
        onSync: (() -> Unit)? = null,
    ): List<AppBarMenuItem> = buildList {
        add(
            AppBarMenuItem.OverflowMenuItem(
                titleResId = R.string.history,
                icon = Icons.Filled.History,
                onSelected = {
                    onNavigate(NavAction.Navigate(HistoryRoute.createRoute()))
                    analyticsUtil.logOverflowMenuItemTapped(AnalyticsOverflowMenuItemType.HISTORY)
                }
            )
        )

        // Language appears only when the caller supplies a handler, since this class has no
        // default route for it.
        if (onLanguage != null) {
            add(
                AppBarMenuItem.OverflowMenuItem(
                    titleResId = R.string.language,
                    icon = Icons.Outlined.Translate,
                    onSelected = {
                        onLanguage()
                        analyticsUtil.logOverflowMenuItemTapped(AnalyticsOverflowMenuItemType.LANGUAGE)
                    }
                )
            )
        }

        add(
            AppBarMenuItem.OverflowMenuItem(
                titleResId = R.string.settings,
                icon = Icons.Outlined.Settings,
                onSelected = {
                    onNavigate(NavAction.Navigate(SettingsRoute.createRoute()))
                    analyticsUtil.logOverflowMenuItemTapped(AnalyticsOverflowMenuItemType.SETTINGS)
                }
            )
        )

        // The divider separates the navigation entries above it from Help below it.
        add(AppBarMenuItem.OverflowDivider)

        // Unlike the other entries, Help logs its analytics event before navigating.
        add(
            AppBarMenuItem.OverflowMenuItem(
                titleResId = R.string.help,
                icon = Icons.AutoMirrored.Outlined.HelpOutline,
                onSelected = {
                    analyticsUtil.logOverflowMenuItemTapped(AnalyticsOverflowMenuItemType.HELP)
                    onNavigate(NavAction.Navigate(HelpTipsRoute.createRoute()))
                }
            )
        )

        // Developer-only entries
        if (GLConfig.devMode) {
            // This second divider appears only in dev mode, keeping Sync apart from the regular
            // entries.
            add(AppBarMenuItem.OverflowDivider)
            // Sync is shown in dev mode even when onSync is null; tapping it then does nothing.
            add(
                AppBarMenuItem.OverflowMenuItem(
                    title = { "Sync" },
                    icon = Icons.Outlined.Sync,
                    onSelected = { onSync?.invoke() }
                )
            )
        }
    }

    /**
     * Mixes a toolbar Icon with overflow entries in one List<AppBarMenuItem>. Outside dev mode the
     * list holds only the language icon, so onSettings is never wired.
     */
    fun getSimpleReaderModeAppBarMenuOverflowItems(
        onLanguage: () -> Unit,
        onSettings: () -> Unit,
    ): List<AppBarMenuItem> = buildList {
        // The language action is a visible icon here rather than an overflow entry. Its content
        // description comes from a string resource, and it logs the LANGUAGE event after calling
        // onLanguage.
        add(
            AppBarMenuItem.Icon(
                icon = Icons.Outlined.Translate,
                contentDescriptionResId = R.string.language,
                onClick = {
                    onLanguage()
                    analyticsUtil.logOverflowMenuItemTapped(AnalyticsOverflowMenuItemType.LANGUAGE)
                },
            )
        )

        // Settings is offered in this reader mode only in dev mode, and it logs the same SETTINGS
        // event as the full app-bar menu.
        if (GLConfig.devMode) {
            add(
                AppBarMenuItem.OverflowMenuItem(
                    titleResId = R.string.settings,
                    icon = Icons.Outlined.Settings,
                    onSelected = {
                        onSettings()
                        analyticsUtil.logOverflowMenuItemTapped(AnalyticsOverflowMenuItemType.SETTINGS)
                    }
                )
            )
        }
    }
}
