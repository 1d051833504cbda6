package org.valnoria.ldssa.model.domain.type.aisearchassistant

/**
 * The name the older data layer (model/db) uses for org.valnoria.ldssa.shared.model.domain.type.aisearchassistant.AiSearchMessageRoleType, the enum class the shared data layer
 * stores: one type under both names.
 */
typealias AiSearchMessageRoleType = org.valnoria.ldssa.shared.model.domain.type.aisearchassistant.AiSearchMessageRoleType
