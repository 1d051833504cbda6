package org.valnoria.ldssa.model.domain.type.patriarchalblessing

/**
 * The name the older data layer (model/db) uses for org.valnoria.ldssa.shared.model.domain.type.patriarchalblessing.PatriarchalBlessingType, the enum class the shared data layer
 * stores: one type under both names.
 */
typealias PatriarchalBlessingType = org.valnoria.ldssa.shared.model.domain.type.patriarchalblessing.PatriarchalBlessingType
