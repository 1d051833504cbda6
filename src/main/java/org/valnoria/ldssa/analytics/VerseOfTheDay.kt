package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

/**
 * Only a fixed name and BUSINESS scope; nothing per-tap is attached.
 */
data object VerseOfTheDay : Analytic("Home Verse of the Day Tapped", ScopeLevel.BUSINESS)
