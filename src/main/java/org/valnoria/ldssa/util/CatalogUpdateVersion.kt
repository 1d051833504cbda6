/*
 * Holds the result of a catalog version check: whether an update exists, plus two version strings.
 */
package org.valnoria.ldssa.util

data class CatalogUpdateVersion(
    val updateAvailable: Boolean,
    val newVersion: String,
    val onlineVersion: String,
)
