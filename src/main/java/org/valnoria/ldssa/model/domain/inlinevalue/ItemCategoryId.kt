package org.valnoria.ldssa.model.domain.inlinevalue

/**
 * The name the older data layer (model/db) uses for org.valnoria.ldssa.shared.model.domain.ItemCategoryId, the class the shared data layer
 * stores: one type under both names.
 */
typealias ItemCategoryId = org.valnoria.ldssa.shared.model.domain.ItemCategoryId
