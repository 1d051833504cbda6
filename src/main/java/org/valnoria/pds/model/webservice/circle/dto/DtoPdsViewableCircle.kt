/*
 * Holds one circle as a viewer sees it, including per-key name and description maps; every field
 * is nullable and defaults to null, so callers may supply any subset.
 */
package org.valnoria.pds.model.webservice.circle.dto

import org.valnoria.pds.model.webservice.circle.type.PdsCircleLogicalName

data class DtoPdsViewableCircle(
    val circleId: String? = null,
    val circleName: String? = null,
    val circleDescription: String? = null,
    val logicalName: PdsCircleLogicalName? = null,
    val preferredName: String? = null,
    val localeCircleNameMap: Map<String, String>? = null,
    val localeCircleDescriptionMap: Map<String, String>? = null,
)
