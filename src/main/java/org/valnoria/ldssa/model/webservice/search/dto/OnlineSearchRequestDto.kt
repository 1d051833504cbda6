/*
 * Serializable request for an online search, carrying free-text query variants, paging through
 * from and size, a required language, optional filters on categories, speakers, topics, dates,
 * collections and items, plus sort and display flags.
 */
package org.valnoria.ldssa.model.webservice.search.dto

import kotlinx.serialization.Serializable
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

/**
 * Only size and lang lack defaults, so decoding needs both; collectionUris, navCollectionUris and
 * itemIds default to empty lists rather than null.
 */
@Serializable
data class OnlineSearchRequestDto(
    val query: String? = null,
    val exactQuery: String? = null,
    val allWordsQuery: String? = null,
    val from: Int? = null,
    val size: Int,
    val lang: LocaleIso3,
    val includeOffsets: Boolean? = null,
    val searchPrimaryCategoryIds: List<String>? = null,
    val searchSubCategoryIds: List<String>? = null,
    val speakerFormattedNames: List<String>? = null,
    val topics: List<String>? = null,
    val publicationDateRange: Map<String, String>? = null,
    val collectionUris: List<String> = mutableListOf(),
    val collections: List<String>? = null,
    val navCollectionUris: List<String> = mutableListOf(),
    val itemIds: List<String> = mutableListOf(),
    val subitemId: SubitemId? = null,
    val sort: List<String>? = null,
    val verbose: Boolean? = null,
    val showArchived: Boolean? = null,
    val checkUserSpelling: Boolean? = null,
)
