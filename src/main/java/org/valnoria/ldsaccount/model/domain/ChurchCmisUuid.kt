package org.valnoria.ldsaccount.model.domain

@JvmInline
value class ChurchCmisUuid(val value: String)
