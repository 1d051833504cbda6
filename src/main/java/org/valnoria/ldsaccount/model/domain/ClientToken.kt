package org.valnoria.ldsaccount.model.domain

@JvmInline
value class ClientToken(val value: String)
