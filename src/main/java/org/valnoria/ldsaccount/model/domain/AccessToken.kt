package org.valnoria.ldsaccount.model.domain

@JvmInline
value class AccessToken(override val value: String) : UserToken
