package org.valnoria.ldssa.model.domain.type.content

/**
 * The name the older data layer (model/db) uses for org.valnoria.ldssa.shared.model.domain.type.content.ContentDirectoryItemType, the enum class the shared data layer
 * stores: one type under both names.
 */
typealias ContentDirectoryItemType = org.valnoria.ldssa.shared.model.domain.type.content.ContentDirectoryItemType
