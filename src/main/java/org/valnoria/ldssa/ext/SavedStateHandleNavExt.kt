package org.valnoria.ldssa.ext

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.CustomCollectionId
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.mobile.ext.createSaveStateErrorMessage
import org.valnoria.mobile.ext.requireString
import org.valnoria.mobile.navigation.NavRouteDefinition

/**
 * Navigation arguments of the content screens. The required ones fail with the key's name when
 * the argument is missing.
 */
fun SavedStateHandle.requireSubitemId(key: String = "subitemId"): SubitemId = SubitemId(requireString(key))

/**
 * navCollectionId travels as a Long argument.
 */
fun SavedStateHandle.requireNavCollectionId(key: String = "navCollectionId"): NavCollectionId =
    NavCollectionId(requireNotNull(get<Long>(key)) { createSaveStateErrorMessage(key) })

/**
 * A missing navCollectionId, or the routes' default of -1 ("no collection"), reads as null.
 */
fun SavedStateHandle.getNavCollectionId(key: String = "navCollectionId"): NavCollectionId? =
    get<Long>(key)?.takeIf { it > 0 }?.let { NavCollectionId(it) }

/**
 * collectionId travels as a Long argument; a missing one, or -1 ("no collection"), reads as null.
 */
fun SavedStateHandle.getCollectionId(key: String = "collectionId"): CollectionId? =
    get<Long>(key)?.takeIf { it > 0 }?.let { CollectionId(it) }

/**
 * A string argument with its URI escapes decoded; null when missing.
 */
fun SavedStateHandle.getDecodedString(key: String): String? = get<String>(key)?.let { Uri.decode(it) }

/**
 * collectionId travels as a Long argument.
 */
fun SavedStateHandle.requireCollectionId(key: String = "collectionId"): CollectionId =
    CollectionId(requireNotNull(get<Long>(key)) { createSaveStateErrorMessage(key) })

fun SavedStateHandle.requireCustomCollectionId(key: String = "customCollectionId"): CustomCollectionId =
    CustomCollectionId(requireString(key))

/**
 * The route that a catalog browser returns to once an item is chosen.
 */
fun SavedStateHandle.requireNavRouteDefinition(key: String = "returnNavRouteDefinition"): NavRouteDefinition =
    NavRouteDefinition(requireString(key))

fun SavedStateHandle.getPlaylistId(key: String = "playlistId"): PlaylistId? = get<String>(key)?.let { PlaylistId(it) }
