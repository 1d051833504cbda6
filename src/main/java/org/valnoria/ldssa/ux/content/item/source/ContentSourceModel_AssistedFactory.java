/*
 * Builds ContentSourceModel instances with no arguments for a view-model factory contract, so
 * there is nothing to store or resolve.
 */
package org.valnoria.ldssa.ux.content.item.source;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;

public final class ContentSourceModel_AssistedFactory implements ViewModelBasicFactory<ContentSourceModel> {
  @Inject
  public ContentSourceModel_AssistedFactory() {
  }

  @Override
  public ContentSourceModel create() {
    return new ContentSourceModel();
  }
}
