/*
 * Picks one piece of search-screen Compose content by an integer id and exposes it as a
 * Function2<Composer, Int, Any?>, so it can be called the way composable lambdas are called. The
 * id is fixed when the object is built, and `content` reads it each time `invoke` runs the lambda.
 * Ids 0–7, 26 and 27 only resolve and return a string. The other ids emit UI and yield Unit. Ids
 * 20–24 draw list items filled with fixed sample data.
 */
package org.valnoria.ldssa.ux.search

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.glance.ImageKt

import coil.util.DrawableUtils

import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.search.OfflineSearchResult
import org.valnoria.ldssa.shared.model.domain.search.OnlineSearchResult
import org.valnoria.ldssa.shared.model.domain.search.OnlineSpellCheckResult

import unnamed.stringResource

/**
 * The id stored here is the only state, so a given instance always takes the same branch of
 * `content` on every composition.
 */
class SearchViewModelLambda32 : Function2<Composer, Int, Any?> {
    private val classId: Int

    // This form always builds the maintenance-mode content, whatever id is passed
    @Suppress("UNUSED_PARAMETER")
    constructor(classId: Int) {
        // For example, SearchViewModelLambda32(3) stores 25, so invoking it draws
        // SearchServiceMaintenanceMode() instead of returning the network_required string.
        this.classId = 25
    }

