/*
 * Serializer object for SpeakerNameId, handing ComeFollowMeSyncLambda case 12 to
 * KeyValueSerializer with kind 2.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer
import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSyncLambda

object SpeakerNameIdSerializer : KeyValueSerializer<SpeakerNameId>(2, "SpeakerNameIdSerializer", ComeFollowMeSyncLambda(12))
