/*
 * A speaker row as SpeakerDao_Impl.findOneBySpeakerNameId reads it; nullable fields match columns
 * that may be NULL, and blank asset ids become null.
 */
package org.valnoria.ldssa.shared.model.db.catalog.speaker

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.SpeakerId
import org.valnoria.ldssa.shared.model.domain.SpeakerNameId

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
