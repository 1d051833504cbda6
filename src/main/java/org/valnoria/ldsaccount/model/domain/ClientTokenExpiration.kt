package org.valnoria.ldsaccount.model.domain

import kotlin.time.Instant

@JvmInline
value class ClientTokenExpiration(val value: Instant)
