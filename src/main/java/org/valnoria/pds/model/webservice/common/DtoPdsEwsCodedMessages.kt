/*
 * Groups lists of coded messages under string keys; the map may be null.
 */
package org.valnoria.pds.model.webservice.common

data class DtoPdsEwsCodedMessages(
    val messagesKeyMap: Map<String, List<DtoPdsEwsCodedMessage>>?
)
