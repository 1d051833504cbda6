/*
 * Wraps the inflated welcome sign-in layout, whose root is a ScrollView, with direct references to
 * its card, two buttons, two text views and preview image. The inflate overloads build the layout
 * and hand the root to bind. bind finds each child by id once, then either returns the holder or
 * throws naming the first id it could not find. Callers reach the children through the public
 * final fields and the layout root through getRoot.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class FragmentWelcomeSigninBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cardViewLayout;

  @NonNull
  public final Button createAccountButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView previewImageView;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextView title;

  private FragmentWelcomeSigninBinding(@NonNull ScrollView rootView,
      @NonNull CardView cardViewLayout, @NonNull Button createAccountButton,
      @NonNull TextView message, @NonNull ImageView previewImageView,
      @NonNull Button signInButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardViewLayout = cardViewLayout;
    this.createAccountButton = createAccountButton;
    this.message = message;
    this.previewImageView = previewImageView;
    this.signInButton = signInButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeSigninBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the root take the parent's layout params,
    // while attaching is left to the attachToParent flag; that flag set to true needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_welcome_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeSigninBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first miss: if message is absent, the card and
    // create-account button were found, id holds R.id.message, and that name goes into the
    // exception.
    missingId: {
      id = R.id.cardViewLayout;
      CardView cardViewLayout = rootView.findViewById(id);
      if (cardViewLayout == null) {
        break missingId;
      }

      id = R.id.createAccountButton;
      Button createAccountButton = rootView.findViewById(id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.previewImageView;
      ImageView previewImageView = rootView.findViewById(id);
      if (previewImageView == null) {
        break missingId;
      }

      id = R.id.signInButton;
      Button signInButton = rootView.findViewById(id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ScrollView; any other root type fails here with
      // ClassCastException rather than the missing-view exception.
      return new FragmentWelcomeSigninBinding((ScrollView) rootView, cardViewLayout,
          createAccountButton, message, previewImageView, signInButton, title);
    }
    // getResourceName gives the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
