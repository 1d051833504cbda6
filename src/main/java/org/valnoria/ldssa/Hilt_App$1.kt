package org.valnoria.ldssa

import android.content.Context
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.valnoria.ldssa.inject.AppModule
import org.valnoria.ldssa.model.webservice.ServiceModule

/**
 * One-field holder that R8 shares between several callers. For the application it is the supplier
 * of the singleton component: [get] builds the component around the application's context.
 */
class `Hilt_App$1`(@JvmField val owner: Any?) : ComponentSupplier {
  override fun get(): Any =
      `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`(AppModule(), ApplicationContextModule(owner as Context),
          AppModule(), AppModule(), AppModule(), ServiceModule, AppModule(), AppModule())
}
