/*
 * Holds a bookmark's text location and labels; only annotationId is a var, so it can be reassigned
 * after construction, and the class is Java-Serializable.
 */
package org.valnoria.ldssa.model.db.userdata.bookmark

import java.io.Serializable

import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid

data class Bookmark(
    val wordOffset: Int,
    val position: Int,
    var annotationId: AnnotationId,
    val paragraphAid: ParagraphAid?,
    val name: String,
    val citation: String,
) : Serializable
