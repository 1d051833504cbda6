package org.valnoria.ldsaccount.model.domain

@JvmInline
value class RefreshToken(val value: String)
