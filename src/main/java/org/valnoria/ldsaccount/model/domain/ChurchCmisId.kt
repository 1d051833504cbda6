package org.valnoria.ldsaccount.model.domain

@JvmInline
value class ChurchCmisId(val value: String)
