/*
 * Expands one recent annotation into its full Serializable form through getFullAnnotation.
 */
package org.valnoria.ldssa.model.repository

import java.io.Serializable
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation

suspend fun AnnotationRepository.mapRecentAnnotation(annotation: Annotation): Serializable =
    getFullAnnotation(annotation)
