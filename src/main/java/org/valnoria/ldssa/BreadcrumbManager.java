package org.valnoria.ldssa;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.valnoria.ldssa.link.FuzzyLinkMovementMethod;
import org.valnoria.ldssa.service.MLDatabase;
import org.valnoria.ldssa.service.data.BaseElementData;

/**
 * Manages the breadcrumb bar for the main page and the content
 * view.  The behavior is different for both instances: the plus and
 * minus buttons are only shown for the content view.
 */
public class BreadcrumbManager {

	/**
	 * The separator icon shown between breadcrumbs
	 */
	private static Drawable mSeparator = null;
	/**
	 * Shared by every instance and loaded once, from the application context. The width feeds the
	 * separator spacing used when measuring.
	 */
	private static int mSeparatorWidth = 0;

	/**
	 * The activity that we are managing the breadcrumb bar for
	 */
	private final Activity mActivity;

	/**
	 * Set to true if this is for the content view.  false means that this is for the main page.
	 */
	private final boolean isForContent;

	/**
	 * The leaf node name
	 */
	private String leafNodeName;

	/**
	 * Constructor
	 * 
	 * @param activity
	 */
	public BreadcrumbManager(Activity activity, boolean forContent) {
		
		mActivity = activity;
		isForContent = forContent;

		// get the separator icon
		if (mSeparator == null) {
			mSeparator = mActivity.getApplicationContext().getResources().getDrawable(R.drawable.breadcrumb_sep);
			mSeparatorWidth = mSeparator.getIntrinsicWidth();
			int sh = mSeparator.getIntrinsicHeight();
			// An ImageSpan drawable draws nothing until its bounds are set.
			mSeparator.setBounds(0, 0, mSeparatorWidth, sh);
		}
		
		// listen to breadcrumb taps
		TextView tv = (TextView)activity.findViewById(R.id.breadcrumbBar);

	    // Without a movement method, ClickableSpans in the TextView never receive taps.
	    tv.setMovementMethod(FuzzyLinkMovementMethod.getInstance());

	    // go home when the icon is tapped
		ImageView icon = (ImageView)activity.findViewById(R.id.scriptureIcon);
		icon.setOnClickListener(
			new View.OnClickListener() {
				public void onClick(View v) {
					goHome();
				}
		});

	}

	/**
	 * Replaces full widths with short widths starting at the highest index until the total fits.
	 * It returns how many of the highest-index titles must be short, or every position if none
	 * fits. Example: full widths 100 and 120 at indexes 1 and 2, short widths 40 and 50, total
	 * 260, max 200. Index 2 gives 260-120+50=190, so the result is 3-2=1.
	 */
	private int countNumberOfShortTitlesNeeded(float[] shortTitleWidths, float[] titleWidths, float sepWidth, int maxWidth,
			float totalWidth) {

		int minVal = titleWidths.length;

		// for each position, take it out and see if we fit
		for (int i = titleWidths.length-1; i >= 0; i--) {
			
			// adjust to see if we fit when we have a short name at this position
			totalWidth = totalWidth - titleWidths[i] + shortTitleWidths[i];

			// if we fit, then this is the minimum number of short titles we can use
			if (totalWidth < maxWidth) {
				minVal = titleWidths.length - i;
				break;
			}
		}
		
		return minVal;
	}

	private void goHome() {

		// make sure we are not viewing the main activity already
		if (!(mActivity instanceof Main)) {
			mActivity.finish();
		}

		// open the main activity
		Intent i = new Intent(mActivity.getApplicationContext(), Main.class);
		mActivity.startActivity(i);
				
	}

