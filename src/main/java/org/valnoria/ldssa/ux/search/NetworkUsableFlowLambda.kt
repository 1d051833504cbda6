/*
 * Implements one suspend function over Any? whose behaviour is fixed at construction by an integer
 * id. Some ids turn incoming flow values into UI models, lists or booleans, and the rest write a
 * fixed string into a MutablePreferences and return Unit. Ids 6 and 8 map each PagingData item
 * through a new instance built with id 5 or 7, so those pairs must stay in step. The argument is
 * cast without a type check, so passing the wrong type for an id throws ClassCastException.
 */
package org.valnoria.ldssa.ux.search

import androidx.datastore.preferences.core.MutablePreferences
import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.datetime.LocalTime
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.network.ConnectionInfo
import org.valnoria.ldssa.search.SearchCategory
import org.valnoria.ldssa.shared.model.db.catalog.speaker.SpeakerDirectoryItem
import org.valnoria.ldssa.shared.model.db.catalog.topic.Topic
import org.valnoria.ldssa.shared.model.domain.featuredstudyplan.FeaturedStudyPlan
import org.valnoria.ldssa.ux.content.item.sidebar.RelatedContentListData
import org.valnoria.mobile.about.model.datastore.AboutRemoteConfigPreferenceDataSource

/**
 * Shared suspend transform; [classId] selects which flow mapping or preference edit runs.
 */
class NetworkUsableFlowLambda(
    private val classId: Int
) : suspend (Any?) -> Any? {

    /**
     * The list and PagingData casts are unchecked, so a wrong element type only fails later, when
     * an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?): Any? {
        return when (classId) {
            0 -> (value as ConnectionInfo).isConnected
            1 -> RelatedContentListData(
                value as List<Nothing>,
                false
            )
            // Ids 1 and 2 wrap the same list and differ only in the boolean passed to
            // RelatedContentListData.
            2 -> RelatedContentListData(
                value as List<Nothing>,
                true
            )
            3 -> {
                val plans = value as List<FeaturedStudyPlan>
                // distinct, non-null image asset ids in plan order
                val imageAssetIds = ArrayList<ImageAssetId>()
                // map is run only for its side effect, and its list of Unit is discarded. For
                // plans with asset ids A, null, A, B the result is [A, B].
                plans.map { plan ->
                    val imageAssetId = plan.imageAssetId
                    if (imageAssetId != null && !imageAssetIds.contains(imageAssetId)) {
                        imageAssetIds.add(imageAssetId)
                    }
                    Unit
                }
                imageAssetIds
            }
            4 -> SearchCategoryType.fromCategoryUri((value as SearchCategory).uri)
            5 -> SearchViewModel.SpeakersUiModel.SpeakerListItem(value as SpeakerDirectoryItem)
            6 -> (value as PagingData<Any>).map(
                NetworkUsableFlowLambda(5) as suspend (Any) -> Any
            )
            7 -> SearchViewModel.TopicsUiModel.TopicListItem(value as Topic)
            8 -> (value as PagingData<Any>).map(
                NetworkUsableFlowLambda(7) as suspend (Any) -> Any
            )
            // Ids 9 to 11 share one branch: a present time gives true and null gives false.
            9, 10, 11 -> (value as LocalTime?) != null
            12 -> {
                (value as MutablePreferences).set(
                    AboutRemoteConfigPreferenceDataSource.Keys.FEEDBACK_PASSWORD,
                    "0DBFD6AC1B0438EF42B338210A9734ABC247789D2D2A184ED14115C571F684217E850EFD3607C0909CB5C35B10BA4E77"
                )
                Unit
            }
            else -> {
                (value as MutablePreferences).set(
                    AboutRemoteConfigPreferenceDataSource.Keys.FEEDBACK_USERNAME,
                    "B3EFFC121ABB16D307CC9BAF4EC6B432BD700E9298C2DFD5EF5B6393BC35AA32"
                )
                Unit
            }
        }
    }
}
