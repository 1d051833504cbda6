/*
 * Groups viewable circle lists under string keys; the count defaults to zero and the map to null.
 */
package org.valnoria.pds.model.webservice.circle.dto

data class DtoPdsViewableCirclesContainer(
    val viewableCirclesCount: Int = 0,
    val viewableCircles: Map<String, List<DtoPdsViewableCircle>>? = null,
)
