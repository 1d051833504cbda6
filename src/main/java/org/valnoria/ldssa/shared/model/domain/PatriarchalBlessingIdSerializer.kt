/*
 * Serializer for PatriarchalBlessingId, given ComeFollowMeSyncLambda case 5; any id it yields has
 * passed the check that the value exceeds 0.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer
import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSyncLambda

object PatriarchalBlessingIdSerializer : KeyValueSerializer<PatriarchalBlessingId>(1, "PatriarchalBlessingIdSerializer", ComeFollowMeSyncLambda(5))
