/*
 * Declares the argument builders for the topic subdirectory route, setting each argument's type
 * and, where needed, its default value and whether null is allowed.
 */
package org.valnoria.ldssa.ux.content.directory.topicsubdirectory

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import org.valnoria.ldssa.ui.type.BrowserModeType

internal val contentTopicSubdirectoryLocaleArg: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
}

internal val contentTopicSubdirectoryItemIdArg: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
}

/**
 * The topic id falls back to -1 when absent, since a LongType argument cannot be nullable.
 */
internal val contentTopicSubdirectoryTopicIdArg: NavArgumentBuilder.() -> Unit = {
    type = NavType.LongType
    defaultValue = -1
}

internal val contentTopicSubdirectoryTopicNameArg: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = null
    nullable = true
}

/**
 * The nav collection id uses the same -1 fallback as the topic id.
 */
internal val contentTopicSubdirectoryNavCollectionIdArg: NavArgumentBuilder.() -> Unit = {
    type = NavType.LongType
    defaultValue = -1
}

/**
 * A missing browserModeType resolves to BrowserModeType.DEFAULT, which is also the default in
 * createRoute.
 */
internal val contentTopicSubdirectoryBrowserModeTypeArg: NavArgumentBuilder.() -> Unit = {
    type = NavType.EnumType(BrowserModeType::class.java)
    defaultValue = BrowserModeType.DEFAULT
}

internal val contentTopicSubdirectoryScreenTitleArg: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = true
    defaultValue = null
}

internal val contentTopicSubdirectoryScreenSubtitleArg: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = true
    defaultValue = null
}
