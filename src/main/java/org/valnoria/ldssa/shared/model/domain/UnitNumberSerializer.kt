/*
 * Serializer object for UnitNumber, handing ComeFollowMeSyncLambda case 21 to KeyValueSerializer
 * with kind 2.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer
import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSyncLambda

object UnitNumberSerializer : KeyValueSerializer<UnitNumber>(2, "UnitNumberSerializer", ComeFollowMeSyncLambda(21))
