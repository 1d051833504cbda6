/*
 * Creates SpeakerCatalogSubdirectoryFragment instances through the FragmentInjectFactory
 * interface, so the fragment can take constructor arguments. The three Providers are stored when
 * this factory is injected and are resolved only inside create().
 */
package org.valnoria.ldssa.ux.catalog.conference.speakerdirectory;

import androidx.fragment.app.Fragment;

import com.vikingsen.inject.fragment.FragmentInjectFactory;
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.ui.menu.CatalogDirectoryMenu;

public final class SpeakerCatalogSubdirectoryFragment_InjectFactory implements FragmentInjectFactory {
    private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory;
    private final Provider<InternalIntents> internalIntents;
    private final Provider<CatalogDirectoryMenu> catalogDirectoryMenu;

    @Inject
    public SpeakerCatalogSubdirectoryFragment_InjectFactory(Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory, 
            Provider<InternalIntents> internalIntents, Provider<CatalogDirectoryMenu> catalogDirectoryMenu) {        this.viewModelFactoryFactory = viewModelFactoryFactory;
        this.internalIntents = internalIntents;
        this.catalogDirectoryMenu = catalogDirectoryMenu;
    }

    @Override
    public Fragment create() {
        // Every create() call resolves all three Providers again and returns a new fragment. The
        // arguments follow the fragment constructor's order: view model factory factory, intents,
        // then menu.
        return new SpeakerCatalogSubdirectoryFragment(
                viewModelFactoryFactory.get(), 
                internalIntents.get(), catalogDirectoryMenu.get());
    }
}
