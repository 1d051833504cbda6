/*
 * Menu action for a related content item's text. invoke first sets the shared expanded state to
 * false, closing the menu. It then strips HTML from the item's contentHtml and either copies the
 * plain text to the clipboard or shares it. The variant picks the action: 0 copies, any other
 * value shares.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;

import io.ktor.http.URLUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.valnoria.ldssa.shared.model.db.content.relatedcontentitem.RelatedContentItem;
import org.valnoria.ldssa.util.ext.GlStringExtKt;
import org.valnoria.mobile.ui.ext.ContextExtKt;

// Closes the menu, then variant 0 copies the item's plain text, any other shares it
public final class RelatedContentItemTextAction implements Function0 {
    public final int variant;
    public final RelatedContentItem item;
    public final Context context;
    public final MutableState expanded;

    public RelatedContentItemTextAction(RelatedContentItem item, Context context, MutableState expanded, int variant) {
        this.variant = variant;
        this.item = item;
        this.context = context;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        MutableState expanded = this.expanded;
        Context context = this.context;
        RelatedContentItem item = this.item;
        switch (i) {
            case 0:
                // The menu state is cleared before the copy, so the menu closes even if the
                // clipboard call throws.
                expanded.setValue(Boolean.FALSE);
                URLUtilsKt.copyTextToClipboard(context, GlStringExtKt.removeHtml(item.contentHtml));
                return unit;
            default: {
                expanded.setValue(Boolean.FALSE);
                String removeHtml = GlStringExtKt.removeHtml(item.contentHtml);
                // Sharing starts the chooser from an Activity, so the context is turned into one
                // first. The SEND intent carries the stripped text as EXTRA_TEXT with type
                // text/plain. createChooser with a null title lets the user pick the receiving
                // app.
                Activity requireActivity = ContextExtKt.requireActivity(context);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", removeHtml);
                intent.setType("text/plain");
                requireActivity.startActivity(Intent.createChooser(intent, null));
                return unit;
            }
        }
    }
}
