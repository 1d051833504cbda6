/*
 * Describes one entry in a SearchCategory's subcategories; the ID, images and icon may each be
 * null.
 */
package org.valnoria.ldssa.search

import org.valdaza.mobile.commons.image.ImageRenditions

data class SearchSubcategory(
    val searchCategoryId: Int?,
    val title: String,
    val uri: String,
    val imageRenditions: ImageRenditions?,
    val iconImageVectorWithColor: IconImageVectorWithColor?,
)
