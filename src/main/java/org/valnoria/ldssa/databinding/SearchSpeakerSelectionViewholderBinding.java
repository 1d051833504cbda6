/*
 * Exposes the RecyclerView of the search_speaker_selection_viewholder layout and a bindable
 * adapter variable, along with static factories that inflate the layout or bind an existing view.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * ones, which hand the layout id to ViewDataBinding. The adapter setter is abstract, and the
 * getter returns the field the subclass writes.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.ux.search.fragments.conference.SpeakerSelectionItemsAdapter;

public abstract class SearchSpeakerSelectionViewholderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView speakerSelectionRecyclerView;

  /**
   * The subclass stores this without marking anything dirty, so a rebind does not push it into the
   * RecyclerView.
   */
  @Bindable
  protected SpeakerSelectionItemsAdapter mAdapter;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable fields are watched.
   */
  protected SearchSpeakerSelectionViewholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView speakerSelectionRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.speakerSelectionRecyclerView = speakerSelectionRecyclerView;
  }

  public abstract void setAdapter(@Nullable SpeakerSelectionItemsAdapter adapter);

  @Nullable
  public SpeakerSelectionItemsAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static SearchSpeakerSelectionViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSpeakerSelectionViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through ViewDataBinding, forwarding attachToRoot, and casts the result to this
    // type.
    return ViewDataBinding.<SearchSpeakerSelectionViewholderBinding>inflateInternal(inflater, R.layout.search_speaker_selection_viewholder, root, attachToRoot, component);
  }

  @NonNull
  public static SearchSpeakerSelectionViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSpeakerSelectionViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not resolved against a container and the view
    // stays detached.
    return ViewDataBinding.<SearchSpeakerSelectionViewholderBinding>inflateInternal(inflater, R.layout.search_speaker_selection_viewholder, null, false, component);
  }

  public static SearchSpeakerSelectionViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchSpeakerSelectionViewholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from search_speaker_selection_viewholder for the cast to this type to
    // hold.
    return (SearchSpeakerSelectionViewholderBinding)bind(component, view, R.layout.search_speaker_selection_viewholder);
  }
}