	/**
	 * 
	 * @param elements
	 */
	private void update(List<BaseElementData> elements) {
		
	    // reference to the minus button
		final View buttonMinus = mActivity.findViewById(R.id.minus);
		final View buttonPlus = mActivity.findViewById(R.id.plus);
		
		// configure the output
		TextView breadcrumbText = (TextView)mActivity.findViewById(R.id.breadcrumbBar);
		SpannableStringBuilder str = new SpannableStringBuilder();

		// to configure the display, we merely need to count the number
		// of elements that were selected.
		int ss = elements.size();
		
		// normal situation, when there is any data
		if (ss > 0) {

			// display the first element as the scriptures title
			// this is the only item excluded from the breadcrumbs
			TextView scripturesTitle = (TextView)mActivity.findViewById(R.id.scripturesTitle);
			// Index 0 is the element passed to update, and it goes into the title rather than the
			// bar.
			scripturesTitle.setText(elements.get(0).getName());
			
			// whether each breadcrumb uses its short name
			boolean isShort[] = new boolean[ss];
			

			// get some dimension facts
			TextPaint paint = breadcrumbText.getPaint();
			// Each separator is drawn as two spaces plus the icon.
			float sepWidth = paint.measureText("  ") + mSeparatorWidth;
			DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
			int maxWidth = dm.widthPixels - 5;

			// calculate the number of titles we need
			float totalShortWidth = 0;
			float[] shortTitleWidths = new float[ss];
			float totalWidth = 0;
			float[] titleWidths = new float[ss];
			// Index 0 is skipped, so its widths stay 0. Each of the ss-1 crumbs carries one
			// trailing separator, hence the (length-1) separators added below.
			for (int i = 1; i < ss; i++) {
				
				BaseElementData be = elements.get(i);
				
				// add the short name to the total breadcrumb text sizes
				shortTitleWidths[i] = paint.measureText(be.getShortName());
				totalShortWidth += shortTitleWidths[i];
				
				// add the full name to the total breadcrumb text sizes
				titleWidths[i] = paint.measureText(be.getName());
				totalWidth += titleWidths[i];
			
			}
			
			// add in the space between the breadcrumb texts
			if (titleWidths.length > 1) {
				totalShortWidth += (titleWidths.length - 1) * sepWidth;
				totalWidth += (titleWidths.length - 1) * sepWidth;
			}

			// if the totalWidth can fit in the maxWidth, then just use full names
			final boolean fullNamesOnly = totalWidth < maxWidth;
			final boolean shortNamesOnly = totalShortWidth > maxWidth;
			
			// The number of elements required to display short names only.  
			// Long names never come after the short names; the short names 
			// are all from the right.
			int minShorts = (fullNamesOnly || shortNamesOnly) ? -1 
				: countNumberOfShortTitlesNeeded(shortTitleWidths, titleWidths, sepWidth, maxWidth, totalWidth);
			
			// build up the full list
			String addtext = null;
			float len = 0;
			for (int i = ss-1; i >= 1; i--) {
			
				BaseElementData be = elements.get(i);
			
				if (i > 0) {

					// A crumb is short when every name must be short, or in the mixed case when it
					// is among the highest minShorts indexes. Those are appended first, so they
					// appear at the left. Example: ss=3, minShorts=1 shortens only index 2.
					isShort[i] = (shortNamesOnly || (fullNamesOnly == false && i >= ss - minShorts)) && fullNamesOnly == false;
					
					// only showing short names
					if (isShort[i]) {
						addtext = be.getShortName();
						len += shortTitleWidths[i];
					} else {
						addtext = be.getName();
						len += titleWidths[i];
					}
					str.append(addtext);

					// add a clickable span around the text
					int ei = str.length();
					BreadcrumbSpan span = new BreadcrumbSpan(be);
					str.setSpan(span, ei-addtext.length(), ei, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

					// add the separator between items
					str.append("   ");
					ei = str.length();
					// The icon replaces the middle of the three appended spaces.
					str.setSpan(new ImageSpan(mSeparator, DynamicDrawableSpan.ALIGN_BASELINE), ei-2, ei-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					len += sepWidth;

				} else {

					// if this is for the content view, then prefer the short name
					isShort[i] =  (isForContent || (shortNamesOnly || (fullNamesOnly == false && i >= ss - minShorts))) && fullNamesOnly == false;
				
					// use the short name only if the full name doesn't fit
					if (isShort[i] && len + titleWidths[i] > maxWidth) {
						addtext = be.getShortName();
						len += shortTitleWidths[i];
					} else {
						addtext = be.getName();
						len += titleWidths[i];
					}
					str.append(addtext);

				}
			
			}
			
			breadcrumbText.setVisibility(TextView.VISIBLE);
			if (isForContent) {
				buttonMinus.setVisibility(View.VISIBLE);
				buttonPlus.setVisibility(View.VISIBLE);
			} else {
				buttonMinus.setVisibility(View.GONE);
				buttonPlus.setVisibility(View.GONE);
			}

		}
		
		// no data
		else {
			
			// display the default title
			TextView scripturesTitle = (TextView)mActivity.findViewById(R.id.scripturesTitle);
			scripturesTitle.setText(R.string.title_text);

			buttonMinus.setVisibility(View.GONE);
			buttonPlus.setVisibility(View.GONE);

		}
		
		// hide the breadcrumbs when there is nothing to show
		if (str.length() == 0) {
			breadcrumbText.setVisibility(TextView.GONE);
			breadcrumbText.setText(str);
		} else {
			breadcrumbText.setVisibility(TextView.VISIBLE);
			breadcrumbText.setText(str);
		}

	}

	/**
	 * Update the breadcrumbs using the type and id
	 * @param id is the id of the current element
	 * @param type is the type of the current element
	 */
	public void update(Integer id, int type) {

		// get a database handle
		MLDatabase ldb = ((GospelLibraryApplication)mActivity.getApplication()).getMlDatabase();

		// load the current element
		BaseElementData be = ldb.queryBaseElementData(id, type);
		if (be == null) {
			// An unknown element shows the default title with the buttons hidden.
			update(new ArrayList<BaseElementData>());
		} else {
			update(be);
		}

	}

	/**
	 * Update the breadcrumbs by querying the parents
	 * @param el - is the current entry
	 */
	public void update(BaseElementData el) {

		// get a database handle
		MLDatabase ldb = ((GospelLibraryApplication)mActivity.getApplication()).getMlDatabase();

		// list of the selected data
		List<BaseElementData> elements = new ArrayList<BaseElementData>();
		elements.add(el);
		
		// load the parents up to the root
		BaseElementData be = ldb.queryBaseElementData(el.getParentId(), el.getParentType());
		// The walk stops on a null result or on an element whose parent id is 0. That element is
		// not added.
		while (be != null && be.getParentId() != 0) {
			elements.add(be);
			be = ldb.queryBaseElementData(be.getParentId(), be.getParentType());
		}
		
		// update the breadcrumb
		update(elements);

	}

	/**
	 * @return the leaf node name
	 */
	public String getLeafNodeName() {
		return leafNodeName;
	}

	/**
	 * Clickable breadcrumb that opens the main page at its element
	 */
	public class BreadcrumbSpan extends ClickableSpan {

		private static final String TAG = "ldssa.BreadcrumbSpan";
		
		private BaseElementData mData;
		
		BreadcrumbSpan(BaseElementData data) {
			super();
			mData = data;
			Log.d(TAG, "created BreadcrumbSpan for " + mData);
		}
		
		@Override
		public void onClick(View widget) {
			Log.d(TAG, "BreadcrumbSpan onClick");
			
			// called when clicked on
			Intent i = new Intent(widget.getContext(), Main.class);
			
			i.putExtra("type", mData.getType());
			i.putExtra("id", mData.getId());
			
			// clear activity on top of this one in the task 
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			mActivity.startActivity(i);
		}
		
		@Override
		public void updateDrawState(TextPaint ds) {
			// The crumbs look like plain text, with no link underline.
			ds.setUnderlineText(false);
		}

	}

}
