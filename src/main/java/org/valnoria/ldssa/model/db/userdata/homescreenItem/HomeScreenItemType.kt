package org.valnoria.ldssa.model.db.userdata.homescreenItem

/**
 * The cards of the home screen; the same enum the home screen and its settings use.
 */
typealias HomeScreenItemType = org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
