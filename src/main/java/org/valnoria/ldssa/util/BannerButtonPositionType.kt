package org.valnoria.ldssa.util

/**
 * Which of a banner's two buttons was tapped.
 */
enum class BannerButtonPositionType {
    BUTTON1,
    BUTTON2,
}
