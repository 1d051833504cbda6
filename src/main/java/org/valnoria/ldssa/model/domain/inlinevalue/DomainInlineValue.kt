/*
 * Joins each ParagraphAid's value with bare commas, for example values a and b give "a,b".
 */
package org.valnoria.ldssa.model.domain.inlinevalue

fun List<ParagraphAid>.toCsv(): String = joinToString(",") { it.value }
