package org.valnoria.ldssa.model.db.helptips.tipcollection

/**
 * The name the older data layer (model/db) uses for org.valnoria.ldssa.shared.model.db.helptips.tipcollection.HelpTipCollectionType, the enum class the shared data layer
 * stores: one type under both names.
 */
typealias HelpTipCollectionType = org.valnoria.ldssa.shared.model.db.helptips.tipcollection.HelpTipCollectionType
