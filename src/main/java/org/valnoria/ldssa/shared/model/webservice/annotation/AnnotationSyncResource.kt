/*
 * Describes the paths of an annotation sync web service as Ktor type-safe resources, where each
 * nested class is one endpoint and its properties become path or query parameters. The root has an
 * empty path, so the parent link adds nothing to the URL.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Serializable
@Resource("")
internal object AnnotationSyncResource {
    @Serializable
    @Resource("/annotations/byVersion")
    class AnnotationsByVersion(
        val parent: AnnotationSyncResource = AnnotationSyncResource,
        val ignoreFolders: Boolean = true,
        val ignoreTags: Boolean = true,
        val ignoreUris: Boolean = true,
    )

    /**
     * This shares its path with SharedWithMe but carries returnData instead of the id list.
     */
    @Serializable
    @Resource("/sharedWithMe")
    class PutSharedWithMe(
        val returnData: Boolean,
        val parent: AnnotationSyncResource = AnnotationSyncResource,
    )

    @Serializable
    @Resource("/shared/key")
    class SharedKey(
        val id: String,
        val parent: AnnotationSyncResource = AnnotationSyncResource,
    )

    /**
     * The key property fills the {key} path segment.
     */
    @Serializable
    @Resource("/shared/playlists/{key}")
    class SharedPlaylist(
        val key: String,
        val parent: AnnotationSyncResource = AnnotationSyncResource,
    )

    @Serializable
    @Resource("/sharedWithMe")
    class SharedWithMe(
        val sharedWithMeIds: List<String>,
        val parent: AnnotationSyncResource = AnnotationSyncResource,
    )

    @Serializable
    @Resource("/sync")
    class Sync(
        val parent: AnnotationSyncResource = AnnotationSyncResource,
    )
}
