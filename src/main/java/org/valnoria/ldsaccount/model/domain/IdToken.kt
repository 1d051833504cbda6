package org.valnoria.ldsaccount.model.domain

@JvmInline
value class IdToken(override val value: String) : UserToken
