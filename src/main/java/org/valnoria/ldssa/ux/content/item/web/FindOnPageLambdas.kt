package org.valnoria.ldssa.ux.content.item.web

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * These wrap numbered singletons of the tagButtonInfoFlow holder, so each body is shared and built
 * once.
 */
val `lambda-289735381` = ComposableLambdaImpl(-289735381, `ContentItemWebViewModel$tagButtonInfoFlow$1`.`INSTANCE$3`, false)

val `lambda1752362515` = ComposableLambdaImpl(1752362515, `ContentItemWebViewModel$tagButtonInfoFlow$1`.`INSTANCE$5`, false)

val `lambda10186108` = ComposableLambdaImpl(10186108, `ContentItemWebViewModel$tagButtonInfoFlow$1`.`INSTANCE$4`, false)

val `lambda-107450661` = ComposableLambdaImpl(-107450661, `ContentItemWebViewModel$tagButtonInfoFlow$1`.`INSTANCE$2`, false)
