/*
 * Declares the data-binding type for a related-annotation row in the sidebar. It exposes a nested
 * AnnotationListItemBinding for an included annotation layout and a reference text view. It also
 * holds two bindable variables: an Annotation and the SideBarRelatedContentViewModel. Instances
 * are created through the static inflate and bind methods with
 * R.layout.list_item_related_annotations and either the default or a supplied binding component. A
 * concrete subclass implements the abstract setters, and the getters return the protected fields
 * as they stand, null until assigned.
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
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation;
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.SideBarRelatedContentViewModel;

public abstract class ListItemRelatedAnnotationsBinding extends ViewDataBinding {
  /**
   * Binding object for the included annotation layout, giving access to its views as one unit
   * rather than as separate fields here.
   */
  @NonNull
  public final AnnotationListItemBinding annotationLayoutBinding;

  @NonNull
  public final TextView referenceTextView;

  /**
   * Annotation shown by the row; null until assigned through the subclass's setter.
   */
  @Bindable
  protected Annotation mAnnotation;

  /**
   * View model for the sidebar's related content, held for the row's expressions; null until
   * assigned.
   */
  @Bindable
  protected SideBarRelatedContentViewModel mViewModel;

  protected ListItemRelatedAnnotationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AnnotationListItemBinding annotationLayoutBinding,
      TextView referenceTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.annotationLayoutBinding = annotationLayoutBinding;
    this.referenceTextView = referenceTextView;
  }

  /**
   * Implemented by the concrete subclass for this layout; the argument may be null.
   */
  public abstract void setAnnotation(@Nullable Annotation annotation);

  public abstract void setViewModel(@Nullable SideBarRelatedContentViewModel viewModel);

  @Nullable
  public Annotation getAnnotation() {
    return mAnnotation;
  }

  @Nullable
  public SideBarRelatedContentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemRelatedAnnotationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument overload inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRelatedAnnotationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemRelatedAnnotationsBinding>inflateInternal(inflater, R.layout.list_item_related_annotations, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemRelatedAnnotationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRelatedAnnotationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view.
    return ViewDataBinding.<ListItemRelatedAnnotationsBinding>inflateInternal(inflater, R.layout.list_item_related_annotations, null, false, component);
  }

  public static ListItemRelatedAnnotationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemRelatedAnnotationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches a binding to a view already inflated from list_item_related_annotations and casts
    // it to this type.
    return (ListItemRelatedAnnotationsBinding)bind(component, view, R.layout.list_item_related_annotations);
  }
}
