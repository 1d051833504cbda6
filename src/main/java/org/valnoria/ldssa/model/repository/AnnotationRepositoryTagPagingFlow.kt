/*
 * Applies getFullAnnotation to every paged Annotation, keeping order and page boundaries; the
 * PagingData passed in decides which annotations appear.
 */
package org.valnoria.ldssa.model.repository

import androidx.paging.PagingData
import androidx.paging.map
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation

internal fun AnnotationRepository.allTagByTagIdPagingFlow(pagingData: PagingData<Annotation>) =
    pagingData.map { annotation -> getFullAnnotation(annotation) }
