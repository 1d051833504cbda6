/*
 * Defines four composable lambdas, each wrapping a different singleton from
 * ContentItemWebViewModel$tagButtonInfoFlow$1 under its own key. As top-level values they are
 * created once and shared by every caller.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.compose.runtime.internal.ComposableLambdaImpl

val `lambda-289735381` = ComposableLambdaImpl(-289735381, false, `ContentItemWebViewModel$tagButtonInfoFlow$1`.`INSTANCE$3`)

val `lambda1752362515` = ComposableLambdaImpl(1752362515, false, `ContentItemWebViewModel$tagButtonInfoFlow$1`.`INSTANCE$5`)

val `lambda10186108` = ComposableLambdaImpl(10186108, false, `ContentItemWebViewModel$tagButtonInfoFlow$1`.`INSTANCE$4`)

val `lambda-107450661` = ComposableLambdaImpl(-107450661, false, `ContentItemWebViewModel$tagButtonInfoFlow$1`.`INSTANCE$2`)
