/*
 * Fills the viewModelFactoryFactory field of an existing AnnotationDevInfoActivity through field
 * injection. injectMembers takes one SavedStateViewModelFactory.Factory from its provider and
 * assigns it via injectViewModelFactoryFactory. That method can also be called directly with a
 * chosen value.
 */
package org.valnoria.ldssa.ux.about.annotationdevinfo;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnnotationDevInfoActivity_MembersInjector implements MembersInjector<AnnotationDevInfoActivity> {
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  public AnnotationDevInfoActivity_MembersInjector(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
  }

  public static MembersInjector<AnnotationDevInfoActivity> create(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    return new AnnotationDevInfoActivity_MembersInjector(viewModelFactoryFactoryProvider);
  }

  @Override
  public void injectMembers(AnnotationDevInfoActivity instance) {
    // A read of viewModelFactoryFactory before this runs sees whatever the field held before
    // injection. Calling this again replaces the field with the provider's current value.
    injectViewModelFactoryFactory(instance, viewModelFactoryFactoryProvider.get());
  }

  public static void injectViewModelFactoryFactory(AnnotationDevInfoActivity instance,
      SavedStateViewModelFactory.Factory viewModelFactoryFactory) {
    instance.viewModelFactoryFactory = viewModelFactoryFactory;
  }
}
