/*
 * Picks an image model: any non-null string, even an empty one, becomes an ImageAsset with that
 * id, and null falls back to the given renditions.
 */
package org.valnoria.mobile.ext

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageAsset
import org.valdaza.mobile.commons.image.ImageRenditions

fun String?.orImageRenditions(imageRenditions: ImageRenditions): Any = this?.let { ImageAsset(ImageAssetId(it)) } ?: imageRenditions
