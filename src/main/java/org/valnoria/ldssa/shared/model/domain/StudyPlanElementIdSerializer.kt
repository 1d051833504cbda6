/*
 * Serializer object for StudyPlanElementId, handing ComeFollowMeSyncLambda case 13 to
 * KeyValueSerializer with kind 2.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer
import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSyncLambda

object StudyPlanElementIdSerializer : KeyValueSerializer<StudyPlanElementId>(2, "StudyPlanElementIdSerializer", ComeFollowMeSyncLambda(13))
