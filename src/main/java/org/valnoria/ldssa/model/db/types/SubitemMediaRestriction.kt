package org.valnoria.ldssa.model.db.types

/**
 * The media restriction of a subitem, under the name the content converters and screens use.
 */
typealias SubitemMediaRestriction = SubitemMediaRestrictionType
