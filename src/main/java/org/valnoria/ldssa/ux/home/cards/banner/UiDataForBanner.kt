/*
 * Holds which banner parts show, whether the first button is enabled, and the optional countdown
 * text.
 */
package org.valnoria.ldssa.ux.home.cards.banner

data class UiDataForBanner(
    val isContentComingSoon: Boolean,
    val showSupertitleText: Boolean,
    val showTitleText: Boolean,
    val showSubtitleText: Boolean,
    val showCountdownText: Boolean,
    val button1Enabled: Boolean,
    val showButton2: Boolean,
    val countdownText: String?
)
