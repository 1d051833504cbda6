package org.valnoria.ldsaccount.model.domain

@JvmInline
value class Username(val value: String)
