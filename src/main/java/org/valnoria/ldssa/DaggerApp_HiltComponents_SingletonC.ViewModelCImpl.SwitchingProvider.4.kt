package org.valnoria.ldssa

/**
 * Keeps the switching provider it was built from, exposed as a plain field.
 */
class `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$4`(
  @JvmField val provider: `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<*>
)
