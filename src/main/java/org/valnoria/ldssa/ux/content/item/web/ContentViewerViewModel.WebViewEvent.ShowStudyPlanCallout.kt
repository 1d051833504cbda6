package org.valnoria.ldssa.ux.content.item.web

/**
 * Three raw Int positions; no unit or range check happens here.
 */
data class ShowStudyPlanCallout(val top: Int, val height: Int, val left: Int) : WebViewEvent()
