/*
 * Pairs a nullable, Compose-observable list of aid annotations with the content display settings,
 * so both travel together as one value.
 */
package org.valnoria.ldssa.util

import androidx.compose.runtime.snapshots.SnapshotStateList
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation

data class AidAnnotationsWithDisplayOptions(
    val aidAnnotationList: SnapshotStateList<AidAnnotation>?,
    val contentDisplayOptionsSettings: ContentDisplayOptionsSettings
)
