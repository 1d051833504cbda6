package org.valnoria.ldssa.ux.content.item.web

/**
 * A data-free request, so all emissions compare equal.
 */
data object RequestStudyPlanCalloutData : ContentViewerViewModel.WebViewEvent()
