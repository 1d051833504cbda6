/*
 * Wraps one element for the search filter list together with its checked state. An all-content
 * entry carries only a display name and no element. Most getters delegate to the wrapped data and
 * fall back to 0 or null when there is none.
 */
package org.valnoria.ldssa.search;

import android.content.Context;

import org.valnoria.ldssa.service.data.BaseElementData;
import org.valnoria.ldssa.service.data.FolderData;

public class SearchFilterData
{
  private BaseElementData data;
  private boolean checked;
  private boolean allContentSearch;
  private String name;

  public SearchFilterData()
  {
    // nothing to initialize
  }

  public SearchFilterData(BaseElementData data, boolean checked)
  {
    this.data = data;
    this.checked = checked;
  }

  /**
   * Builds the all-content entry: unchecked, with no data, and named by the given string.
   */
  public SearchFilterData(String name)
  {
    this.allContentSearch = true;
    this.name = name;
  }

  public boolean isAllContentSearch()
  {
    return allContentSearch;
  }

  public void setAllContentSearch(boolean allContentSearch)
  {
    this.allContentSearch = allContentSearch;
  }

  public boolean isChecked()
  {
    return this.checked;
  }

  public void setChecked(boolean checked)
  {
    this.checked = checked;
  }

  public BaseElementData getData()
  {
    return this.data;
  }

  /**
   * Returning 0 when there is no data lets the adapter's getItemId work for the all-content entry.
   */
  public Integer getId()
  {
    return this.data == null ? Integer.valueOf(0) : this.data.getId();
  }

  public int getType()
  {
    return this.data == null ? 0 : this.data.getType();
  }

  /**
   * Only all-content entries use the stored name. Any other entry reads its name from data, so it
   * needs data set.
   */
  public String getName()
  {
    return this.allContentSearch ? this.name : this.data.getName();
  }

  public String getShortName()
  {
    return this.data == null ? null : this.data.getShortName();
  }

  public Integer getParentId()
  {
    return this.data == null ? null : this.data.getParentId();
  }

  public int getParentType()
  {
    return this.data == null ? 0 : this.data.getParentType();
  }

  /**
   * Returns stats only for FolderData. Null tells the adapter to hide the stats line.
   */
  public String getFolderStats(Context context)
  {
    return this.data == null ? null : this.data instanceof FolderData ? ((FolderData) this.data).getFolderStatString(context) : null;
  }

}
