/*
 * Serializable pair of optional text fields, each null when absent.
 */
package org.valnoria.ldssa.model.remoteconfig

import kotlinx.serialization.Serializable

@Serializable
data class UpcomingEventAdditionalInfoSubitem(
    val title: String? = null,
    val subtitle: String? = null,
)
