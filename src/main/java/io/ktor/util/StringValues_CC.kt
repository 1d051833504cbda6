package io.ktor.util

import dagger.internal.DoubleCheck
import dagger.internal.Provider
import dagger.internal.SingleCheck
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`

/**
 * Statics that R8 merged into one holder. The singleton component creates its providers through
 * [m] (scoped bindings: one instance, built on first use) and [m$1] (assisted factories).
 */
object `StringValues$_CC` {
  @JvmStatic
  fun m(singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`, id: Int): Provider<Any> =
      DoubleCheck.provider(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl, id))

  @JvmStatic
  fun `m$1`(singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`, id: Int): Provider<Any> =
      SingleCheck.provider(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl, id))
}
