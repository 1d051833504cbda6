/*
 * Maps each Annotation in a PagingData stream through getFullAnnotation, which runs lazily per
 * item as pages load.
 */
package org.valnoria.ldssa.model.repository

import androidx.paging.PagingData
import androidx.paging.map
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation

internal fun AnnotationRepository.allRecentAnnotationsPagingFlow(pagingData: PagingData<Annotation>) =
    pagingData.map { annotation -> getFullAnnotation(annotation) }
