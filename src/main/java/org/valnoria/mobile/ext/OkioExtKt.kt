/*
 * Compose building blocks for lesson lists, search filters and an app bar. AdvancedSearchFilters
 * reads several flows from one SearchFiltersUiState and lays out a scrollable row of filter chips.
 * Which chips appear depends on network usability, maintenance status and the selected category,
 * and each chip reports clicks back through method references on that same state object.
 * AppBarMenu splits menu items by their overflow flag, draws the visible ones through AppBarIcon
 * or AppBarCustom, and hands the rest to AppBarOverflowMenu.
 */
package org.valnoria.mobile.ext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldssa.ux.search.advancedsearchfilters.SearchFiltersUiState
import org.valnoria.ldssa.ux.widget.WidgetUtilKt
import org.valnoria.mobile.network.ApiResponseKt
import org.valnoria.mobile.network.ext.RetrofitExtKt
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.tukaani.xz.common.DecoderUtil

object OkioExtKt {
    @Composable
	fun AddUnselectedLessonIcon() {
        // The box is a fixed 35 by 50 dp, and the icon's own align(Center) overrides the box's
        // TopStart alignment, so the icon sits centred.
        Box(
            modifier = Modifier.size(width = 35.dp, height = 50.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Icon(
                modifier = Modifier.align(Alignment.Center),
                imageVector = Icons.Rounded.Add,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurface
            )

        }
    }

    @Composable
	fun AddLessonItemListItem(onClick: () -> Unit) {
        ListItem(
            modifier = Modifier.clickable(onClick = onClick),
            leadingContent = {

            },
            headlineContent = {

            },
        )
    }

    @Composable
	fun AdvancedSearchFilters(searchFiltersUiState: SearchFiltersUiState) {
        // These two flows are passed on as flows rather than collected here; only the selected
        // category is collected, at the Row level.
        val selectedCategoryFlow = searchFiltersUiState.selectedCategoryFlow
        val exactPhraseSearchEnabledFlow = searchFiltersUiState.exactPhraseSearchEnabledFlow

        // Horizontal scrolling lets chips that overflow the screen width stay reachable, and
        // rememberScrollState keeps the scroll offset across recompositions.
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Reading these lifecycle-aware states through delegation means any new value from the
            // three flows recomposes this Row and re-evaluates which chips appear.
            val selectedCategory by
            selectedCategoryFlow.collectAsStateWithLifecycle()
            val isNetworkUsable by
            searchFiltersUiState.networkUsableFlow.collectAsStateWithLifecycle()
            val isSearchServiceMaintenanceStatus by
            searchFiltersUiState.searchServiceMaintenanceStatusFlow.collectAsStateWithLifecycle()

            val searchCategoriesFlow = searchFiltersUiState.searchCategoriesFlow
            // The category chip is outside every condition, so it is always shown.
            DecoderUtil.CategoryFilterChip(
                searchCategoriesFlow = searchCategoriesFlow,
                selectedCategoryFlow = selectedCategoryFlow,
                onCategorySelected = searchFiltersUiState::onChooseCategoryClick
            )

            // For example, network usable true and maintenance false gives true, so the
            // specialized chips are shown; if either check fails, only the category and
            // exact-phrase chips remain.
            val isSpecializedSearchSupported =
                isNetworkUsable &&
                        !isSearchServiceMaintenanceStatus
            if (isSpecializedSearchSupported) {
                // Speaker, topic and date filters do not apply to notes
                if (selectedCategory.uri != "/notes") {
                    val selectedSpeakersFlow = searchFiltersUiState.selectedSpeakersFlow
                    RetrofitExtKt.SpeakerFilterChip(
                        selectedSpeakersFlow = selectedSpeakersFlow,
                        onSpeakerSelected = searchFiltersUiState::onChooseSpeakerClick
                    )
                }

                WidgetUtilKt.ExactPhraseFilterChip(
                    exactPhraseSearchEnabledFlow = exactPhraseSearchEnabledFlow,
                    onExactPhraseSearchEnabledClick = searchFiltersUiState::onExactPhraseSearchEnabledClick
                )
                // The notes check is repeated so that the exact-phrase chip keeps its place
                // between the speaker and topic chips. The order is speaker, exact phrase, topic,
                // date, and for "/notes" only exact phrase remains.
                if (selectedCategory.uri != "/notes") {
                    val selectedTopicsFlow = searchFiltersUiState.selectedTopicsFlow
                    KtorExtKt.TopicFilterChip(
                        selectedTopicsFlow = selectedTopicsFlow,
                        onTopicSelected = searchFiltersUiState::onChooseTopicClick
                    )

                    val selectedDateFilterFlow = searchFiltersUiState.selectedDateFilterFlow
                    ApiResponseKt.DateRangeFilterChip(
                        selectedDateFilterFlow = selectedDateFilterFlow,
                        onDateSelected = searchFiltersUiState::onChooseDateRangeClick
                    )
                }
            }
            else {
                // Exact phrase is drawn in both branches, so it is present whenever this Row is
                // composed.
                WidgetUtilKt.ExactPhraseFilterChip(
                    exactPhraseSearchEnabledFlow = exactPhraseSearchEnabledFlow,
                    onExactPhraseSearchEnabledClick = searchFiltersUiState::onExactPhraseSearchEnabledClick
                )
            }
        }
    }

    @Composable
	fun AppBarCustom(menuItem: AppBarMenuItem.Custom) {
        // Delegates to an overload that takes only the item's content.
        AppBarCustom(menuItem.content)
    }

    @Composable
	fun AppBarIcon(menuItem: AppBarMenuItem.Icon) {
        // The item's text() is called during composition, and its result is passed along with the
        // icon and action.
        AppBarIcon(menuItem.imageVector, menuItem.text(), menuItem.action)
    }

    @Composable
	fun AppBarMenu(menuItems: List<AppBarMenuItem>) {
        // The two filters use opposite conditions, so each item lands in exactly one list and
        // keeps its original order.
        val visibleItems = menuItems.filter { !it.isOverFlowItem() }
        val overflowItems = menuItems.filter { it.isOverFlowItem() }

        // Visible items must be Icon or Custom. Any other subtype reaches error(), which throws
        // IllegalStateException during composition.
        visibleItems.forEach { item ->
            when (item) {
                is AppBarMenuItem.Icon -> AppBarIcon(item)
                is AppBarMenuItem.Custom -> AppBarCustom(item)
                else -> error("Unexpected item (filter failed)")
            }
        }

        // This is called even when no item is flagged as overflow.
        AppBarOverflowMenu(overflowItems)
    }

}
