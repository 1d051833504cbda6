/*
 * Shows the Material alert dialogs that create, delete and rename custom collections. Each
 * confirmed dialog writes through CustomCollectionRepository in a coroutine launched on the
 * activity's lifecycleScope with Dispatchers.IO, so the button callbacks on the main thread never
 * do the database work. The create and rename dialogs build their EditText first, then focus it
 * and request the soft keyboard only after show(), once the field is inside the shown dialog.
 */
package org.valnoria.ldssa.util

import android.text.InputFilter
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.CustomCollectionId
import org.valnoria.ldssa.shared.model.repository.CustomCollectionRepository
import org.valnoria.mobile.util.LdsKeyboardUtil

/**
 * The custom collection prompts of the older View screens.
 */
class CustomCollectionUtil @Inject constructor(
    private val customCollectionRepository: CustomCollectionRepository,
    private val keyboardUtil: LdsKeyboardUtil
) {

    /**
     * Asks for a name and creates a custom collection of it; a blank name creates none.
     */
    fun promptCreateNewCustomCollection(activity: AppCompatActivity) {
        val nameEditText = EditText(activity).apply { setHint(R.string.collection_name) }
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.add_collection)
            .setView(nameEditText)
            .setPositiveButton(R.string.create) { _, _ ->
                val name = nameEditText.text.toString()
                // A whitespace-only name is dropped without any message. Other names are passed
                // untrimmed, so " Notes " keeps its spaces.
                if (name.isNotBlank()) {
                    // The write is tied to the activity's lifecycle scope and is cancelled with it
                    // if the activity is destroyed first.
                    activity.lifecycleScope.launch(Dispatchers.IO) { customCollectionRepository.createNewCustomCollection(name) }
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
        nameEditText.requestFocus()
        keyboardUtil.inputMethodManager.showSoftInput(nameEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Asks before deleting the custom collection.
     */
    fun promptDeleteCollection(activity: AppCompatActivity, uniqueId: String) {
        // This dialog has no input field and passes the id through unchanged. Cancel or dismiss
        // leaves the collection as it is.
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.delete_collection)
            .setPositiveButton(R.string.delete) { _, _ ->
                activity.lifecycleScope.launch(Dispatchers.IO) { customCollectionRepository.deleteCustomCollection(CustomCollectionId(uniqueId)) }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Asks for the custom collection's new name, as the built catalog's rename dialog (at most 256 characters).
     */
    fun promptEditCustomCollectionName(activity: AppCompatActivity, uniqueId: String, title: String) {
        val nameEditText = EditText(activity).apply {
            setHint(R.string.collection_name)
            // Assigning filters replaces any filters already on the field. The filter is set
            // before setText, so an existing title longer than 256 characters is cut to 256 as it
            // is loaded.
            filters = arrayOf(InputFilter.LengthFilter(256))
            setText(title)
        }
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.collection_name)
            .setView(nameEditText)
            .setPositiveButton(R.string.save) { _, _ ->
                val name = nameEditText.text.toString()
                // Unlike creation, there is no blank check here, so an empty or whitespace name is
                // saved as the new title.
                activity.lifecycleScope.launch(Dispatchers.IO) { customCollectionRepository.updateCustomCollectionTitle(CustomCollectionId(uniqueId), name) }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
        nameEditText.requestFocus()
        keyboardUtil.inputMethodManager.showSoftInput(nameEditText, InputMethodManager.SHOW_IMPLICIT)
    }
}
