/*
 * Serializer object for UnitProgramItemId, handing ComeFollowMeSyncLambda case 22 to
 * KeyValueSerializer with kind 2.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer
import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSyncLambda

object UnitProgramItemIdSerializer : KeyValueSerializer<UnitProgramItemId>(2, "UnitProgramItemIdSerializer", ComeFollowMeSyncLambda(22))
