package org.valnoria.ldssa.model.db.userdata.annotation

import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

// The docId of the annotation as a SubitemId, or null when none is stored
internal suspend fun AnnotationDao_Impl.docIdAsSubitemId(id: String): SubitemId? = findDocIdById(id)
