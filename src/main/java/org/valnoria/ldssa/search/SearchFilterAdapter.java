/*
 * Binds search filter rows, each with a checkbox, a name and optional folder stats, to a list.
 * Checking any ordinary row unchecks the all-content row. While the all-content row is checked,
 * rows after the first are shaded, using a static flag refreshed during binding. Every click
 * changes the item's state and calls notifyDataSetChanged, so all rows are rebound. Colors follow
 * the night_mode shared preference.
 */
package org.valnoria.ldssa.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.List;

import org.valnoria.ldssa.R;

public class SearchFilterAdapter extends BaseAdapter
{

  private static final String TAG = "ldssa.SearchFilterAdapter";
  /**
   * The adapter only reads this list and the checked state of its items; it never adds or removes
   * entries.
   */
  List<? extends SearchFilterData> items;
  Context context;
  /**
   * Static, so it is shared by every adapter. It holds the state seen when the all-content row was
   * last bound or last cleared. Later rows rely on that row, at position 0, being bound first in a pass.
   */
  private static boolean allContentSelected;
  LayoutInflater inflater;

  public SearchFilterAdapter(Context context, List<? extends SearchFilterData> items)
  {
    this.context = context;
    this.items = items;

    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public int getCount()
  {
    return this.items.size();
  }

  @Override
  public Object getItem(int pos)
  {
    return this.items.get(pos);
  }

  /**
   * The id comes from the item's data, or is 0 for an item without data, such as the all-content
   * row.
   */
  @Override
  public long getItemId(int pos)
  {
    if (this.items == null)
    {
      Log.e(TAG, "items list is null and shouldn't be");

    }
    if (this.items.get(pos) == null)
    {
      Log.e(TAG, "item at position " + pos + " is null and shouldn't be");
    }

    return this.items.get(pos).getId();
  }

  /**
   * A fresh row is inflated on every call and convertView is ignored, so each row's listeners
   * always capture the current item.
   */
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    final SearchFilterData item = items.get(position);

    // Every time we get a view, we should check to see if the all content
    // search item is selected. This is used by the background color for the
    // item
    if (item.isAllContentSearch())
    {
      allContentSelected = item.isChecked();
    }

    // The row is inflated with no parent, so layout parameters from the list are not applied to
    // its root.
    View view = inflater.inflate(R.layout.search_form_item, null);

    View v2 = view.findViewById(R.id.search_form_item);
    // Tapping the row toggles the stored state.
    v2.setOnClickListener(new OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        item.setChecked(!item.isChecked());
        resetAllContentSearchItem(item.isAllContentSearch());
        notifyDataSetChanged();
      }
    });

    CheckBox checkBox = (CheckBox) view.findViewById(R.id.search_form_item_checkbox);
    checkBox.setChecked(item.isChecked());

    TextView title = (TextView) view.findViewById(R.id.search_form_item_title_no_image);
    title.setText(item.getName());

    TextView folderStats = (TextView) view.findViewById(R.id.search_form_item_folder_stats);
    String folderStatString = item.getFolderStats(context);
    folderStats.setText(folderStatString);
    // Only folder items produce stats, so rows for other items hide the line.
    if (folderStatString == null)
    {
      folderStats.setVisibility(View.GONE);
    }
    else
    {
      folderStats.setVisibility(View.VISIBLE);
    }

    // The checkbox has already flipped itself when this runs, so the item copies the box's new
    // state instead of toggling.
    checkBox.setOnClickListener(new OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        item.setChecked(((CheckBox) v).isChecked());
        resetAllContentSearchItem(item.isAllContentSearch());
        notifyDataSetChanged();
      }
    });

    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    boolean isNightMode = prefs.getBoolean("night_mode", false);

    if (isNightMode)
    {
      // Position 0 is excluded so that the all-content row keeps the normal background. For
      // example, with the all-content row checked at position 0 in night mode, rows 1 to n turn
      // dark gray.
      if (position > 0 && allContentSelected)
      {
        v2.setBackgroundColor(Color.DKGRAY);
      }
      else
      {
        v2.setBackgroundResource(R.color.search_background_dark);
      }
      title.setTextColor(Color.WHITE);
      folderStats.setTextColor(Color.WHITE);
    }
    else
    {
      if (position > 0 && allContentSelected)
      {
        v2.setBackgroundColor(Color.LTGRAY);
      }
      else
      {
        v2.setBackgroundResource(R.color.search_background);
      }

      title.setTextColor(Color.BLACK);
      folderStats.setTextColor(Color.BLACK);

    }

    return view;
  }

  /**
   * Does nothing when the changed item is the all-content row, so checking that row leaves the
   * others as they are. Otherwise it unchecks the first all-content item found, clears the shared
   * flag and stops.
   */
  private void resetAllContentSearchItem(boolean itemIsAllContentSearch)
  {
    if (!itemIsAllContentSearch)
    {
      for (SearchFilterData data : this.items)
      {
        if (data.isAllContentSearch())
        {
          data.setChecked(false);
          allContentSelected = false;
          return;
        }
      }
    }
  }
}
