/*
 * Carries one search result, linking a subitem to its parent item, with a version number for each.
 */
package org.valnoria.ldssa.model.webservice.search.dto

import kotlinx.serialization.Serializable

/**
 * Offsets has a default value, so input without that key still decodes, leaving it null.
 */
@Serializable
data class Hit(
    val subitemId: String,
    val title: String,
    val subtitle: String,
    val snippet: String?,
    val itemId: String,
    val itemVersion: Int,
    val subitemVersion: Int,
    val offsets: List<String>? = null
)
