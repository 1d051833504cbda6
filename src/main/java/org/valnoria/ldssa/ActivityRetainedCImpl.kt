/*
 * Supplies the activity-retained level of the injection graph. It holds the singleton component,
 * lazily creates one shared retained lifecycle, and creates activity-component builders that link
 * back to both components.
 */
package org.valnoria.ldssa

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.internal.DoubleCheck
import dagger.internal.Provider

import com.google.firebase.perf.config.ConfigResolver
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.firebase.perf.session.SessionManager

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl

import dagger.internal.Preconditions.checkNotNullFromProvides

class `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`(val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`) :
  `App_HiltComponents$ActivityRetainedC`() {
  val activityRetainedCImpl : `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl` = this

  /**
   * This is wrapped in DoubleCheck, so the first get() runs SwitchingProvider and every later call
   * returns that same instance for the lifetime of this component.
   */
  val provideActivityRetainedLifecycleProvider : Provider<Any>

  init {
    // SwitchingProvider() takes the default classId 0, which yields a RetainedLifecycleImpl.
    this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider<Any>(SwitchingProvider())
  }

  /**
   * The cast holds because id 0 produces a RetainedLifecycleImpl.
   */
  override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
    provideActivityRetainedLifecycleProvider.get() as ActivityRetainedLifecycle

  /**
   * Each call makes a new builder that receives both the singleton component and this component as
   * parents.
   */
  override fun activityComponentBuilder(): ActivityComponentBuilder =
    `DaggerApp_HiltComponents_SingletonC$ActivityCBuilder`(singletonCImpl, this)

  // classId selects which binding this provider supplies
  class SwitchingProvider(
    val classId: Int = 0
  ) : Provider<Any> {
    override fun `get`(): Any {
      // Ids 1 to 3 return library singletons through their getInstance(). Any id other than 0, 1
      // or 2 falls through to SessionManager. checkNotNullFromProvides throws if getInstance
      // returns null.
      when(classId) {
        0 -> return RetainedLifecycleImpl()
        1 -> {
          val instance = ConfigResolver.getInstance()
          checkNotNullFromProvides(instance)
          return instance
        }
        2 -> {
          val instance = RemoteConfigManager.getInstance()
          checkNotNullFromProvides(instance)
          return instance
        }
        else -> {
          val instance = SessionManager.getInstance()
          checkNotNullFromProvides(instance)
          return instance
        }
      }
    }
  }
}
