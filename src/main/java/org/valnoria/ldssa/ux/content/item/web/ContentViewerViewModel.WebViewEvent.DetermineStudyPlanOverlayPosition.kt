package org.valnoria.ldssa.ux.content.item.web

/**
 * As a data object, every emission is the same instance, so equality cannot tell two emissions
 * apart.
 */
data object DetermineStudyPlanOverlayPosition : ContentViewerViewModel.WebViewEvent()
