package org.valnoria.ldsaccount.model.domain

@JvmInline
value class OktaFactorId(val value: String)
