/*
 * Serializer object for ParagraphAidCsvList, handing ComeFollowMeSyncLambda case 2 to
 * KeyValueSerializer with kind 2.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer
import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSyncLambda

object ParagraphAidCsvListSerializer : KeyValueSerializer<ParagraphAidCsvList>(2, "ParagraphAidCsvSerializer", ComeFollowMeSyncLambda(2))
