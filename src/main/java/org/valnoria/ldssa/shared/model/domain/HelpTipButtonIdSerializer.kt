/*
 * Declares a singleton KeyValueSerializer for HelpTipButtonId, using shared lambda argument 20.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer

object HelpTipButtonIdSerializer : KeyValueSerializer<HelpTipButtonId>(2, "HelpTipButtonIdSerializer", `ItemIdSerializer$$ExternalSyntheticLambda0`(20))
