/*
 * Serializer object for ShareKey, handing ComeFollowMeSyncLambda case 10 to KeyValueSerializer
 * with kind 2.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer
import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSyncLambda

object ShareKeySerializer : KeyValueSerializer<ShareKey>(2, "ShareKeySerializer", ComeFollowMeSyncLambda(10))
