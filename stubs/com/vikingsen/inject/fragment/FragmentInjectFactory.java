/*
 * Stand-in for com.vikingsen.inject:fragment-inject (not served by any registry here): the factory
 * interface that each generated <Fragment>_InjectFactory implements.
 */
package com.vikingsen.inject.fragment;

import androidx.fragment.app.Fragment;

public interface FragmentInjectFactory {
    Fragment create();
}
