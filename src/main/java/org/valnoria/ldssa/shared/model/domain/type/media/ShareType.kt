/*
 * Share kinds: PERSONAL, SHARED_WITH_ME or PREVIEW, in that order.
 */
package org.valnoria.ldssa.shared.model.domain.type.media

enum class ShareType {
    PERSONAL,
    SHARED_WITH_ME,
    PREVIEW,
}
