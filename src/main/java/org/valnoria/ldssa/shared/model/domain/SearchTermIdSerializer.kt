/*
 * Serializer object for SearchTermId, handing ComeFollowMeSyncLambda case 8 to KeyValueSerializer
 * with kind 2.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer
import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSyncLambda

object SearchTermIdSerializer : KeyValueSerializer<SearchTermId>(2, "SearchTermIdSerializer", ComeFollowMeSyncLambda(8))
