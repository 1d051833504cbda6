package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.model.SelectableItem;

/**
 * Binding for the conference_speaker_item layout. Subclasses hold the selection item and refresh
 * the root's background from it.
 */
public abstract class ConferenceSpeakerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverArtImageView;

  /**
   * Set only through setSpeakerSelectionItem, so the change is flagged and a rebind is requested.
   * It may be null.
   */
  @Bindable
  protected SelectableItem mSpeakerSelectionItem;

  protected ConferenceSpeakerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverArtImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverArtImageView = coverArtImageView;
  }

  /**
   * Implementations must mark the binding dirty and request a rebind, because storing the field
   * alone leaves the view unchanged.
   */
  public abstract void setSpeakerSelectionItem(@Nullable SelectableItem speakerSelectionItem);

  @Nullable
  public SelectableItem getSpeakerSelectionItem() {
    return mSpeakerSelectionItem;
  }

  @NonNull
  public static ConferenceSpeakerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set with DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives
   * <a href="http://d.android.com/reference/android/databinding/DataBindingComponent.html">DataBindingComponent</a>
   * as a parameter instead of using the default component.
   * <p>
   * Prefer to use {@link #inflate(LayoutInflater, ViewGroup, boolean)} unless you have set a
   * custom Data Binding Component.
   */
  @Deprecated
  @NonNull
  public static ConferenceSpeakerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root. Otherwise
    // root only supplies layout params.
    return ViewDataBinding.<ConferenceSpeakerItemBinding>inflateInternal(inflater, R.layout.conference_speaker_item, root, attachToRoot, component);
  }

  @NonNull
  public static ConferenceSpeakerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives
   * <a href="http://d.android.com/reference/android/databinding/DataBindingComponent.html">DataBindingComponent</a>
   * as a parameter instead of using the default component.
   * <p>
   * Prefer to use {@link #inflate(LayoutInflater)} unless you have set a
   * custom Data Binding Component.
   */
  @Deprecated
  @NonNull
  public static ConferenceSpeakerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<ConferenceSpeakerItemBinding>inflateInternal(inflater, R.layout.conference_speaker_item, null, false, component);
  }

  @NonNull
  public static ConferenceSpeakerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives
   * <a href="http://d.android.com/reference/android/databinding/DataBindingComponent.html">DataBindingComponent</a>
   * as a parameter instead of using the default component.
   * <p>
   * Prefer to use {@link #bind(View)} unless you have set a
   * custom Data Binding Component.
   */
  @Deprecated
  @NonNull
  public static ConferenceSpeakerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a conference_speaker_item layout, or the cast fails.
    return (ConferenceSpeakerItemBinding)bind(component, view, R.layout.conference_speaker_item);
  }
}
