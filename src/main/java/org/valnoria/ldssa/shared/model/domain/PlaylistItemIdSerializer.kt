/*
 * Serializer object for PlaylistItemId, handing ComeFollowMeSyncLambda case 7 to
 * KeyValueSerializer with kind 2.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer
import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSyncLambda

object PlaylistItemIdSerializer : KeyValueSerializer<PlaylistItemId>(2, "PlaylistItemIdSerializer", ComeFollowMeSyncLambda(7))
