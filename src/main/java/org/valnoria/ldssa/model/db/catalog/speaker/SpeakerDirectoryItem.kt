/*
 * Describes one entry in the speaker directory list, with display names, an optional image and
 * identifiers, a preformatted count string and a rank category.
 */
package org.valnoria.ldssa.model.db.catalog.speaker

import org.valnoria.ldssa.model.domain.inlinevalue.SpeakerId
import org.valnoria.ldssa.model.domain.inlinevalue.SpeakerNameId
import org.valnoria.ldssa.ux.catalog.conference.speakerdirectory.SpeakerCatalogSubdirectoryViewModel.SpeakerRankType
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions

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
     * Builds a name-only entry: family name and count are empty strings, every optional field is
     * null, and the rank type is ALL.
     */
    constructor(fullName: String) : this(
        id = null, fullName = fullName, familyName = "",
        imageRenditions = null, imageAssetId = null, uri = null,
        speakerId = null, count = "", speakerRankType = SpeakerRankType.ALL
    )
}
