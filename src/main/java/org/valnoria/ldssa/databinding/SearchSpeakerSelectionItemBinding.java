/*
 * Declares the typed view references and bindable variables for the search_speaker_selection_item
 * layout, plus static entry points that build a binding from a LayoutInflater or from an already
 * inflated view. The overloads without a component fetch DataBindingUtil's default component and
 * forward to the deprecated overloads that take one. Those overloads hand the layout id to
 * ViewDataBinding, which produces the concrete binding. The variable setters are abstract, so the
 * subclass decides which changes mark views for rebinding, while the getters here return the
 * protected fields the subclass writes.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.model.SelectableItem;
import org.valnoria.ldssa.model.db.catalog.speaker.SearchSpeakerItem;
import org.valnoria.ldssa.ux.search.fragments.conference.ConferenceSearchViewModel;

public abstract class SearchSpeakerSelectionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverArtImageView;

  @NonNull
  public final FrameLayout speakerCollectionItemLayout;

  @NonNull
  public final TextView speakerSelectionItemCount;

  /**
   * The subclass reads its selected flag during a rebind to choose the frame's background.
   */
  @Bindable
  protected SelectableItem mSpeakerSelectableItem;

  /**
   * The subclass takes the count text and the cover image's content description from this item.
   */
  @Bindable
  protected SearchSpeakerItem mSearchSpeakerItem;

  @Bindable
  protected ConferenceSearchViewModel mViewModel;

  /**
   * The subclass resolves the three views from the inflated layout and passes 0 for
   * _localFieldCount, so no observable fields are watched.
   */
  protected SearchSpeakerSelectionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView coverArtImageView, FrameLayout speakerCollectionItemLayout,
      TextView speakerSelectionItemCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverArtImageView = coverArtImageView;
    this.speakerCollectionItemLayout = speakerCollectionItemLayout;
    this.speakerSelectionItemCount = speakerSelectionItemCount;
  }

  /**
   * The subclass's version stores the value, marks it dirty and requests a rebind, so the
   * background can change.
   */
  public abstract void setSpeakerSelectableItem(@Nullable SelectableItem speakerSelectableItem);

  @Nullable
  public SelectableItem getSpeakerSelectableItem() {
    return mSpeakerSelectableItem;
  }

  public abstract void setSearchSpeakerItem(@Nullable SearchSpeakerItem searchSpeakerItem);

  @Nullable
  public SearchSpeakerItem getSearchSpeakerItem() {
    return mSearchSpeakerItem;
  }

  public abstract void setViewModel(@Nullable ConferenceSearchViewModel viewModel);

  @Nullable
  public ConferenceSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchSpeakerSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSpeakerSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates search_speaker_selection_item through ViewDataBinding and casts the result to this
    // type; the component is made available to binding adapters that need one.
    return ViewDataBinding.<SearchSpeakerSelectionItemBinding>inflateInternal(inflater, R.layout.search_speaker_selection_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchSpeakerSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSpeakerSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent, so the root's layout params are not resolved
    // against a container and the view is left detached.
    return ViewDataBinding.<SearchSpeakerSelectionItemBinding>inflateInternal(inflater, R.layout.search_speaker_selection_item, null, false, component);
  }

  public static SearchSpeakerSelectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchSpeakerSelectionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from search_speaker_selection_item for the cast to this type to hold.
    return (SearchSpeakerSelectionItemBinding)bind(component, view, R.layout.search_speaker_selection_item);
  }
}
