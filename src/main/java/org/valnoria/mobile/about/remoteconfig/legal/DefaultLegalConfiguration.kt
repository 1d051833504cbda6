package org.valnoria.mobile.about.remoteconfig.legal

/**
 * Legal values used until the legal remote config has been fetched once.
 */
object DefaultLegalConfiguration {
    /** The year of the copyright notice; the same year as the default privacy and terms dates. */
    const val COPYRIGHT_YEAR = 2021
}
