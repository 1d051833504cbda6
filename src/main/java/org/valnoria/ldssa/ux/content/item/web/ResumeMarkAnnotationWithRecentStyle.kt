/*
 * Calls markAnnotationWithRecentStyle with a null argument and returns its result.
 */
package org.valnoria.ldssa.ux.content.item.web

internal suspend fun ContentItemWebViewModel.resumeMarkAnnotationWithRecentStyle() = markAnnotationWithRecentStyle(null)
