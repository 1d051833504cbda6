/*
 * Dagger module that includes generated assisted-injection modules for fragments, workers and view
 * models, and binds FragmentInjectionFactory as the FragmentFactory.
 */
package org.valnoria.ldssa.inject

import androidx.fragment.app.FragmentFactory
import com.vikingsen.inject.fragment.FragmentInjectionFactory
import dagger.Binds
import dagger.Module

@Module(includes = [FragmentInject_AssistModule::class, WorkerInject_AssistModule::class, ViewModelInject_AssistModule::class])
abstract class AssistModule {

    @Binds
    abstract fun bindFragmentFactory(fragmentInjectionFactory: FragmentInjectionFactory): FragmentFactory
}
