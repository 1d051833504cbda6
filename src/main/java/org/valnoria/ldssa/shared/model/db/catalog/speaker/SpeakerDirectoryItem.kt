/*
 * One row of the speaker directory: either a speaker with their talk count and rank, or a header
 * row built from a title alone.
 */
package org.valnoria.ldssa.shared.model.db.catalog.speaker

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.SpeakerId
import org.valnoria.ldssa.shared.model.domain.SpeakerNameId
import org.valnoria.ldssa.shared.model.domain.type.SpeakerRankType

/**
 * count is a String because the directory query casts the talk count to TEXT.
 */
data class SpeakerDirectoryItem(
    val id: SpeakerId?,
    val fullName: String,
    val familyName: String,
    val imageRenditions: ImageRenditions?,
    val imageAssetId: ImageAssetId?,
    val uri: String?,
    val speakerId: SpeakerNameId?,
    val count: String,
    val speakerRankType: SpeakerRankType,
) {
    /**
     * Builds a header row: the title goes in fullName, other fields are null or empty, and the
     * rank is ALL.
     */
    constructor(header: String) : this(
        id = null,
        fullName = header,
        familyName = "",
        imageRenditions = null,
        imageAssetId = null,
        uri = null,
        speakerId = null,
        count = "",
        speakerRankType = SpeakerRankType.ALL,
    )
}
