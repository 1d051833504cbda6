/*
 * Declares one constant, PLAYLIST, as the only shared-with-me kind.
 */
package org.valnoria.ldssa.shared.model.domain.type.annotation

enum class SharedWithMeType {
    PLAYLIST,
}
