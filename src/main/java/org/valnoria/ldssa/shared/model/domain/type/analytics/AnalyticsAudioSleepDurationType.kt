package org.valnoria.ldssa.shared.model.domain.type.analytics

/**
 * The value is the attribute text sent with the analytics event.
 */
enum class AnalyticsAudioSleepDurationType(val value: String) {
    END_OF_TRACK("End Of Track"),
    FIFTEEN_MINUTES("Fifteen Minutes"),
    FIVE_MINUTES("Five Minutes"),
    FORTY_FIVE_MINUTES("Forty Five Minutes"),
    NINETY_MINUTES("Ninety Minutes"),
    OFF("Off"),
    ONE_HOUR("One Hour"),
    TEN_MINUTES("Ten Minutes"),
    THIRTY_MINUTES("Thirty Minutes"),
    TWO_HOURS("Two Hours"),
}
