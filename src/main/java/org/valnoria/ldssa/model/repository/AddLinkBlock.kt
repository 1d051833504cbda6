/*
 * Inserts a single Link row for an annotation, built field for field from the constructor values,
 * and returns the Long that the link DAO's insert yields; the values are not checked first.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.db.userdata.link.Link

@PublishedApi
internal class AddLinkBlock(
    private val repository: AnnotationRepository,
    private val annotationId: String,
    private val subitemId: String,
    private val paragraphAidsCsv: String,
    private val name: String,
    private val contentVersion: Int,
    private val locale: String,
) {
    public suspend operator fun invoke(): Long = repository.linkDao().insert(
        Link(
            annotationId = annotationId,
            name = name,
            subitemId = subitemId,
            paragraphAidsCsv = paragraphAidsCsv,
            contentVersion = contentVersion,
            locale = locale,
        ),
    )
}
