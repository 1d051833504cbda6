package org.valnoria.ldssa.model.db.unitprogram

/**
 * The name the older data layer (model/db) uses for org.valnoria.ldssa.shared.model.db.unitprogram.UnitProgramEntityStatus, the enum class the shared data layer
 * stores: one type under both names.
 */
typealias UnitProgramEntityStatus = org.valnoria.ldssa.shared.model.db.unitprogram.UnitProgramEntityStatus
