/*
 * Serializable holder for the terms' update text and link.
 */
package org.valnoria.mobile.about.data

import java.io.Serializable

data class Terms(
    val updated: String,
    val url: String,
) : Serializable
