/*
 * Bundles a language id, item id and subdirectory type into one value compared by all three.
 */
package org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory

import org.valnoria.ldssa.model.db.types.ConferenceSubdirectoryType

data class ConferenceSubdirectoryData(
    val languageId: Long,
    val itemId: Long,
    val conferenceSubdirectoryType: ConferenceSubdirectoryType
)
