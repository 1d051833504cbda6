/*
 * Holds one content record: a byte array, a text field and an isBinary flag, plus ids, group,
 * status codes, locale, media type, meta tag ids and audit fields (creation and update times,
 * updater, version). Every field except isBinary, which defaults to false, is nullable and
 * defaults to null.
 */
package org.valnoria.pds.model.webservice.content.dto

import org.valnoria.pds.model.webservice.common.type.ContentGroup
import org.valnoria.pds.model.webservice.common.type.PdsRecordStatus
import org.valnoria.pds.model.webservice.content.type.PdsContentStatus
import org.threeten.bp.OffsetDateTime

/**
 * A plain class rather than a data class, so equality is by object identity.
 */
class DtoContentDetail(
    val binaryContent: ByteArray? = null,
    val contentGroup: ContentGroup? = null,
    val contentId: String? = null,
    val contentLink: String? = null,
    val contentStatusCode: PdsContentStatus? = null,
    val createDate: OffsetDateTime? = null,
    val entityId: String? = null,
    val fileName: String? = null,
    val isBinary: Boolean = false,
    val lastUpdated: OffsetDateTime? = null,
    val locale: String? = null,
    val mediaType: String? = null,
    val metaTagIds: String? = null,
    val recordStatus: PdsRecordStatus? = null,
    val refId: String? = null,
    val textContent: String? = null,
    val updatedBy: String? = null,
    val version: Long? = null
)
