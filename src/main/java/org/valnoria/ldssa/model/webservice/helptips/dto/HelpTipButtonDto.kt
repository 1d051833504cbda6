/*
 * Serializable button with optional text and link, null when absent.
 */
package org.valnoria.ldssa.model.webservice.helptips.dto

import kotlinx.serialization.Serializable

@Serializable
data class HelpTipButtonDto(
    val text: String? = null,
    val link: String? = null,
)
