/*
 * The two media kinds, audio and video, as plain constants.
 */
package org.valnoria.ldssa.shared.model.domain.type

enum class SsaMediaType {
    AUDIO,
    VIDEO,
}
