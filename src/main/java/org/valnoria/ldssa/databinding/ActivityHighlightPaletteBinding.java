/*
 * Holds the data binding for the highlight palette layout: final fields for the named color
 * indicators, five recent-style indicators, fill, underline and clear selectors, a dim toolbar
 * binding and a separator, plus a bindable HighlightPaletteViewModel. The class is abstract, and
 * setViewModel is left to a subclass. Bindings are created through ViewDataBinding.inflateInternal
 * or the inherited bind with this layout's ID. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take the component as
 * Object. The views come in already resolved through the constructor, so this class does no
 * lookups itself.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.ui.widget.HighlightColorIndicator;
import org.valnoria.ldssa.ui.widget.HighlightStyleIndicator;
import org.valnoria.ldssa.ui.widget.IndicatorImageSelection;
import org.valnoria.ldssa.ux.annotations.highlight.palette.HighlightPaletteViewModel;

public abstract class ActivityHighlightPaletteBinding extends ViewDataBinding {
  @Bindable
  protected HighlightPaletteViewModel mViewModel;

  public final HighlightColorIndicator blueColorIndicator;

  public final HighlightColorIndicator brownColorIndicator;

  public final IndicatorImageSelection clearIndicator;

  public final HighlightColorIndicator darkBlueColorIndicator;

  public final IndicatorImageSelection fillIndicator;

  public final HighlightColorIndicator grayColorIndicator;

  public final HighlightColorIndicator greenColorIndicator;

  /**
   * A nested ToolbarDimBinding rather than a raw view, so the toolbar's child views are reached
   * through it.
   */
  public final ToolbarDimBinding mainToolbar;

  public final HighlightColorIndicator orangeColorIndicator;

  public final HighlightColorIndicator pinkColorIndicator;

  public final HighlightColorIndicator purpleColorIndicator;

  /**
   * The five recent slots are HighlightStyleIndicator views, while the named color slots are
   * HighlightColorIndicator views.
   */
  public final HighlightStyleIndicator recent1ColorIndicator;

  public final HighlightStyleIndicator recent2ColorIndicator;

  public final HighlightStyleIndicator recent3ColorIndicator;

  public final HighlightStyleIndicator recent4ColorIndicator;

  public final HighlightStyleIndicator recent5ColorIndicator;

  public final View recentSeparatorView;

  public final HighlightColorIndicator redColorIndicator;

  public final TextView textView2;

  public final IndicatorImageSelection underlineIndicator;

  public final HighlightColorIndicator yellowColorIndicator;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The view
   * arguments arrive already resolved, so this constructor only stores them, with no null checks.
   */
  protected ActivityHighlightPaletteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HighlightColorIndicator blueColorIndicator, HighlightColorIndicator brownColorIndicator,
      IndicatorImageSelection clearIndicator, HighlightColorIndicator darkBlueColorIndicator,
      IndicatorImageSelection fillIndicator, HighlightColorIndicator grayColorIndicator,
      HighlightColorIndicator greenColorIndicator, ToolbarDimBinding mainToolbar,
      HighlightColorIndicator orangeColorIndicator, HighlightColorIndicator pinkColorIndicator,
      HighlightColorIndicator purpleColorIndicator,
      HighlightStyleIndicator recent1ColorIndicator,
      HighlightStyleIndicator recent2ColorIndicator,
      HighlightStyleIndicator recent3ColorIndicator,
      HighlightStyleIndicator recent4ColorIndicator,
      HighlightStyleIndicator recent5ColorIndicator, View recentSeparatorView,
      HighlightColorIndicator redColorIndicator, TextView textView2,
      IndicatorImageSelection underlineIndicator, HighlightColorIndicator yellowColorIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blueColorIndicator = blueColorIndicator;
    this.brownColorIndicator = brownColorIndicator;
    this.clearIndicator = clearIndicator;
    this.darkBlueColorIndicator = darkBlueColorIndicator;
    this.fillIndicator = fillIndicator;
    this.grayColorIndicator = grayColorIndicator;
    this.greenColorIndicator = greenColorIndicator;
    this.mainToolbar = mainToolbar;
    this.orangeColorIndicator = orangeColorIndicator;
    this.pinkColorIndicator = pinkColorIndicator;
    this.purpleColorIndicator = purpleColorIndicator;
    this.recent1ColorIndicator = recent1ColorIndicator;
    this.recent2ColorIndicator = recent2ColorIndicator;
    this.recent3ColorIndicator = recent3ColorIndicator;
    this.recent4ColorIndicator = recent4ColorIndicator;
    this.recent5ColorIndicator = recent5ColorIndicator;
    this.recentSeparatorView = recentSeparatorView;
    this.redColorIndicator = redColorIndicator;
    this.textView2 = textView2;
    this.underlineIndicator = underlineIndicator;
    this.yellowColorIndicator = yellowColorIndicator;
  }

  /**
   * Abstract: storing the model and updating the bound views is up to the subclass.
   */
  public abstract void setViewModel(@Nullable HighlightPaletteViewModel viewModel);

  @Nullable
  public HighlightPaletteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHighlightPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as calling the four-argument overload with DataBindingUtil.getDefaultComponent() as the
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityHighlightPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through to inflateInternal together with this layout's ID, so the
    // library decides how the view is attached and which binding implementation is returned.
    return ViewDataBinding.<ActivityHighlightPaletteBinding>inflateInternal(inflater, R.layout.activity_highlight_palette, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHighlightPaletteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by way of the two-argument overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityHighlightPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach mean inflation happens with no parent and the root stays
    // detached.
    return ViewDataBinding.<ActivityHighlightPaletteBinding>inflateInternal(inflater, R.layout.activity_highlight_palette, null, false, component);
  }

  @NonNull
  public static ActivityHighlightPaletteBinding bind(@NonNull View view) {
    // Binds an existing view using the library's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static ActivityHighlightPaletteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the inherited bind(Object, View, int) with this layout's ID and casts the result to
    // this type.
    return (ActivityHighlightPaletteBinding)bind(component, view, R.layout.activity_highlight_palette);
  }
}
