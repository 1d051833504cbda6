package org.valnoria.ldssa.ui.fragment;

import org.valnoria.ldssa.model.repository.ScreensRepository;

/**
 * Fills the injected field of a BaseFragment for its subclasses' members injectors, which assign
 * the base's field first and then their own.
 */
public final class BaseFragment_MembersInjector {
  private BaseFragment_MembersInjector() {
  }

  public static void injectScreensRepository(BaseFragment instance,
      ScreensRepository screensRepository) {
    instance.screensRepository = screensRepository;
  }
}