    /**
     * The Byte argument is never read; it only gives this constructor a different signature from
     * the one-argument form.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(classId: Int, marker: Byte) {
        // Keeps the caller's id, so SearchViewModelLambda32(3, 0) makes `invoke` return the
        // network_required string.
        this.classId = classId
    }

    // A composable lambda compiles to a Function2<Composer, Int, R>, so the composer is handed straight to it
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int): Any? =
        (content as (Composer, Int) -> Any?)(p1, p2)

    /**
     * The lambda reads classId only when it is invoked, not when this initializer runs, so it sees
     * the value assigned in the constructor body.
     */
    private val content: @Composable () -> Any? = {
        when (classId) {
            // Branches 0 to 7 emit nothing; the String from stringResource becomes the `when`
            // result and so the return value of `invoke`.
            0 -> stringResource(R.string.enable_offline_search)
            1 -> stringResource(R.string.playlists_add_error)
            2 -> stringResource(R.string.network_unavailable)
            3 -> stringResource(R.string.network_required)
            4 -> stringResource(R.string.playlist_share_title)
            5 -> stringResource(R.string.playlist_share_description)
            6 -> stringResource(R.string.sign_in)
            7 -> stringResource(R.string.something_wrong_try_again_later)
            // From here on, branches that call Text, Icon or list-item composables emit into the
            // current composition, and the branch yields Unit.
            8->{
                Text(stringResource(R.string.search_offline))
            }
            9->{
                // Id 9 draws the same 32dp wifi-off icon, with a network_wifi_required
                // description, as ids 13 and 16.
                Icon(
                    DrawableUtils.wifiOff,
                    contentDescription = stringResource(R.string.network_wifi_required),
                    modifier = Modifier.size(32.dp),
                )
            }
            10->{
                CircularProgressIndicator()
            }
            11->{
                Text(stringResource(R.string.search_offline))
            }
            12->{
                Text(
                    text = stringResource(R.string.search_offline_secondary_text),
                    modifier = Modifier.padding(bottom = 8.dp)
                )
            }
            13->{
                Icon(
                    DrawableUtils.wifiOff,
                    contentDescription = stringResource(R.string.network_wifi_required),
                    modifier = Modifier.size(32.dp),
                )
            }
            14->{
                Text(stringResource(R.string.search_offline))
            }
            15->{
                Text(
                    text = stringResource(R.string.search_offline_fts_disabled_secondary_text),
                    modifier = Modifier.padding(bottom = 8.dp)
                )
            }
            16->{
                Icon(
                    DrawableUtils.wifiOff,
                    contentDescription = stringResource(R.string.network_wifi_required),
                    modifier = Modifier.size(32.dp),
                )
            }
            17->{
                Text(stringResource(R.string.search_service_maintenance_mode_title))
            }
            18->{
                Text(
                    text = stringResource(R.string.search_service_maintenance_mode_message),
                    modifier = Modifier.padding(bottom = 8.dp)
                )
            }
            19->{
                // The warning icon has an empty contentDescription, unlike the wifi-off icons
                // above, which pass a resource string.
                Icon(
                    ImageKt.warning,
                    contentDescription = "",
                    modifier = Modifier.size(32.dp),
                )
            }
            20->{
                // Ids 20 and 21 build the same spell-check result and differ only in `skipped`,
                // false here and true below, so both states can be drawn; the selection callback
                // does nothing.
                SpellCheckListItem(
                    spellCheckResult = OnlineSpellCheckResult(
                        spellCheckIndex = "melchezedak",
                        spellCheckDisplay = "Melchizedek",
                        spellCheckSnippet = "<b>neighbor<b> hello",
                        skipped = false
                    ),
                    onSpellCheckSelected = {}
                )
            }
            21->{
                SpellCheckListItem(
                    spellCheckResult = OnlineSpellCheckResult(
                        spellCheckIndex = "melchezedak",
                        spellCheckDisplay = "Melchizedek",
                        spellCheckSnippet = "<b>neighbor<b> hello",
                        skipped = true
                    ),
                    onSpellCheckSelected = {}
                )
            }
            22->{
                // The online sample passes named arguments with empty ids and paths, a count of 0,
                // a null searchUri, and a click handler that does nothing.
                SearchResultListItem(
                    OnlineSearchResult(
                        contentUri = "",
                        docId = "",
                        title = "Articles of Faith 1",
                        displaySubtitle = "Pearl of Great Price",
                        snippet = "...The Articles of <br>Faith</br> of the Church of Jesus Christ of Latter-day Saints We Believe in God, the Eternal Father, and in His Son, Jesus Christ, and in the...",
                        ordinal = 14,
                        path = "",
                        count = 0,
                        searchUri = null
                    ),
                    onClick = {}
                )
            }
            23->{
                Text(
                    text = stringResource(R.string.index_in_progress),
                    modifier = Modifier.padding(bottom = 8.dp)
                )
            }
            24->{
                // The offline sample is built with positional arguments in the constructor's
                // declared order, so reordering that constructor's parameters would silently shift
                // these values.
                SearchResultListItem(
                    OfflineSearchResult(
                        "",
                        "",
                        "Articles of Faith 1",
                        "Pearl of Great Price",
                        0,
                        "...The Articles of <br>Faith</br> of the Church of Jesus Christ of Latter-day Saints We Believe in God, the Eternal Father, and in His Son, Jesus Christ, and in the...",
                        "",
                        null,
                        null,
                        "",
                        null
                    ).apply {
                        // `count` is assigned after construction inside apply, so the offline item
                        // is drawn with 152 even though the constructor call sets no count.
                        count = 152
                    },
                    onClick = {}
                )
            }
            25->{
                SearchServiceMaintenanceMode()
            }
            // Like ids 0–7, ids 26 and 27 return a string and draw nothing.
            26 -> stringResource(R.string.enable_offline_search_dialog_text)
            27 -> stringResource(R.string.enable)
            28->{
                // Id 28 and the fallback draw the same dropdown-arrow icon and differ only in
                // description: more options here, close below.
                Icon(
                    coil3.util.DrawableUtils.arrowDropDown,
                    contentDescription = stringResource(R.string.accessibility_more_options),
                )
            }
            else->{
                // Any id not matched above, such as a negative value or 29, lands here.
                Icon(
                    coil3.util.DrawableUtils.arrowDropDown,
                    contentDescription = stringResource(R.string.accessibility_close),
                )
            }
        }
    }
}
