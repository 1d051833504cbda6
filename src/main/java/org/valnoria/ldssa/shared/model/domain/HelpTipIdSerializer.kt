/*
 * Declares a singleton KeyValueSerializer for HelpTipId, using shared lambda argument 22.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer

object HelpTipIdSerializer : KeyValueSerializer<HelpTipId>(2, "HelpTipIdSerializer", `ItemIdSerializer$$ExternalSyntheticLambda0`(22))
