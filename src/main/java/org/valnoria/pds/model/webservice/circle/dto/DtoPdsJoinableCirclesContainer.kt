/*
 * Bundles a required count with a nullable list of joinable circles; the count is stored on its
 * own, not computed from the list.
 */
package org.valnoria.pds.model.webservice.circle.dto

data class DtoPdsJoinableCirclesContainer(
    val joinableCirclesCount: Int,
    val joinableCircles: List<DtoPdsJoinableCircle>?)
