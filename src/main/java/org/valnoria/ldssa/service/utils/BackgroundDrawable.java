package org.valnoria.ldssa.service.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Draws a wrapped drawable scaled to the host view's size and anchored to the view's bottom-right
 * corner, less padding.
 */
public class BackgroundDrawable extends Drawable {
	
	/**
	 * Any scale type other than SCALE_FILL is handled as fit.
	 */
	public static final int SCALE_FIT=1, SCALE_FILL=0;
	
	Context context;
	Drawable hosted_drawable;
	View view;
	
	public BackgroundDrawable(View v, Drawable d) {
		context = v.getContext();
		view = v;
		hosted_drawable = d;
	}
	
	public BackgroundDrawable(View v, int id) {
		context = v.getContext();
		view = v;
		// Throws Resources.NotFoundException if id names no resource.
		hosted_drawable = (context.getResources()).getDrawable(id);
	}
	
	
	
	
	int padding_top=0, padding_bottom=0,padding_left=0,padding_right=0;
	int scale_type=SCALE_FILL;
	
	public void setScaleType(int scale_type) {
		this.scale_type=scale_type;
	}
	
	@Override
	public void draw(Canvas canvas) {
		if(hosted_drawable != null) {
			/* set the bounds of the hosted drawable
			 * based on the bounds of the containing view,
			 * any padding requested, 
			 * and the desired scale type (e.g. scale to fill or fit)
			 */
			
			// dimensions of the hosted_drawable
			int hosted_w, hosted_h;
			hosted_w = hosted_drawable.getIntrinsicWidth();
			hosted_h = hosted_drawable.getIntrinsicHeight();
			
			// dimensions of the containing view
			int view_w, view_h;
			view_w = view.getWidth();
			view_h = view.getHeight();
			
			// dimensions of the containing view when considering the 
			// defined padding
			int padded_view_available_width, padded_view_available_height;
			padded_view_available_width = view_w - (padding_left+padding_right);
			padded_view_available_height = view_h - (padding_top+padding_bottom);
			
			// padding applied when placing the bounds for this draw only
			int pad_right = padding_right, pad_bottom = padding_bottom;
			
			// the ratio of width to height in the intrinsic drawable and in the padded view
			float hosted_ratio, view_ratio;
			hosted_ratio = (float)hosted_w/hosted_h;
			view_ratio = (float)padded_view_available_width/padded_view_available_height;
			
			// used to determine the amount to grow or shrink intrinsic_drawable dimensions
			float scalar;
			
			// dimensions of the hosted drawable when it is grown or shrunk
			int scaled_hosted_width, scaled_hosted_height;
			
			// Fill scales by the axis on which the drawable is relatively shorter, so the view is
			// covered and the overflow is clipped. A 100x50 drawable in a 300x300 view gives
			// scalar 6 and bounds of 600x300 with left at -300.
			if(scale_type == SCALE_FILL) {
				if(hosted_ratio < view_ratio) {
					// We will need to determine the factor required to extend
					// the width (may be more than 1, or less than 1, matters not).
					scalar = (float)padded_view_available_width/hosted_w;
				}
				else {
					// We will need to determine the factor required to extend
					// the height (may be more than 1, or less than 1, matters not).
					scalar = (float)padded_view_available_height/hosted_h;
				}
			}
			else {
				// SCALE_FIT
				if(hosted_ratio > view_ratio) {
					
					/* in order to fit the hosted drawable into the view,
					 * we will need to adjust the top and bottom padding.
					 */
					
					// We will need to determine the factor required to extend
					// the width (may be more than 1, or less than 1, matters not).
					scalar = (float)padded_view_available_width/hosted_w;
					
					int diff = (view_h - ((int)(hosted_h*scalar)))/2;
					
					// adjust top and bottom
					pad_bottom = diff;
				}
				else {
					// We will need to determine the factor required to extend
					// the height (may be more than 1, or less than 1, matters not).
					scalar = (float)padded_view_available_height/hosted_h;
					int diff = (view_w - ((int)(hosted_w*scalar)))/2;
					// adjust left right
					pad_right = diff;
				}
			}
			
			scaled_hosted_width = (int)(hosted_w*scalar);
			scaled_hosted_height = (int)(hosted_h*scalar);
			
			// set the bounds of the hosted drawable based on the containing view bounds
			// and the padding requested, and the scalar used to grow or shrink the hosted
			// drawable.
			int left, top, right, bottom;
			// Bounds are measured back from the right and bottom edges. padding_left and
			// padding_top only affect the available size.
			left = view_w-scaled_hosted_width-pad_right;
			top = view_h-scaled_hosted_height-pad_bottom;
			right = view_w-pad_right;
			bottom = view_h-pad_bottom;
			hosted_drawable.setBounds(left, top, right, bottom);
			
			
			hosted_drawable.draw(canvas);
		}
	}

	@Override
	public int getOpacity() {
		// 0 equals PixelFormat.UNKNOWN.
		return (hosted_drawable == null ? 0 : hosted_drawable.getOpacity());
	}

	@Override
	public void setAlpha(int alpha) {
		if(hosted_drawable != null) {
			hosted_drawable.setAlpha(alpha);
		}
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		if(hosted_drawable != null) {
			hosted_drawable.setColorFilter(cf);
		}
	}

}
