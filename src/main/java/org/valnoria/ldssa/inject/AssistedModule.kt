/*
 * Empty Dagger module that pulls in ViewModelInject_AssistedModule through its includes list.
 */
package org.valnoria.ldssa.inject

import dagger.Module

@Module(includes = [ViewModelInject_AssistedModule::class])
abstract class AssistedModule
