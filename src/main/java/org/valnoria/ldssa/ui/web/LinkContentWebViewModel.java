/*
 * Abstract view model subclass that adds no members of its own.
 */
package org.valnoria.ldssa.ui.web;

import androidx.lifecycle.ViewModel;

public abstract class LinkContentWebViewModel extends ViewModel {
}
