/*
 * Serializer object for ParagraphAid, handing ComeFollowMeSyncLambda case 3 to KeyValueSerializer
 * with kind 2.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer
import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSyncLambda

object ParagraphAidSerializer : KeyValueSerializer<ParagraphAid>(2, "ParagraphAidSerializer", ComeFollowMeSyncLambda(3))
