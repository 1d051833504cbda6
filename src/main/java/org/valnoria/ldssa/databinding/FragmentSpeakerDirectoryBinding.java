/*
 * Declares the data-binding holder for the speaker directory layout: three views plus a bindable
 * view model. The class is abstract. Its static inflate and bind methods go through
 * ViewDataBinding with this layout's id, and the library returns the concrete subclass that
 * implements setViewModel. Overloads without a component argument pass DataBindingUtil's default
 * component; the deprecated ones take it explicitly.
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

import org.valnoria.ldssa.R;
import org.valnoria.mobile.ui.recyclerview.AutoFitRecyclerView;
import org.valnoria.ldssa.ux.catalog.conference.speakerdirectory.SpeakerDirectoryViewModel;
import org.valnoria.mobile.ui.widget.EmptyStateIndicator;
import org.valnoria.mobile.ui.widget.input.ListFilterEditText;

public abstract class FragmentSpeakerDirectoryBinding extends ViewDataBinding {
  @NonNull
  public final EmptyStateIndicator emptyStateIndicator;

  @NonNull
  public final AutoFitRecyclerView speakerRecyclerView;

  @NonNull
  public final ListFilterEditText speakersListFilterEditText;

  @Bindable
  protected SpeakerDirectoryViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected FragmentSpeakerDirectoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyStateIndicator emptyStateIndicator, AutoFitRecyclerView speakerRecyclerView,
      ListFilterEditText speakersListFilterEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateIndicator = emptyStateIndicator;
    this.speakerRecyclerView = speakerRecyclerView;
    this.speakersListFilterEditText = speakersListFilterEditText;
  }

  public abstract void setViewModel(@Nullable SpeakerDirectoryViewModel viewModel);

  @Nullable
  public SpeakerDirectoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSpeakerDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpeakerDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and returns the binding registered for this layout id; root
    // and attachToRoot carry their LayoutInflater meaning.
    return ViewDataBinding.<FragmentSpeakerDirectoryBinding>inflateInternal(inflater, R.layout.fragment_speaker_directory, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpeakerDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpeakerDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSpeakerDirectoryBinding>inflateInternal(inflater, R.layout.fragment_speaker_directory, null, false, component);
  }

  public static FragmentSpeakerDirectoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpeakerDirectoryBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of this layout, because the binding class is chosen by the
    // layout id.
    return (FragmentSpeakerDirectoryBinding)bind(component, view, R.layout.fragment_speaker_directory);
  }
}
