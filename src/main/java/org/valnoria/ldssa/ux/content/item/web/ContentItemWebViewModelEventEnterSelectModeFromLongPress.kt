package org.valnoria.ldssa.ux.content.item.web

/**
 * Coordinates are kept as given. Nothing here checks their range or sign.
 */
class ContentItemWebViewModelEventEnterSelectModeFromLongPress(val x: Int, val y: Int) : ContentItemWebViewModel.Event()
