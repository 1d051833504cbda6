/*
 * Serializer object for StudyPlanScheduleId, handing ComeFollowMeSyncLambda case 17 to
 * KeyValueSerializer with kind 2.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer
import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSyncLambda

object StudyPlanScheduleIdSerializer : KeyValueSerializer<StudyPlanScheduleId>(2, "StudyPlanScheduleIdSerializer", ComeFollowMeSyncLambda(17))
