package org.valnoria.ldssa.model.webservice.banner.dto.type

/**
 * The name the older data layer (model/db) uses for org.valnoria.ldssa.shared.model.domain.type.banner.BannerColorThemeType, the enum class the shared data layer
 * stores: one type under both names.
 */
typealias BannerColorThemeType = org.valnoria.ldssa.shared.model.domain.type.banner.BannerColorThemeType
