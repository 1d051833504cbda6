/*
 * Holds the views of the pin_activity layout: buttons zero through nine, the delete, enter and
 * sign-out buttons, four text views and the keypad's constraint layout. inflate builds the layout
 * without attaching it, adds it to the parent only when asked, and passes the root to bind. bind
 * looks each view up with findViewById in a fixed order and throws on the first one that is
 * absent; otherwise it returns a binding whose fields are all non-null. The root is kept private
 * and reached through getRoot.
 */
package org.valnoria.ldsaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import org.valnoria.ldsaccount.R;

/**
 * Binds pin_activity: the pin keypad of PinActivity. All children are required, and the root must
 * be a LinearLayout.
 */
public final class PinActivityBinding implements ViewBinding {
    /**
     * Each view field is final and set once by the constructor from bind's lookups, so it stays
     * non-null for the binding's lifetime.
     */
    public final MaterialButton deleteButton;
    public final MaterialButton eightButton;
    public final MaterialButton enterButton;
    public final MaterialButton fiveButton;
    public final MaterialButton fourButton;
    public final TextView lockTimerTextView;
    public final MaterialButton nineButton;
    public final MaterialButton oneButton;
    public final ConstraintLayout pinConstraintLayout;
    public final TextView pinHintTextView;
    public final TextView pinStatusTextView;
    public final TextView pinTextView;
    public final MaterialButton sevenButton;
    public final MaterialButton signOutButton;
    public final MaterialButton sixButton;
    public final MaterialButton threeButton;
    public final MaterialButton twoButton;
    public final MaterialButton zeroButton;
    /**
     * Private, unlike the view fields; callers reach the root only through getRoot.
     */
    private final LinearLayout rootView;

    /**
     * Most arguments share the type MaterialButton, so a swapped pair would still compile; the
     * order here must stay aligned with the constructor call at the end of bind, which lists the
     * views in the same alphabetical order.
     */
    private PinActivityBinding(LinearLayout rootView, MaterialButton deleteButton, MaterialButton eightButton, MaterialButton enterButton, MaterialButton fiveButton, MaterialButton fourButton, TextView lockTimerTextView, MaterialButton nineButton, MaterialButton oneButton, ConstraintLayout pinConstraintLayout, TextView pinHintTextView, TextView pinStatusTextView, TextView pinTextView, MaterialButton sevenButton, MaterialButton signOutButton, MaterialButton sixButton, MaterialButton threeButton, MaterialButton twoButton, MaterialButton zeroButton) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.eightButton = eightButton;
        this.enterButton = enterButton;
        this.fiveButton = fiveButton;
        this.fourButton = fourButton;
        this.lockTimerTextView = lockTimerTextView;
        this.nineButton = nineButton;
        this.oneButton = oneButton;
        this.pinConstraintLayout = pinConstraintLayout;
        this.pinHintTextView = pinHintTextView;
        this.pinStatusTextView = pinStatusTextView;
        this.pinTextView = pinTextView;
        this.sevenButton = sevenButton;
        this.signOutButton = signOutButton;
        this.sixButton = sixButton;
        this.threeButton = threeButton;
        this.twoButton = twoButton;
        this.zeroButton = zeroButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * A shortcut with no parent and without attaching; the root then gets no layout params from a
     * parent.
     */
    public static PinActivityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating with attachToParent true would return the parent instead of the layout's root, so
     * the view is added afterwards and bind still sees the LinearLayout; viewGroup must be
     * non-null when attachToParent is true.
     */
    public static PinActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.pin_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static PinActivityBinding bind(View view) {
        // The first view not found stops binding; the message names it.
        int id;
        // id is reassigned before each lookup and passed to missing, so the exception names
        // exactly the view that failed; findViewById searches the whole tree, including the root
        // itself.
        id = R.id.deleteButton;
        MaterialButton deleteButton = view.findViewById(id);
        if (deleteButton == null) {
            throw missing(view, id);
        }
        id = R.id.eightButton;
        MaterialButton eightButton = view.findViewById(id);
        if (eightButton == null) {
            throw missing(view, id);
        }
        id = R.id.enterButton;
        MaterialButton enterButton = view.findViewById(id);
        if (enterButton == null) {
            throw missing(view, id);
        }
        id = R.id.fiveButton;
        MaterialButton fiveButton = view.findViewById(id);
        if (fiveButton == null) {
            throw missing(view, id);
        }
        id = R.id.fourButton;
        MaterialButton fourButton = view.findViewById(id);
        if (fourButton == null) {
            throw missing(view, id);
        }
        id = R.id.lockTimerTextView;
        TextView lockTimerTextView = view.findViewById(id);
        if (lockTimerTextView == null) {
            throw missing(view, id);
        }
        id = R.id.nineButton;
        MaterialButton nineButton = view.findViewById(id);
        if (nineButton == null) {
            throw missing(view, id);
        }
        id = R.id.oneButton;
        MaterialButton oneButton = view.findViewById(id);
        if (oneButton == null) {
            throw missing(view, id);
        }
        id = R.id.pinConstraintLayout;
        ConstraintLayout pinConstraintLayout = view.findViewById(id);
        if (pinConstraintLayout == null) {
            throw missing(view, id);
        }
        id = R.id.pinHintTextView;
        TextView pinHintTextView = view.findViewById(id);
        if (pinHintTextView == null) {
            throw missing(view, id);
        }
        id = R.id.pinStatusTextView;
        TextView pinStatusTextView = view.findViewById(id);
        if (pinStatusTextView == null) {
            throw missing(view, id);
        }
        id = R.id.pinTextView;
        TextView pinTextView = view.findViewById(id);
        if (pinTextView == null) {
            throw missing(view, id);
        }
        id = R.id.sevenButton;
        MaterialButton sevenButton = view.findViewById(id);
        if (sevenButton == null) {
            throw missing(view, id);
        }
        id = R.id.signOutButton;
        MaterialButton signOutButton = view.findViewById(id);
        if (signOutButton == null) {
            throw missing(view, id);
        }
        id = R.id.sixButton;
        MaterialButton sixButton = view.findViewById(id);
        if (sixButton == null) {
            throw missing(view, id);
        }
        id = R.id.threeButton;
        MaterialButton threeButton = view.findViewById(id);
        if (threeButton == null) {
            throw missing(view, id);
        }
        id = R.id.twoButton;
        MaterialButton twoButton = view.findViewById(id);
        if (twoButton == null) {
            throw missing(view, id);
        }
        id = R.id.zeroButton;
        MaterialButton zeroButton = view.findViewById(id);
        if (zeroButton == null) {
            throw missing(view, id);
        }
        // The cast needs the layout's root to be a LinearLayout; otherwise it throws
        // ClassCastException after all eighteen lookups have succeeded.
        return new PinActivityBinding((LinearLayout) view, deleteButton, eightButton, enterButton, fiveButton, fourButton, lockTimerTextView, nineButton, oneButton, pinConstraintLayout, pinHintTextView, pinStatusTextView, pinTextView, sevenButton, signOutButton, sixButton, threeButton, twoButton, zeroButton);
    }

    /**
     * Returns the exception instead of throwing it, so each check reads throw missing(...) and
     * Java treats that branch as ending there; getResourceName gives the id's package:type/name
     * form, so for deleteButton the message ends in id/deleteButton.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
