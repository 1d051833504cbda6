package org.valnoria.ldssa.model.db.userdata.annotation

import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3

// Wraps the raw locale of the annotation into a LocaleIso3, or null when none is stored
internal suspend fun AnnotationDao_Impl.localeIso3OrNull(id: String) = findLocaleById(id)?.let(::LocaleIso3)
