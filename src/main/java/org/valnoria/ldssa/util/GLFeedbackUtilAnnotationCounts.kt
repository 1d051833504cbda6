package org.valnoria.ldssa.util

import androidx.room.useReaderConnection
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository

// Counts of the user's annotation data that the feedback report (GLFeedbackUtil) lists.

/**
 * Annotations changed on the device that the server does not have yet.
 */
suspend fun AnnotationRepository.getUnsyncedAnnotationCount(): Int = userDataDatabase.annotationDao().getDirtyCount()

suspend fun AnnotationRepository.getBookmarkCount(): Long = countOf("SELECT count(1) FROM Bookmark")

/**
 * Annotations that have at least one highlight.
 */
suspend fun AnnotationRepository.getHighlightCount(): Long = countOf("SELECT count(DISTINCT annotationId) FROM Highlight")

/**
 * Highlighted segments (one highlight row each) over all annotations.
 */
suspend fun AnnotationRepository.getHighlightSegmentCount(): Long = countOf("SELECT count(1) FROM Highlight")

suspend fun AnnotationRepository.getAnnotationCountMatchingWithLinks(): Long = countOf("SELECT count(DISTINCT annotationId) FROM Link")

suspend fun AnnotationRepository.getAnnotationCountMatchingWithTags(): Long = countOf("SELECT count(DISTINCT annotationId) FROM TagAnnotation")

private suspend fun AnnotationRepository.countOf(sql: String): Long =
    userDataDatabase.useReaderConnection { transactor ->
        transactor.usePrepared(sql) { statement ->
            if (statement.step()) statement.getLong(0) else 0L
        }
    }
