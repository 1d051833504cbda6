/*
 * Wraps one optional list of locale strings, which defaults to null.
 */
package org.valnoria.pds.model.webservice.circle.dto

data class DtoPdsJoinableCircles (
    val locales: List<String>? = null
)
