package org.valnoria.ldsaccount.model.domain

@JvmInline
value class AccountUserEmail(val value: String)
