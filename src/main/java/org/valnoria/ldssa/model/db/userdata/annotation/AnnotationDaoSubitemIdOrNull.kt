package org.valnoria.ldssa.model.db.userdata.annotation

import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

// The subitem id of the annotation as a SubitemId, or null when none is stored
internal suspend fun AnnotationDao_Impl.subitemIdOrNull(id: String) = findSubitemIdById(id)
