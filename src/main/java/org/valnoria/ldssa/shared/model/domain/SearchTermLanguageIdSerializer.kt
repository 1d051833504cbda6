/*
 * Serializer object for SearchTermLanguageId, handing ComeFollowMeSyncLambda case 9 to
 * KeyValueSerializer with kind 2.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer
import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSyncLambda

object SearchTermLanguageIdSerializer : KeyValueSerializer<SearchTermLanguageId>(2, "SearchTermLanguageIdSerializer", ComeFollowMeSyncLambda(9))
