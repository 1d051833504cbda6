package org.valnoria.ldsaccount.model.domain

@JvmInline
value class ChurchAccountId(val value: String)

/**
 * A blank id names no account, so it maps to null.
 */
fun String.asChurchAccountId(): ChurchAccountId? = takeIf { it.isNotBlank() }?.let { ChurchAccountId(it) }
