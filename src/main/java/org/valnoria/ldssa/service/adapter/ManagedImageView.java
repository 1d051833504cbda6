/*
 * ImageView that remembers which image URL it currently wants and a fallback drawable.
 * DrawableManager uses them to show the fallback during loading and to drop downloads that finish
 * after the view has moved on to another URL.
 */
package org.valnoria.ldssa.service.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ManagedImageView extends ImageView {
	private String imageURL = null;
	private Drawable defaultDrawable;

	public ManagedImageView(Context context) {
		super(context);
	}

	public ManagedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ManagedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setImageURL(String url) {
		this.imageURL = url;
	}

	public String getImageURL() {
		return this.imageURL;
	}

	/**
	 * A view with no URL matches nothing, not even a null argument.
	 */
	public boolean checkImageURL(String url) {
		return (imageURL == null) ? false : imageURL.equals(url);
	}

	public void setDefaultDrawable(Drawable d) {
		this.defaultDrawable = d;
	}

	/**
	 * If no default was set, this passes null and clears the image.
	 */
	public void resetToDefaultDrawable() {
		this.setImageDrawable(defaultDrawable);
		invalidate();
	}
}
