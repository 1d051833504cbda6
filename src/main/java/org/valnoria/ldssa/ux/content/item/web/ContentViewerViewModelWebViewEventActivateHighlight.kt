package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation

/**
 * Two events are equal when their annotations are equal, or when both are null. Anything that
 * drops repeated equal values will treat them as one event.
 */
class ContentViewerViewModelWebViewEventActivateHighlight(val annotation: Annotation?) : ContentViewerViewModelWebViewEvent(){
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ContentViewerViewModelWebViewEventActivateHighlight) {
            return false
        }
        return annotation == other.annotation
    }

    override fun hashCode(): Int {
        // A null annotation hashes to 0, matching equals, where two nulls compare equal.
        return annotation?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActivateHighlight(annotation=$annotation)"
    }
}
