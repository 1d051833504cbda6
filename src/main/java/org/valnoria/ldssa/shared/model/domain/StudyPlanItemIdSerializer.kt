/*
 * Serializer object for StudyPlanItemId, handing ComeFollowMeSyncLambda case 15 to
 * KeyValueSerializer with kind 2.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer
import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSyncLambda

object StudyPlanItemIdSerializer : KeyValueSerializer<StudyPlanItemId>(2, "StudyPlanItemIdSerializer", ComeFollowMeSyncLambda(15))
