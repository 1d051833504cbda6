package org.valnoria.ldsaccount.model.domain

import kotlin.time.Instant

@JvmInline
value class AccessTokenExpiration(val value: Instant)
