package org.valnoria.ldssa.shared.model.repository

import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.ParagraphAidCsvList

/**
 * The paragraph aids of a comma-separated list, in their order; empty entries are skipped.
 */
internal fun ParagraphAidCsvList.toList(): List<ParagraphAid> =
    value.split(",").map { it.trim() }.filter { it.isNotEmpty() }.map { ParagraphAid(it) }
