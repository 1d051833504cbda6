/*
 * Wraps three SidebarUriContentLambda cases as composable lambdas: close icon, back icon and list
 * item preview, each under its own key.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.uricontent

import androidx.compose.runtime.internal.ComposableLambdaImpl

val `lambda-1279068399` = ComposableLambdaImpl(-1279068399, false, SidebarUriContentLambda(1))

val `lambda1127063912` = ComposableLambdaImpl(1127063912, false, SidebarUriContentLambda(0))

val `lambda1145462177` = ComposableLambdaImpl(1145462177, false, SidebarUriContentLambda(3))
