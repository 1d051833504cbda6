package org.valnoria.ldsaccount.model.domain

import kotlin.time.Instant

@JvmInline
value class IdTokenExpiration(val value: Instant)
