package org.valnoria.ldssa

/**
 * Pairs a switching provider with the integer key it was created for.
 */
class `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(
  provider: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`,
  classId: Int
) {
  /**
   * Fixed at construction and exposed as a plain field, with no getter.
   */
  @JvmField val `$r8$classId`: Int = classId
  @JvmField val `this$0`: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider` = provider
}
