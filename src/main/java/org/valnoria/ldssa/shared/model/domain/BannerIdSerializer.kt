/*
 * Declares a singleton KeyValueSerializer for BannerId, using shared lambda argument 14.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer

object BannerIdSerializer : KeyValueSerializer<BannerId>(2, "BannerIdSerializer", `ItemIdSerializer$$ExternalSyntheticLambda0`(14))
