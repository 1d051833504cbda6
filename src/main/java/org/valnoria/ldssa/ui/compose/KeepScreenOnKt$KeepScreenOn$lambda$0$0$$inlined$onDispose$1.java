/*
 * Runs one of many cleanup actions when a composition effect is disposed, picking the action by
 * $r8$classId and applying it to the single object passed to the constructor. Each case casts that
 * object to the type it expects, so the classId and object must be created as a pair; a mismatch
 * throws ClassCastException only when dispose runs. Actions range from turning off a View's
 * keep-screen-on flag to removing back callbacks, closing menus and dialogs, cancelling a tooltip
 * job and releasing an ExoPlayer. Any classId above 17, or below 0, reaches the default branch.
 */
package org.valnoria.ldssa.ui.compose;

import android.view.ActionMode;
import android.view.View;

import androidx.activity.compose.ActivityResultLauncherHolder;
import androidx.activity.compose.BackHandlerKt$BackHandler$backCallback$1$1;
import androidx.activity.compose.PredictiveBackHandlerCallback;
import androidx.activity.result.ActivityResultRegistry$register$3;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory$CachedItemContent;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider$SessionImpl;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.ExposedDropdownMenu_androidKt$SoftKeyboardListener$1$1$listener$1;
import androidx.compose.material3.ModalBottomSheetDialogWrapper;
import androidx.compose.material3.TooltipStateImpl;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.platform.DisposableSaveableStateRegistry;
import androidx.compose.ui.window.DialogWrapper;
import androidx.compose.ui.window.PopupLayout;
import androidx.core.view.inputmethod.InputConnectionCompat$$ExternalSyntheticLambda0;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ExoPlayerImpl;

import coil.disk.DiskLruCache$Editor;

import com.google.accompanist.permissions.MutablePermissionState;

import kotlinx.coroutines.CancellableContinuationImpl;

import org.valnoria.ldssa.ui.notification.ui.AlarmMutablePermissionState;

public final class KeepScreenOnKt$KeepScreenOn$lambda$0$0$$inlined$onDispose$1 implements DisposableEffectResult {
    public final int $r8$classId;
    /**
     * Despite its name, this holds whatever object the chosen case needs: a View, a dialog
     * wrapper, a player and so on.
     */
    public final Object currentView;
    public KeepScreenOnKt$KeepScreenOn$lambda$0$0$$inlined$onDispose$1(Object view, int classId) {
        this.$r8$classId = classId;
        this.currentView = view;
    }
    public final void dispose() {
        switch ($r8$classId) {
            // Sets keep-screen-on to false whatever its current value, so the flag always ends
            // off.
            case 0:
                ((View) currentView).setKeepScreenOn(false);
                return;
            case 1:
                ActivityResultLauncherHolder holder = (ActivityResultLauncherHolder)currentView;
                ActivityResultRegistry$register$3 launcher = holder.launcher;
                // Disposing before the launcher is assigned throws IllegalStateException with this
                // message instead of skipping the unregister.
                if (launcher == null) throw new IllegalStateException("Launcher has not been initialized");
                launcher.unregister();
                return;
            case 2:
                ((BackHandlerKt$BackHandler$backCallback$1$1) currentView).remove();
                return;
            case 3:
                ((PredictiveBackHandlerCallback) currentView).remove();
                return;
            case 4:
                ((LazyLayoutItemContentFactory$CachedItemContent) currentView)._content = null;
                return;
            case 5:
                LazyLayoutPrefetchState state = (LazyLayoutPrefetchState)currentView;
                // When a handle provider is present its closed flag is set to false; the field is
                // cleared either way, so the state holds no provider afterwards.
                DiskLruCache$Editor editor = state.prefetchHandleProvider;
                if (editor != null) {
                    editor.closed = false;
                }
                state.prefetchHandleProvider = null;
                return;
            case 6:
                ((LazyLayoutPinnableItem) currentView).isDisposed = true;
                return;
            case 7:
                ((TextFieldSelectionManager) currentView).hideSelectionToolbar$foundation_release();
                return;
            case 8:
                AndroidTextContextMenuToolbarProvider provider = (AndroidTextContextMenuToolbarProvider)currentView;
                SnapshotStateObserver observer = provider.snapshotStateObserver;
                // Ends the snapshot subscription first, if there is one, then clears the observer,
                // then finishes any open ActionMode; nulling actionMode afterwards keeps a later
                // dispose from finishing it twice.
                InputConnectionCompat$$ExternalSyntheticLambda0 apply = observer.applyUnsubscribe;
                if (apply != null) {
                    apply.dispose();
                }
                observer.clear();
                ActionMode mode = provider.actionMode;
                if (mode != null) {
                    mode.finish();
                }
                provider.actionMode = null;
                return;
            case 9:
                // The session is read through session$delegate and closed only when one exists.
                BasicTextContextMenuProvider$SessionImpl session = (BasicTextContextMenuProvider$SessionImpl)((BasicTextContextMenuProvider)currentView).session$delegate.getValue();
                if (session != null) {
                    session.close();
                }
                return;
            case 10:
                ExposedDropdownMenu_androidKt$SoftKeyboardListener$1$1$listener$1 listener = (ExposedDropdownMenu_androidKt$SoftKeyboardListener$1$1$listener$1)currentView;
                View view = listener.$view;
                // The global layout listener is removed only while isListeningToGlobalLayout is
                // true, and the flag is then reset; the attach-state listener is removed
                // unconditionally afterwards.
                if (listener.isListeningToGlobalLayout) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                    listener.isListeningToGlobalLayout = false;
                }
                view.removeOnAttachStateChangeListener(listener);
                return;
            case 11:
                // Dismisses the dialog before disposing the composition of its dialogLayout; case
                // 14 follows the same order for DialogWrapper.
                ModalBottomSheetDialogWrapper wrapper = (ModalBottomSheetDialogWrapper)currentView;
                wrapper.dismiss();
                wrapper.dialogLayout.disposeComposition();
                return;
            case 12:
                // A tooltip with no running job is left as is; otherwise the job is cancelled with
                // a null cause.
                CancellableContinuationImpl job = ((TooltipStateImpl) currentView).job;
                if (job != null) {
                    job.cancel(null);
                }
                return;
            case 13:
                ((DisposableSaveableStateRegistry) currentView).onDispose.invoke();
                return;
            case 14:
                DialogWrapper dialogWrapper = (DialogWrapper)currentView;
                dialogWrapper.dismiss();
                dialogWrapper.dialogLayout.disposeComposition();
                return;
            case 15:
                // Disposes the popup's composition, passes a null LifecycleOwner for it to
                // ViewModelKt.set, then removes it from its window manager with
                // removeViewImmediate, which detaches the view synchronously.
                PopupLayout popup = (PopupLayout)currentView;
                popup.disposeComposition();
                // getClass here only forces a null check, throwing NullPointerException if no
                // popup was stored.
                popup.getClass();
                ViewModelKt.set((View) popup, (LifecycleOwner) null);
                popup.windowManager.removeViewImmediate(popup);
                return;
            case 16:
                ((MutablePermissionState) currentView).launcher = null;
                return;
            case 17:
                ((AlarmMutablePermissionState) currentView).getClass();
                return;
            // Every classId not matched above releases the player; the stored object must be an
            // ExoPlayerImpl, since release is called through that cast.
            default:
                ((ExoPlayerImpl) ((ExoPlayer) currentView)).release();
        }
    }
}
