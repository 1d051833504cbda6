/*
 * Models one entity with names, locale and string attributes; recordStatus defaults to ACTIVE,
 * every other field starts null.
 */
package org.valnoria.pds.model.webservice.entity.dto

import org.valnoria.pds.model.webservice.common.type.PdsRecordStatus

data class DtoPdsEntity(
    var recordStatus: PdsRecordStatus = PdsRecordStatus.ACTIVE,
    var entityId: String? = null,
    var preferredName: String? = null,
    var locale: String? = null,
    var name1: String? = null,
    var name2: String? = null,
    var doAdditiveAttribute: Boolean? = null,
    var attributes: List<String>? = null)
