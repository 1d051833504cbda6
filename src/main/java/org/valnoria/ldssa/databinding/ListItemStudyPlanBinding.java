/*
 * Base binding for one list_item_study_plan card, holding eight child views as public final
 * fields. All static inflate and bind overloads go through ViewDataBinding with the
 * list_item_study_plan layout id; those without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass does the view lookup and passes the views to
 * the protected constructor.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.ui.widget.CircularProgressView;

/**
 * One study plan card: cover image, title, subtitle, progress, reminder indicator and menu. The layout
 * declares no variables; the subclass only maps the views.
 */
public abstract class ListItemStudyPlanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageButton menuView;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final ImageView reminderBackgroundView;

  @NonNull
  public final ImageView reminderIconView;

  @NonNull
  public final CardView studyPlanCard;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The views come in alphabetical field order. Three are ImageViews and two are TextViews, so a
   * view passed in the wrong slot still compiles and shows up only as the wrong view being
   * updated, for example subtitle text landing in titleTextView.
   */
  protected ListItemStudyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      ImageButton menuView,
      CircularProgressView progressView,
      ImageView reminderBackgroundView,
      ImageView reminderIconView,
      CardView studyPlanCard,
      TextView subtitleTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.menuView = menuView;
    this.progressView = progressView;
    this.reminderBackgroundView = reminderBackgroundView;
    this.reminderIconView = reminderIconView;
    this.studyPlanCard = studyPlanCard;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ListItemStudyPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies the layout params; with attachToRoot true the inflated card is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemStudyPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemStudyPlanBinding>inflateInternal(inflater, R.layout.list_item_study_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the card stays detached until the caller adds it.
    return ViewDataBinding.<ListItemStudyPlanBinding>inflateInternal(inflater, R.layout.list_item_study_plan, null, false, component);
  }

  public static ListItemStudyPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemStudyPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts what the base bind returns for this layout id; view must be the root of a card
    // inflated from list_item_study_plan.
    return (ListItemStudyPlanBinding)bind(component, view, R.layout.list_item_study_plan);
  }
}
