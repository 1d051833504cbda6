package org.valnoria.ldssa.databinding;

import android.graphics.Point;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.model.db.catalog.conferencedirectory.speaker.SpeakerDirectoryItem;

/**
 * This is the typed base for the speaker row of the older speaker directories. The speaker and the
 * size of its image are bindable, and their setters are supplied by the subclass.
 */
public abstract class ListItemSpeakerDirectoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView listItemSpeaker;

  @Bindable
  protected SpeakerDirectoryItem mListItem;

  @Bindable
  protected Point mCoverArtImageSize;

  protected ListItemSpeakerDirectoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView listItemSpeaker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItemSpeaker = listItemSpeaker;
  }

  public abstract void setListItem(@Nullable SpeakerDirectoryItem listItem);

  @Nullable
  public SpeakerDirectoryItem getListItem() {
    return mListItem;
  }

  public abstract void setCoverArtImageSize(@Nullable Point coverArtImageSize);

  @Nullable
  public Point getCoverArtImageSize() {
    return mCoverArtImageSize;
  }
}
