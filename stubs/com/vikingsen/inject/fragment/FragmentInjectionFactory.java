/*
 * Stand-in for com.vikingsen.inject:fragment-inject (not served by any registry here): a
 * FragmentFactory that builds fragments through the injected factories bound by class, and falls
 * back to the default no-argument construction for every other fragment.
 */
package com.vikingsen.inject.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FragmentInjectionFactory extends FragmentFactory {
    private final Map<Class<?>, Provider<FragmentInjectFactory>> factories;

    @Inject
    public FragmentInjectionFactory(Map<Class<?>, Provider<FragmentInjectFactory>> factories) {
        this.factories = factories;
    }

    @NonNull
    @Override
    public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
        Class<?> fragmentClass = loadFragmentClass(classLoader, className);
        Provider<FragmentInjectFactory> provider = factories.get(fragmentClass);
        if (provider != null) {
            return provider.get().create();
        }
        return super.instantiate(classLoader, className);
    }
}
