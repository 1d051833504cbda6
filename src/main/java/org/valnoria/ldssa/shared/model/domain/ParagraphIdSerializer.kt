/*
 * Serializer object for ParagraphId, handing ComeFollowMeSyncLambda case 4 to KeyValueSerializer
 * with kind 2.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer
import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSyncLambda

object ParagraphIdSerializer : KeyValueSerializer<ParagraphId>(2, "ParagraphIdSerializer", ComeFollowMeSyncLambda(4))
