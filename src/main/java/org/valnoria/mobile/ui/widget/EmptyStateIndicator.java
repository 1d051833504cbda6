package org.valnoria.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import org.valnoria.mobile.ui.R;

/**
 * Shown in place of a list that has no items: a title and a subtitle, each hidden while its text is
 * empty.
 */
public class EmptyStateIndicator extends LinearLayout {
    private final TextView titleTextView;
    private final TextView subTitleTextView;

    public EmptyStateIndicator(Context context) {
        this(context, null);
    }

    public EmptyStateIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyStateIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.widget_empty_list_indicator, this, true);
        titleTextView = findViewById(R.id.titleTextView);
        subTitleTextView = findViewById(R.id.subTitleTextView);
        setTitle(null);
        setSubtitle(null);
    }

    @Nullable
    public CharSequence getTitle() {
        return titleTextView.getText();
    }

    public void setTitle(@Nullable CharSequence title) {
        titleTextView.setText(title);
        titleTextView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Nullable
    public CharSequence getSubtitle() {
        return subTitleTextView.getText();
    }

    public void setSubtitle(@Nullable CharSequence subtitle) {
        subTitleTextView.setText(subtitle);
        subTitleTextView.setVisibility(subtitle == null || subtitle.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
