/*
 * Lists card item kinds, each paired with its lowercase wire string in value.
 */
package org.valnoria.pds.model.webservice.note.type

enum class PdsCardItemType(val value: String ) {
    ACTIVITY("activity"),
    ARTICLE("article"),
    AUDIO("audio"),
    GOAL("goal"),
    IMAGE("image"),
    VIDEO("video")
}
