/*
 * Drives the notes sort dropdown's text from NotesSearchViewModel.sortTypeLiveData. Three dirty
 * bits record what changed: 0x1 for the LiveData, 0x2 for the model and 0x4 for a full refresh.
 * The setter, the field-change callback and invalidateAll each set their bit and request a rebind.
 * executeBindings clears the bits, re-observes the LiveData and writes the sort type's resource id
 * to the TextView.
 */
package org.valnoria.ldssa.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import org.valnoria.ldssa.model.prefs.type.SearchNotesSortType;
import org.valnoria.ldssa.ux.search.fragments.notes.NotesSearchViewModel;

public class SearchSortNotesBindingImpl extends SearchSortNotesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public SearchSortNotesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private SearchSortNotesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[0]
        );
    // Clears the TextView's tag, then setRootTag records this binding on the root, and
    // invalidateAll queues the first pass.
    this.searchSortDropdown.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports pending work whenever any bit is set, meaning executeBindings has not yet consumed
      // a change.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 30 is the id of the viewModel variable
    if (30 == variableId) {
      setViewModel((NotesSearchViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable NotesSearchViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Announces the change to id 30 before requestRebind, so listeners on this binding see the new
    // model first.
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSortTypeLiveData((MutableLiveData<SearchNotesSortType>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSortTypeLiveData(MutableLiveData<SearchNotesSortType> ViewModelSortTypeLiveData, int fieldId) {
    // Only fieldId 0 sets bit 0x1 and returns true so that a rebind is scheduled.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and zeroing under the lock means a flag raised during the view update survives for
      // another pass.
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel
    NotesSearchViewModel viewModel = mViewModel;
    // viewModel.sortTypeLiveData.sortedByResId
    int viewModelSortedByResId = 0;
    // viewModel.sortTypeLiveData
    MutableLiveData<SearchNotesSortType> viewModelSortTypeLiveData = null;

    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.sortTypeLiveData
          viewModelSortTypeLiveData = viewModel.getSortTypeLiveData();
        }
        // Keeping local field 0 bound to the current LiveData stops a replaced model's LiveData
        // from reaching this view.
        updateLiveDataRegistration(0, viewModelSortTypeLiveData);

        if (viewModelSortTypeLiveData != null) {
          // read viewModel.sortTypeLiveData.value
          org.valnoria.ldssa.model.prefs.type.SearchNotesSortType viewModelSortTypeLiveDataValue = viewModelSortTypeLiveData.getValue();

          // A missing model, LiveData or value keeps the id at 0. Example: invalidateAll sets
          // flags to 0x4, and 0x4 & 0x7 is nonzero, so the text is refreshed from the current
          // value.
          if (viewModelSortTypeLiveDataValue != null) {
            // read viewModel.sortTypeLiveData.value.sortedByResId
            viewModelSortedByResId = viewModelSortTypeLiveDataValue.getSortedByResId();
          }
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.searchSortDropdown.setText(viewModelSortedByResId);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.sortTypeLiveData
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
