package org.valnoria.ldssa.media.data

/**
 * The name the older data layer (model/db) uses for org.valnoria.ldssa.shared.model.domain.type.media.MediaItemType, the enum class the shared data layer
 * stores: one type under both names.
 */
typealias MediaItemType = org.valnoria.ldssa.shared.model.domain.type.media.MediaItemType
