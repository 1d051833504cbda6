/*
 * On click, opens the language install prompt dialog. It passes the locale under the "local" key,
 * the title, and an empty source URI, and shows the dialog through the hosting activity's fragment
 * manager.
 */
package org.valnoria.ldssa.ui.widget

import android.view.View
import androidx.core.os.bundleOf
import org.valnoria.ldssa.ux.language.LanguageInstallPromptDialogFragment

class LanguageInstallClickListener(
    private val locale: String,
    private val title: String,
    private val annotationView: AnnotationView
) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = LanguageInstallPromptDialogFragment().apply {
            arguments = bundleOf(
                "local" to locale,
                "title" to title,
                "sourceUri" to ""
            )
        }
        fragment.show(annotationView.context.requireFragmentActivity().supportFragmentManager, "LanguageInstallPromptDialogFragment")
    }
}
