package org.valnoria.ldssa.model.db.userdata.annotation

import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

// Wraps the raw docId of the annotation into a SubitemId, or null when none is stored
internal suspend fun AnnotationDao_Impl.docIdAsSubitemId(id: String): SubitemId? = findDocIdById(id)?.let { SubitemId(it) }
