package org.valnoria.ldssa.model.db.userdata.annotation

import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3

// The locale of the annotation as a LocaleIso3, or null when none is stored
internal suspend fun AnnotationDao_Impl.localeIso3OrNull(id: String) = findLocaleById(id)
