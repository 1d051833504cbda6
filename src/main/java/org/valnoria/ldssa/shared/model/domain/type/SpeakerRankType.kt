/*
 * Speaker rank filters: all, or one of two named groups.
 */
package org.valnoria.ldssa.shared.model.domain.type

enum class SpeakerRankType {
    ALL,
    FIRST_PRESIDENCY,
    TWELVE,
}
