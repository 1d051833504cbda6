package org.valnoria.ldssa.model.domain.type.unitprogram

/**
 * The name the older data layer (model/db) uses for org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemType, the enum class the shared data layer
 * stores: one type under both names.
 */
typealias UnitProgramSubitemType = org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemType
