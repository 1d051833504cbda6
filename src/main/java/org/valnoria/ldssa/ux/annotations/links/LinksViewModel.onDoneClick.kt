/*
 * With no annotation, the results go back in Finished; otherwise the links are saved first and
 * Finished carries null.
 */
package org.valnoria.ldssa.ux.annotations.links

internal suspend fun LinksViewModel.onDoneClick() {
    val channel = _eventChannel
    if (annotationId == null) {
        channel.sendAsync(Finished(createLinkResults()))
    } else {
        saveAnnotationLinks()
        channel.sendAsync(Finished(null))
    }
}
