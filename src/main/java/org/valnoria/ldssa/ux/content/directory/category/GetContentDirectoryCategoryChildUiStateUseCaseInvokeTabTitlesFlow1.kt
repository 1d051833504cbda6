/*
 * Yields the category screen tabs: every ContentDirectoryCategoryScreenType entry when either the
 * caller's flag or the remote boolean is on, otherwise an empty list.
 */
package org.valnoria.ldssa.ux.content.directory.category

import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.ux.content.ContentDirectoryCategoryScreenType

private class GetContentDirectoryCategoryChildUiStateUseCaseInvokeTabTitlesFlow1(
    private val remoteConfig: RemoteConfig,
) : (Boolean) -> List<ContentDirectoryCategoryScreenType> {
    override operator fun invoke(enableTopicCategories: Boolean): List<ContentDirectoryCategoryScreenType> {
        // The argument is checked first, so remote config is consulted only when it is false.
        return if (enableTopicCategories || remoteConfig.getBoolean("enableTopicCategories")) {
            ContentDirectoryCategoryScreenType.entries
        } else {
            listOf()
        }
    }
}
