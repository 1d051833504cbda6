/*
 * Deletes one link row by its id, returning whatever linkDao().deleteById returns.
 */
package org.valnoria.ldssa.model.repository

internal suspend fun AnnotationRepository.deleteLinkTransaction(linkId: String) = linkDao().deleteById(linkId = linkId)
