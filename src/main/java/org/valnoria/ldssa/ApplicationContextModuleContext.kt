package org.valnoria.ldssa

import android.content.Context
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

/** The application context that the component's [ApplicationContextModule] holds. */
val ApplicationContextModule.context: Context
  get() = ApplicationContextModule_ProvideContextFactory.provideContext(this)
