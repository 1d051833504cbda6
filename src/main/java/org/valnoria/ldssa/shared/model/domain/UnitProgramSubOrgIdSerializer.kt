/*
 * Serializer object for UnitProgramSubOrgId, handing ComeFollowMeSyncLambda case 23 to
 * KeyValueSerializer with kind 2.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer
import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSyncLambda

object UnitProgramSubOrgIdSerializer : KeyValueSerializer<UnitProgramSubOrgId>(2, "UnitProgramSubOrgIdSerializer", ComeFollowMeSyncLambda(23))
