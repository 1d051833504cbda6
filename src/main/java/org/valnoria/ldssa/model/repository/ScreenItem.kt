/*
 * Pairs a Screen with its ScreenHistoryItem, which may be null.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.db.userdata.screen.Screen
import org.valnoria.ldssa.model.db.userdata.screenhistoryitem.ScreenHistoryItem

class ScreenItem (
    val screen: Screen,
    val screenHistoryItem: ScreenHistoryItem?
)
