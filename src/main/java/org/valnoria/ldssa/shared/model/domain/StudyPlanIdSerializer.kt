/*
 * Serializer object for StudyPlanId, handing ComeFollowMeSyncLambda case 14 to KeyValueSerializer
 * with kind 2.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer
import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSyncLambda

object StudyPlanIdSerializer : KeyValueSerializer<StudyPlanId>(2, "StudyPlanIdSerializer", ComeFollowMeSyncLambda(14))
