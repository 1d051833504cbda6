package org.valnoria.ldsaccount.model.domain

@JvmInline
value class AccountDisplayName(val value: String)
