/*
 * Holds the views of the study-plan wizard welcome screen: a LinearLayout root, the selected
 * content's title, three numbered steps each with a bullet TextView and a text TextView, and the
 * wizard navigation bar. The constructor only stores the views it receives, and getRoot returns
 * the root.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.ui.widget.WizardNavBar;

public final class StudyPlansWizardWelcomeFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView selectedContentTitleTextView;

    /**
     * Bullet and text for each step are separate views, so the marker and the wording can be set
     * independently.
     */
    public final TextView stepOneBulletTextView;

    public final TextView stepOneTextView;

    public final TextView stepThreeBulletTextView;

    public final TextView stepThreeTextView;

    public final TextView stepTwoBulletTextView;

    public final TextView stepTwoTextView;

    public final WizardNavBar wizardNavBar;

    /**
     * Parameters go step one, step three, step two, each as bullet then text, so a caller
     * following visual order would swap steps two and three.
     */
    public StudyPlansWizardWelcomeFragmentBinding(LinearLayout rootView,
                                                  TextView selectedContentTitleTextView,
                                                  TextView stepOneBulletTextView,
                                                  TextView stepOneTextView,
                                                  TextView stepThreeBulletTextView,
                                                  TextView stepThreeTextView,
                                                  TextView stepTwoBulletTextView,
                                                  TextView stepTwoTextView,
                                                  WizardNavBar wizardNavBar) {
        this.rootView = rootView;
        this.selectedContentTitleTextView = selectedContentTitleTextView;
        this.stepOneBulletTextView = stepOneBulletTextView;
        this.stepOneTextView = stepOneTextView;
        this.stepThreeBulletTextView = stepThreeBulletTextView;
        this.stepThreeTextView = stepThreeTextView;
        this.stepTwoBulletTextView = stepTwoBulletTextView;
        this.stepTwoTextView = stepTwoTextView;
        this.wizardNavBar = wizardNavBar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
