/*
 * Mutable holder for one speaker search result; every field has a default, so an instance can be
 * built empty and then filled by assignment.
 */
package org.valnoria.ldssa.model.db.catalog.speaker

import org.valnoria.mobile.image.ImageRenditions

class SearchSpeakerItem {
    var id: Long = 0L
    var uri: String? = null
    var fullName: String = ""
    var familyName: String = ""
    var role: String? = null
    var seniority: Long? = null
    var imageRenditions: ImageRenditions? = null
    var count: String = ""
}
