/*
 * Declares a singleton KeyValueSerializer for HelpTipCollectionId, using shared lambda argument
 * 21.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer

object HelpTipCollectionIdSerializer : KeyValueSerializer<HelpTipCollectionId>(2, "HelpTipCollectionIdSerializer", `ItemIdSerializer$$ExternalSyntheticLambda0`(21))
