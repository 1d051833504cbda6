package org.valnoria.ldssa.model.db.types

/**
 * The kind of a search suggestion; the same enum the shared database stores.
 */
typealias SearchSuggestionType = org.valnoria.ldssa.shared.model.db.types.SearchSuggestionType
