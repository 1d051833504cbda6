/*
 * Hilt's component managers reach these builders through the singleton component. Each builder
 * keeps the parent component implementations passed to its constructor, and each setter returns
 * the builder so calls can chain. Only the view-model builder hands its input, the
 * SavedStateHandle, on to the component it builds. The others check their input and then pass only
 * the parent implementations. The view and service builders both take just the singleton
 * implementation.
 */
package org.valnoria.ldssa

import android.app.Activity
import android.app.Service
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.internal.Preconditions

/*
 * The builders through which Hilt's component managers create the subcomponents of the singleton
 * component: each takes the instance its component is built for and checks, as Dagger does, that
 * it was given before build().
 */
/**
 * Dagger's Preconditions.checkBuilderRequirement, which Kotlin cannot call with a field that is
 * still unset (its parameter is non-null): fails when the builder was not given its input.
 */
private fun <T : Any> checkBuilderRequirement(requirement: T?, clazz: Class<T>) {
  // checkNotNull throws IllegalStateException naming the class. For example, building an activity
  // component with no activity fails with "android.app.Activity must be set".
  checkNotNull(requirement) { "${clazz.canonicalName} must be set" }
}


/**
 * The retained component is built from the singleton alone; build() requires the
 * SavedStateHandleHolder but does not pass it on.
 */
class `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCBuilder`(
    private val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
) : ActivityRetainedComponentBuilder {
  private var savedStateHandleHolder: SavedStateHandleHolder? = null

  override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedComponentBuilder {
    // Preconditions.checkNotNull throws NullPointerException on null, so a setter can never clear
    // an input; calling it again replaces the value.
    this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder)
    return this
  }

  /**
   * Calling build() before savedStateHandleHolder() throws, and each call to build() creates a
   * separate component.
   */
  override fun build(): ActivityRetainedComponent {
    checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder::class.java)
    return `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`(singletonCImpl)
  }
}

/**
 * Activity components are built with both the singleton and the retained implementations.
 */
class `DaggerApp_HiltComponents_SingletonC$ActivityCBuilder`(
    private val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
    private val activityRetainedCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`,
) : ActivityComponentBuilder {
  private var activity: Activity? = null

  override fun activity(activity: Activity): ActivityComponentBuilder {
    this.activity = Preconditions.checkNotNull(activity)
    return this
  }

  override fun build(): ActivityComponent {
    checkBuilderRequirement(activity, Activity::class.java)
    return `DaggerApp_HiltComponents_SingletonC$ActivityCImpl`(singletonCImpl, activityRetainedCImpl)
  }
}

/**
 * Both inputs are required, but only the SavedStateHandle goes into the component; after the
 * check, the lifecycle stays with the builder alone.
 */
class `DaggerApp_HiltComponents_SingletonC$ViewModelCBuilder`(
    private val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
    private val activityRetainedCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`,
) : ViewModelComponentBuilder {
  private var savedStateHandle: SavedStateHandle? = null
  private var viewModelLifecycle: ViewModelLifecycle? = null

  override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
    this.savedStateHandle = Preconditions.checkNotNull(handle)
    return this
  }

  override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
    this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle)
    return this
  }

  override fun build(): ViewModelComponent {
    checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
    checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
    // The !! cannot fail here, because the check above has already thrown if the handle was
    // missing.
    return `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl`(singletonCImpl, activityRetainedCImpl, savedStateHandle!!)
  }
}

/**
 * Fragment components are built from all three enclosing implementations: singleton, retained and
 * activity.
 */
class `DaggerApp_HiltComponents_SingletonC$FragmentCBuilder`(
    private val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
    private val activityRetainedCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`,
    private val activityCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityCImpl`,
) : FragmentComponentBuilder {
  private var fragment: Fragment? = null

  override fun fragment(fragment: Fragment): FragmentComponentBuilder {
    this.fragment = Preconditions.checkNotNull(fragment)
    return this
  }

  override fun build(): FragmentComponent {
    checkBuilderRequirement(fragment, Fragment::class.java)
    return `DaggerApp_HiltComponents_SingletonC$FragmentCImpl`(singletonCImpl, activityRetainedCImpl, activityCImpl)
  }
}

/**
 * The view and service components hold only the singleton component (R8 made them one class).
 */
class `DaggerApp_HiltComponents_SingletonC$ViewCBuilder`(
    private val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
) : ViewComponentBuilder {
  private var view: View? = null

  override fun view(view: View): ViewComponentBuilder {
    this.view = Preconditions.checkNotNull(view)
    return this
  }

  override fun build(): ViewComponent {
    checkBuilderRequirement(view, View::class.java)
    return `DaggerApp_HiltComponents_SingletonC$ViewCImpl`(singletonCImpl)
  }
}

class `DaggerApp_HiltComponents_SingletonC$ServiceCBuilder`(
    private val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
) : ServiceComponentBuilder {
  private var service: Service? = null

  override fun service(service: Service): ServiceComponentBuilder {
    this.service = Preconditions.checkNotNull(service)
    return this
  }

  override fun build(): ServiceComponent {
    checkBuilderRequirement(service, Service::class.java)
    return `DaggerApp_HiltComponents_SingletonC$ViewCImpl`(singletonCImpl)
  }
}
