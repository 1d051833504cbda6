package org.valnoria.ldssa;

/**
 * Ids of the bindable properties of the app's data binding layouts. _all stands for every property
 * at once, as in notifyPropertyChanged(BR._all).
 */
public class BR {
  public static final int _all = 0;
}
