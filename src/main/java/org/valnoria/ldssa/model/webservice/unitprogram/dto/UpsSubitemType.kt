package org.valnoria.ldssa.model.webservice.unitprogram.dto

/**
 * The kind of a unit program subitem.
 */
enum class UpsSubitemType {
    MUSIC,
    PRAYER,
    SPEAKER,
    TOPIC,
    ANNOUNCEMENT,
}
