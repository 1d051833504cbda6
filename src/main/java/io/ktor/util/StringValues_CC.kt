package io.ktor.util

import androidx.compose.runtime.Composer
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import dagger.internal.SingleCheck
import org.slf4j.`Logger$_CC`
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`

/**
 * Statics that R8 merged into one holder. The singleton component creates its providers through
 * [m] (scoped bindings: one instance, built on first use) and [m$1] (assisted factories);
 * compiled composables read their string resources through the five-argument [m].
 */
object `StringValues$_CC` {
  @JvmStatic
  fun m(singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`, id: Int): Provider<Any> =
      DoubleCheck.provider<Any>(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl, id))

  @JvmStatic
  fun `m$1`(singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`, id: Int): Provider<Any> =
      SingleCheck.provider(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl, id))

  /**
   * The string resource [resId], read inside the replace group [key]: starts the group on
   * [composer], reads the text through [textComposer] and ends the group there (a node group when
   * [isNode]). The read is compose's stringResource, reached from Java (see Logger$_CC).
   */
  @JvmStatic
  fun m(composer: Composer, key: Int, resId: Int, textComposer: Composer, isNode: Boolean): String =
      `Logger$_CC`.m(composer, key, resId, textComposer, isNode)
}

/** The name some compiled lambdas use for the same holder. */
typealias StringValues_CC = `StringValues$_CC`
