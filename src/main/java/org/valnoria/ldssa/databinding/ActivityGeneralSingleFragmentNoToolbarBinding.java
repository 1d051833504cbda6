/*
 * Binds the no-toolbar single-fragment layout, whose LinearLayout root holds one FrameLayout found
 * under the fragment_pos1 ID. Both inflate overloads pass the root to bind, which throws a
 * NullPointerException naming the ID if that view is absent.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class ActivityGeneralSingleFragmentNoToolbarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout fragmentPos1;

  private ActivityGeneralSingleFragmentNoToolbarBinding(LinearLayout rootView,
      FrameLayout fragmentPos1) {
    this.rootView = rootView;
    this.fragmentPos1 = fragmentPos1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityGeneralSingleFragmentNoToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGeneralSingleFragmentNoToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the view to parent only when asked, so bind gets the
    // LinearLayout root itself; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_general_single_fragment_no_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGeneralSingleFragmentNoToolbarBinding bind(View rootView) {
    int id = R.id.fragment_pos1;
    FrameLayout fragmentPos1 = rootView.findViewById(id);
    // With only one required view, the check sits inline and no labeled block is needed; the
    // message carries the resource name from getResourceName.
    if (fragmentPos1 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout or the cast throws ClassCastException.
    return new ActivityGeneralSingleFragmentNoToolbarBinding((LinearLayout) rootView, fragmentPos1);
  }
}
