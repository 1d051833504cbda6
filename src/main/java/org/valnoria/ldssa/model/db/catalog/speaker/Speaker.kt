/*
 * Holds one speaker record: a numeric id, full and family names, and a nullable URI, role,
 * seniority, image data and name id.
 */
package org.valnoria.ldssa.model.db.catalog.speaker

import org.valnoria.ldssa.model.domain.inlinevalue.SpeakerId
import org.valnoria.ldssa.model.domain.inlinevalue.SpeakerNameId
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions

data class Speaker(
    val id: SpeakerId,
    val uri: String?,
    val fullName: String,
    val familyName: String,
    val role: String?,
    val seniority: Long?,
    val imageRenditions: ImageRenditions?,
    val imageAssetId: ImageAssetId?,
    val speakerId: SpeakerNameId?,
)
