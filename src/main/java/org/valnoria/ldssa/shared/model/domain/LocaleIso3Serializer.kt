/*
 * Serializer object for LocaleIso3, handing ComeFollowMeSyncLambda case 1 to KeyValueSerializer
 * with kind 2.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer
import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSyncLambda

object LocaleIso3Serializer : KeyValueSerializer<LocaleIso3>(2, "LocaleIso3Serializer", ComeFollowMeSyncLambda(1))
