package org.valnoria.ldssa.model.data

/**
 * The name the older data layer (model/db) uses for org.valnoria.ldssa.shared.model.domain.LocaleAndItemId, the data class the shared data layer
 * stores: one type under both names.
 */
typealias LocaleAndItemId = org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
