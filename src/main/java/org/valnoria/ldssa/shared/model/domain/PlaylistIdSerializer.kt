/*
 * Serializer object for PlaylistId, handing ComeFollowMeSyncLambda case 6 to KeyValueSerializer
 * with kind 2.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer
import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSyncLambda

object PlaylistIdSerializer : KeyValueSerializer<PlaylistId>(2, "PlaylistIdSerializer", ComeFollowMeSyncLambda(6))
