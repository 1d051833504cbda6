/*
 * The serializer named in TagId's @Serializable, built with ComeFollowMeSyncLambda case 19.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer
import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSyncLambda

object TagIdSerializer : KeyValueSerializer<TagId>(2, "TagIdSerializer", ComeFollowMeSyncLambda(19))
