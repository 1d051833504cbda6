package org.valnoria.ldssa.model.domain.inlinevalue

/**
 * The name the older data layer (model/db) uses for org.valnoria.ldssa.shared.model.domain.TagId, the data class the shared data layer
 * stores: one type under both names.
 */
typealias TagId = org.valnoria.ldssa.shared.model.domain.TagId
