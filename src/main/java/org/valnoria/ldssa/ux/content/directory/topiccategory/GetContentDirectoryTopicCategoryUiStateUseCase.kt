/*
 * Builds an item's topic/category directory and turns a tapped entry into a navigation route.
 * loadDirectoryMap chooses between matching topics and all categories, wraps each result in one of
 * the two ui models, and groups them by the uppercased first character of their names.
 * navigateToItem maps each model kind to the route of its subdirectory and hands that route to
 * onNavigate.
 */
package org.valnoria.ldssa.ux.content.directory.topiccategory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.ui.type.BrowserModeType
import org.valnoria.ldssa.ux.content.directory.topiccategory.ContentDirectoryTopicCategoryItemUiModel.CategoryItemUiModel
import org.valnoria.ldssa.ux.content.directory.topiccategory.ContentDirectoryTopicCategoryItemUiModel.TopicItemUiModel
import org.valnoria.ldssa.ux.content.directory.topiccategory.categorysubdirectory.ContentCategorySubdirectoryRoute
import org.valnoria.ldssa.ux.content.directory.topiccategory.topicsubdirectory.ContentTopicSubdirectoryRoute
import org.valnoria.mobile.navigation.NavRoute

/**
 * The topic/category directory of an item: its categories, or with the filter its topics whose
 * name holds the filter text, grouped under the first letter of their names.
 */
class GetContentDirectoryTopicCategoryUiStateUseCase(
    private val catalogRepository: CatalogRepository,
    private val contentRepository: ContentRepository,
) {
    /**
     * The result is whatever isTopicsAndQuestionsUri reports for the item.
     */
    suspend fun hasMoreThanOneCollection(itemId: ItemId): Boolean =
        contentRepository.isTopicsAndQuestionsUri(itemId)

    /**
     * Without a filter (or when the item is not filterable) the categories are listed; with a
     * filter, the matching topics.
     */
    fun loadDirectoryMap(
        locale: LocaleIso3,
        itemId: ItemId,
        filterText: String,
        useFilter: Boolean,
    ): Flow<Map<String, List<ContentDirectoryTopicCategoryItemUiModel>>> = flow {
        // A blank filter such as "  " falls back to the categories. A non-blank filter is trimmed
        // first, so " faith " searches for "faith".
        val items: List<ContentDirectoryTopicCategoryItemUiModel> = if (useFilter && filterText.isNotBlank()) {
            contentRepository.getAllTopicsWithSubitemCount(itemId, filterText.trim())
                .map { TopicItemUiModel(it.topicNameId, it.name, it.count) }
        } else {
            contentRepository.getAllCategoriesWithSubitemCount(itemId)
                .map { CategoryItemUiModel(it.id, it.name, it.count) }
        }
        // The flow emits a single map and completes, so a new filter or item needs a new call.
        // groupBy keeps the keys in the order they first appear in the repository results.
        emit(
            items.groupBy { item ->
                val name = when (item) {
                    is CategoryItemUiModel -> item.name
                    is TopicItemUiModel -> item.name
                }
                // Example: "apple", "Art", "banana" group as {"A": [apple, Art], "B": [banana]}.
                // An empty name falls under the key "".
                name.firstOrNull()?.uppercaseChar()?.toString().orEmpty()
            },
        )
    }

    fun navigateToItem(
        item: ContentDirectoryTopicCategoryItemUiModel,
        locale: LocaleIso3,
        itemId: ItemId,
        navCollectionId: NavCollectionId,
        browserModeType: BrowserModeType,
        screenTitle: String?,
        screenSubtitle: String?,
        onNavigate: (NavRoute) -> Unit,
    ) {
        // The category route builder already returns a NavRoute, while the topic route builder's
        // result is wrapped in one here, so both branches yield a NavRoute.
        val route = when (item) {
            is CategoryItemUiModel -> ContentCategorySubdirectoryRoute.createRoute(
                locale, itemId, item.id, item.name, navCollectionId, browserModeType, screenTitle, screenSubtitle,
            )
            is TopicItemUiModel -> NavRoute(
                ContentTopicSubdirectoryRoute.createRoute(
                    locale, itemId, item.topicNameId, item.name, navCollectionId, browserModeType, screenTitle, screenSubtitle,
                ),
            )
        }
        // The route is only handed to onNavigate; this class performs no navigation itself.
        onNavigate(route)
    }
}
