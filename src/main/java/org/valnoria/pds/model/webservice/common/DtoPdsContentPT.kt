package org.valnoria.pds.model.webservice.common

import org.valnoria.pds.model.webservice.common.type.ContentGroup
import org.valnoria.pds.model.webservice.common.type.PdsRecordStatus

/**
 * Represents a content point that references a content blob.
 */
data class DtoPdsContentPT(
    val contentId: String,
    val contextId: String? = null,
    val entityId: String? = null,
    val group: ContentGroup = ContentGroup.TEXT,
    val recordStatus: PdsRecordStatus = PdsRecordStatus.ACTIVE,
    val refId: String? = null,
    val size: Long? = null,
    var version: Long? = null,
    var textContent: String? = null
)
