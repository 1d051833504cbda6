/*
 * Holds two composable lambdas for the web content item: the navigation bar body and the
 * INSTANCE$1 singleton.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.compose.runtime.internal.ComposableLambdaImpl

val `lambda-1277297906` = ComposableLambdaImpl(-1277297906, false, ContentItemWebNavigationBarLambda())

val `lambda1912640341` = ComposableLambdaImpl(1912640341, false, `ContentItemWebViewModel$tagButtonInfoFlow$1`.`INSTANCE$1`)
