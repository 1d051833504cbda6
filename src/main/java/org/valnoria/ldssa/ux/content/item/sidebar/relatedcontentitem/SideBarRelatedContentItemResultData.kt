/*
 * Pairs a list of ReferenceData with a locale string as one result.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontentitem

data class SideBarRelatedContentItemResultData(
    val snippitReferenceUriList: List<ReferenceData>,
    val locale: String,
)
