package org.valnoria.ldssa.ux.content.item.sidebar.uricontent

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * Class ids select the body: 1 is the close icon, 0 back, and 3 the preview.
 */
val `lambda-1279068399` = ComposableLambdaImpl(-1279068399, SidebarUriContentLambda(1), false)

val `lambda1127063912` = ComposableLambdaImpl(1127063912, SidebarUriContentLambda(0), false)

val `lambda1145462177` = ComposableLambdaImpl(1145462177, SidebarUriContentLambda(3), false)
