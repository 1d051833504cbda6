package org.valnoria.ldssa.util.ext

import androidx.lifecycle.SavedStateHandle
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.ext.getCollectionId as getNavArgCollectionId

/**
 * The collectionId navigation argument, as read in org.valnoria.ldssa.ext.
 */
fun SavedStateHandle.getCollectionId(key: String = "collectionId"): CollectionId? = getNavArgCollectionId(key)
