/*
 * Serializer object for StudyPlanReminderId, handing ComeFollowMeSyncLambda case 16 to
 * KeyValueSerializer with kind 2.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer
import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSyncLambda

object StudyPlanReminderIdSerializer : KeyValueSerializer<StudyPlanReminderId>(2, "StudyPlanReminderIdSerializer", ComeFollowMeSyncLambda(16))
