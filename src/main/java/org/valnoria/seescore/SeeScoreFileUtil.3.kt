/*
 * Builds the Compose UI for two developer settings pages and for a list of downloaded media
 * collections. Each Screen function wraps its Content function in MainAppScaffoldWithNavBar with
 * the navigation bar hidden, wires nav-up to the NavHostController and gets its view model from
 * Hilt by default. Settings rows read their current values from view-model flows and write changes
 * back through view-model methods. DownloadedMediaContent collects the collections flow and shows
 * a blank background, an empty state or a lazy list. List rows pass clicks and icon taps back to
 * DownloadedMediaUiState.
 */
package org.valnoria.seescore

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.db.gl.other.DownloadedMediaCollection
import org.valnoria.ldssa.ux.downloadedmedia.DownloadedMediaUiState
import org.valnoria.ldssa.ux.settings.dev.DevLiteOtherSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevSearchSettingsViewModel
import org.valnoria.mobile.ui.compose.material3.setting.Setting

@Composable
fun DevLiteOtherSettingsContent(model: DevLiteOtherSettingsViewModel) {
    // The column scrolls through a remembered scroll state, so rows taller than the screen can
    // still be reached and the scroll position survives recomposition.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The switch takes its checked state from the flow, and the setter reference is remembered
        // per model, so recomposition passes the same callback instance as long as the model stays
        // the same.
        Setting.Switch(
            title = "Simple Reader Mode",
            checkedFlow = model.enableSimpleReaderModeFlow,
            onValueChange = remember(model) { model::setEnableSimpleReaderMode },
        )
    }
}

@Composable
fun DevLiteOtherSettingsScreen(
    controller: NavHostController,
    model: DevLiteOtherSettingsViewModel = hiltViewModel(),
) {
    // Only a title and the nav-up action are supplied, and the settings content fills the scaffold
    // body.
    MainAppScaffoldWithNavBar(
        title = "Other",
        onNavUp = remember(controller) { controller::navigateUp },
        hideNavigationBar = true,
    ) {
        DevLiteOtherSettingsContent(model)
    }
}

@Composable
fun DevSearchSettingsContent(model: DevSearchSettingsViewModel) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Setting.Header("Search")

        // The click only calls the view model, which owns whatever happens next; the lambda is
        // remembered per model so it stays stable across recompositions.
        Setting.Clickable(
            title = "Force Search Query Row Limit",
            description = "Setting to 0 will ignore. Default: 10000",
            onClick = remember(model) { { model.onForceSearchQueryRowLimitClick() } },
        )

        // Unlike the other rows, the description here is a flow, so the subtitle follows the
        // current server type as the view model updates it.
        Setting.Clickable(
            title = "Search Server Type",
            description = model.currentSearchServerTypeTextFlow,
            onClick = remember(model) { { model.onCurrentSearchServerTypeClick() } },
        )

        // The switch does not enforce the INT requirement named in its description; it only
        // forwards the new value to setSearchSpellCheckEnabled.
        Setting.Switch(
            title = "Enable Spell Check",
            description = "Requires Search Server Type set to INT",
            checkedFlow = model.searchSpellCheckEnabledFlow,
            onValueChange = remember(model) { model::setSearchSpellCheckEnabled },
        )
    }
}

@Composable
fun DevSearchSettingsScreen(
    controller: NavHostController,
    model: DevSearchSettingsViewModel = hiltViewModel(),
) {
    MainAppScaffoldWithNavBar(
        title = "Search",
        onNavUp = remember(controller) { controller::navigateUp },
        hideNavigationBar = true,
    ) {
        DevSearchSettingsContent(model)
    }

    // Dialog state is handled after the scaffold call rather than inside its content lambda, so
    // any dialog is composed at screen level next to the scaffold.
    model.dialogUiStateFlow.HandleDialogUiState()
}

@Composable
fun DownloadedCollectionsList(
    state: DownloadedMediaUiState,
    collections: List<DownloadedMediaCollection>,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {

        // The index from itemsIndexed is ignored. The row click goes to onCollectionClick, and the
        // trailing lambda binds to the onCheckChanged parameter, which calls
        // onCollectionCheckedChange.
        itemsIndexed(collections) { _, item ->
            DownloadedMediaCollectionListItem(item, { state.onCollectionClick(item) }) { state.onCollectionCheckedChange(item) }
        }
    }
}

@Composable
fun DownloadedMediaCollectionListItem(
    collection: DownloadedMediaCollection,
    onClick: () -> Unit,
    onCheckChanged: () -> Unit,
) {
    // The headline is held to one line at titleLarge size, while the description below it has no
    // line limit.
    ListItem(
        headlineContent = {
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = collection.title,
                style = MaterialTheme.typography.titleLarge,
                maxLines = 1,
                textAlign = TextAlign.Start,
            )
        },
        modifier = Modifier.clickable(onClick = remember(onClick) { { onClick() } }),
        supportingContent = {
            Text(
                text = collection.description,
                style = MaterialTheme.typography.bodyMedium,
            )
        },
        trailingContent = {
            IconButton(onClick = onCheckChanged) {
                Icon(
                    imageVector = Icons.Filled.Delete,
                    contentDescription = null,
                )
            }
        },
    )
}

@Composable
fun DownloadedMediaContent(
    state: DownloadedMediaUiState,
) {
    // The list is collected with lifecycle awareness and is read through a delegate, so later
    // checks need safe calls because the nullable value cannot be smart-cast.
    val collections by state.downloadedCollectionsListFlow.collectAsStateWithLifecycle()

    when {
        // A null value draws only a plain background-coloured box that fills the space.
        collections == null -> Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background, RectangleShape),
        )

        // The check compares against true because isEmpty is reached through a safe call on a
        // nullable list, and a non-empty list falls through to the else branch.
        collections?.isEmpty() == true -> {
            EmptyState(
                title = stringResource(R.string.no_downloaded_media),
                vector = Icons.Filled.CloudDownload,
                text = stringResource(R.string.no_downloaded_media_description),
            )
        }

        else -> collections?.let {
            // The list is passed as the non-null value from let, together with the state that
            // handles its row events.
            DownloadedCollectionsList(
                collections = it,
                state = state,
            )
        }
    }
}
