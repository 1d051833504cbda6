/*
 * Defines a single navigation route object identified by the string downloadedMedia.
 */
package org.valnoria.ldssa.ux.downloadedmedia

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object DownloadedMediaRoute : SimpleNavFragmentRoute("downloadedMedia")
