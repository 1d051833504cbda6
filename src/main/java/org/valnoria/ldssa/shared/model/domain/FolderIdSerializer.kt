/*
 * Declares a singleton KeyValueSerializer for FolderId, using shared lambda argument 19.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.internal.KeyValueSerializer

object FolderIdSerializer : KeyValueSerializer<FolderId>(2, "FolderIdSerializer", `ItemIdSerializer$$ExternalSyntheticLambda0`(19))
