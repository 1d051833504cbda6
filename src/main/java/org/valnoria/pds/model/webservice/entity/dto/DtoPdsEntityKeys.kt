/*
 * Immutable wrapper holding a required, non-null list of entity keys.
 */
package org.valnoria.pds.model.webservice.entity.dto

import org.valnoria.pds.model.webservice.common.DtoPdsEntityKey

class DtoPdsEntityKeys(
    val entityKeys: List<DtoPdsEntityKey>,
    count: Int? = null
)
