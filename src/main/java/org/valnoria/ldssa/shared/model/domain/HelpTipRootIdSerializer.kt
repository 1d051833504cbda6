/*
 * Declares a singleton KeyValueSerializer for HelpTipRootId, using shared lambda argument 23.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer

object HelpTipRootIdSerializer : KeyValueSerializer<HelpTipRootId>(2, "HelpTipRootIdSerializer", `ItemIdSerializer$$ExternalSyntheticLambda0`(23))
