/*
 * Converts each annotation in a paging stream into its full form through getFullAnnotation as
 * pages load.
 */
package org.valnoria.ldssa.model.repository

import androidx.paging.PagingData
import androidx.paging.map
import java.io.Serializable
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation

suspend fun AnnotationRepository.mapFolderAnnotationPagingData(pagingData: PagingData<Annotation>): PagingData<Serializable> =
    pagingData.map { annotation ->
        getFullAnnotation(annotation)
    }
