package org.valnoria.ldssa.ux.content.item.web

/**
 * A class, not an object, so each send creates a new instance and no two instances are equal.
 */
class ContentItemWebViewModelEventShowFindOnPageLayout : ContentItemWebViewModel.Event()
