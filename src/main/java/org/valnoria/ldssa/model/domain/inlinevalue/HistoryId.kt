package org.valnoria.ldssa.model.domain.inlinevalue

/** History row identifier. */
@JvmInline
value class HistoryId(val value: String)
