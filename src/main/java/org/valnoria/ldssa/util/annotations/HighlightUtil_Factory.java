/*
 * Builds HighlightUtil objects for Dagger from two providers, one for Prefs and one for
 * ContentParagraphUtil. get resolves both and passes them to newInstance, the only place the
 * HighlightUtil constructor is called.
 */
package org.valnoria.ldssa.util.annotations;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.util.ContentParagraphUtil;

public final class HighlightUtil_Factory implements Factory<HighlightUtil> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<ContentParagraphUtil> contentParagraphUtilProvider;

  public HighlightUtil_Factory(Provider<Prefs> prefsProvider,
      Provider<ContentParagraphUtil> contentParagraphUtilProvider) {
    this.prefsProvider = prefsProvider;
    this.contentParagraphUtilProvider = contentParagraphUtilProvider;
  }

  @Override
  public HighlightUtil get() {
    // Each call resolves both providers again and returns a new HighlightUtil, passing Prefs first
    // as the constructor expects.
    return newInstance(prefsProvider.get(), contentParagraphUtilProvider.get());
  }

  public static HighlightUtil_Factory create(Provider<Prefs> prefsProvider,
      Provider<ContentParagraphUtil> contentParagraphUtilProvider) {
    return new HighlightUtil_Factory(prefsProvider, contentParagraphUtilProvider);
  }

  public static HighlightUtil newInstance(Prefs prefs,
      ContentParagraphUtil contentParagraphUtil) {
    return new HighlightUtil(prefs, contentParagraphUtil);
  }
}
