package org.valnoria.ldssa.model.db.unitprogram.item

/**
 * The name the older data layer (model/db) uses for org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramItemType, the enum class the shared data layer
 * stores: one type under both names.
 */
typealias UnitProgramItemType = org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramItemType
