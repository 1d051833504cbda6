/*
 * Serializer object for SharedWithMeId, handing ComeFollowMeSyncLambda case 11 to
 * KeyValueSerializer with kind 2.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer
import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSyncLambda

object ShareWithMeIdSerializer : KeyValueSerializer<SharedWithMeId>(2, "SharedWithMeIdSerializer", ComeFollowMeSyncLambda(11))
