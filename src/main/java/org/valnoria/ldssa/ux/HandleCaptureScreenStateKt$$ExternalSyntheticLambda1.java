/*
 * One Function2 object carries two unrelated bodies, chosen by classId, which each constructor
 * fixes. Body 0 handles lifecycle events: it notes when the screen resumed and, on pause, renders
 * the view into a thumbnail if more than 500 ms have passed. Before API 28 it does this through an
 * inline scale-and-write path; from API 28 on it calls ImageUtil. Body 1 emits a fixed-width
 * Material3 Surface whose content is built from two composable slots and a content lambda. Both
 * constructors fill the same fields with different types, and invoke casts them back to match
 * classId.
 */
package org.valnoria.ldssa.ux;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.MenuKt$$ExternalSyntheticLambda1;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.tokens.DatePickerModalTokens;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ParcelableSnapshotMutableLongState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.lifecycle.Lifecycle;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import okio.FileSystem;
import okio.Path;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.shared.model.domain.ScreenId;
import org.valnoria.ldssa.util.ImageUtil;
import org.valnoria.ldssa.ux.main.MainActivity;

/**
 * Shared lambda body: classId 0 saves a screen thumbnail when the activity pauses,
 * classId 1 lays out the date picker dialog surface.
 */
public final class HandleCaptureScreenStateKt$$ExternalSyntheticLambda1 implements Function2 {
    /**
     * The constructors set only 0 (lifecycle body) or 1 (layout body); invoke treats any value
     * other than 0 as the layout body.
     */
    public final int classId;
    /**
     * The captured fields hold different types for each classId, and invoke casts them back to the
     * types its constructor stored.
     */
    public final Object captured0;
    public final Object captured1;
    public final float capturedFloat;
    public final Object captured2;
    public final Object captured4;
    public final Function capturedFunction;

    /**
     * Captures for the lifecycle body: f is the scale handed to ImageUtil after truncation to an
     * int, the long state keeps the last resume time in milliseconds, and function1 receives the
     * screen id on pause.
     */
    public HandleCaptureScreenStateKt$$ExternalSyntheticLambda1(MainActivity mainActivity, View view, ScreenId screenId, float f, ParcelableSnapshotMutableLongState parcelableSnapshotMutableLongState, Function1 function1) {
        this.classId = 0;
        this.captured0 = mainActivity;
        this.captured1 = view;
        this.captured2 = screenId;
        this.capturedFloat = f;
        this.captured4 = parcelableSnapshotMutableLongState;
        this.capturedFunction = function1;
    }

    /**
     * Captures for the layout body: f becomes the surface's tonal elevation, and both slots plus
     * content go to the inner lambda that fills the surface.
     */
    public HandleCaptureScreenStateKt$$ExternalSyntheticLambda1(Shape shape, DatePickerColors colors, float f,
            ComposableLambdaImpl firstSlot, ComposableLambdaImpl secondSlot, Function2 content) {
        this.classId = 1;
        this.captured0 = shape;
        this.captured1 = colors;
        this.capturedFloat = f;
        this.captured2 = firstSlot;
        this.captured4 = secondSlot;
        this.capturedFunction = content;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        switch (classId) {
            case 0: {
                MainActivity activity = (MainActivity) captured0;
                View view = (View) captured1;
                ScreenId screenId = (ScreenId) captured2;
                float screenScale = capturedFloat;
                ParcelableSnapshotMutableLongState timeStamp = (ParcelableSnapshotMutableLongState) captured4;
                Function1 screenshotThunk = (Function1) capturedFunction;
                // In this branch only param2 is read, as the lifecycle event; param1 is ignored.
                Lifecycle.Event event = (Lifecycle.Event) param2;
                switch (event) {
                    case ON_RESUME:
                        // Stores the resume time so the pause handler can tell how long the screen
                        // was visible.
                        timeStamp.setLongValue(System.currentTimeMillis());
                        break;
                    case ON_PAUSE:
                        // A pause soon after resuming skips the capture. For example, resuming at
                        // 10,000 and pausing at 10,400 gives 400, so no thumbnail is made; pausing
                        // at 10,600 gives 600, so one is made.
                        if (System.currentTimeMillis() - timeStamp.getLongValue() > 500L) {
                            // The cast truncates toward zero, so 2.75 becomes 2.
                            int scale = (int) screenScale;
                            // From API 28 on, ImageUtil does the whole capture, even when screenId
                            // is null; any exception is only logged.
                            if (Build.VERSION.SDK_INT >= 28) {
                                try {
                                    ImageUtil.createViewBitmapNew(screenId, activity, view, ImageUtil.getThumbSize(activity), scale);
                                } catch (Exception e) {
                                    Logger logger = Logger.Companion;
                                    // The entry is written only when the configured minimum
                                    // severity is Error or lower.
                                    if (logger.getConfig().getMinSeverity().compareTo(Severity.Error) <= 0) {
                                        logger.processLog(Severity.Error, logger.getTag(), "Unable to create bitmap", e);
                                    }
                                }
                            } else if (screenId != null) {
                                // This branch needs a screen id because the id names the output
                                // file. The bitmap is declared outside the try so the finally
                                // block can recycle it.
                                Bitmap bitmapCreateScaledBitmap = null;
                                try {
                                    Bitmap bitmapCreateViewBitmapOld = ImageUtil.createViewBitmapOld(view, ImageUtil.getThumbSize(activity));
                                    if (bitmapCreateViewBitmapOld != null) {
                                        // Scales the capture to the fixed thumbnail width and
                                        // height dimensions, with filtering on.
                                        bitmapCreateScaledBitmap = Bitmap.createScaledBitmap(bitmapCreateViewBitmapOld, activity.getResources().getDimensionPixelSize(R.dimen.screens_thumb_width), activity.getResources().getDimensionPixelSize(R.dimen.screens_thumb_height), true);
                                    }
                                    if (bitmapCreateScaledBitmap != null) {
                                        FileSystem fileSystem = FileSystem.SYSTEM;
                                        Context applicationContext = activity.getApplicationContext();
                                        // Thumbnails go in a "thumb" folder under the app's files
                                        // directory. With mustCreate set to false, an existing
                                        // folder is not an error.
                                        Path thumbDir = Path.get(applicationContext.getFilesDir()).resolve("thumb");
                                        fileSystem.createDirectories(thumbDir, false);
                                        // The file is named from the screen id value plus ".png".
                                        // The content is WEBP at quality 90, and
                                        // try-with-resources closes the stream even if compress
                                        // throws.
                                        File file = thumbDir.resolve(screenId.getValue() + ".png").toFile();
                                        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                                            bitmapCreateScaledBitmap.compress(Bitmap.CompressFormat.WEBP, 90, fileOutputStream);
                                        }
                                    }
                                } catch (Exception e) {
                                    Logger logger = Logger.Companion;
                                    if (logger.getConfig().getMinSeverity().compareTo(Severity.Error) <= 0) {
                                        logger.processLog(Severity.Error, logger.getTag(), "Unable to create bitmap on createBitmapThumbOld()", e);
                                    }
                                } finally {
                                    // Recycles the scaled bitmap whether or not writing succeeded,
                                    // which frees its pixel memory.
                                    if (bitmapCreateScaledBitmap != null) {
                                        bitmapCreateScaledBitmap.recycle();
                                    }
                                }
                            }
                        }
                        // The callback runs on every pause that has a screen id, whether or not a
                        // thumbnail was made.
                        if (screenId != null) {
                            screenshotThunk.invoke(screenId);
                        }
                        break;
                    default:
                        break;
                }
                return Unit.INSTANCE;
            }
            default: {
                // Layout body: param1 is the composer and param2 is the changed bit mask.
                Shape shape = (Shape) captured0;
                DatePickerColors colors = (DatePickerColors) captured1;
                float tonalElevation = capturedFloat;
                ComposableLambdaImpl firstSlot = (ComposableLambdaImpl) captured2;
                ComposableLambdaImpl secondSlot = (ComposableLambdaImpl) captured4;
                Function2 content = (Function2) capturedFunction;
                ComposerImpl composer = (ComposerImpl) param1;
                int changed = (Integer) param2;
                // Passes whether the low two bits of changed differ from 2. When shouldExecute
                // returns false, the group is skipped instead of emitted.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The surface has the token container width as a required width and a height
                    // of at most the token container height. It uses the picker's container color
                    // and the captured tonal elevation, and a remembered lambda over both slots
                    // and content fills it.
                    SurfaceKt.Surface_T9BRK9s(
                            SizeKt.heightIn_VpY3zN4$default(
                                    SizeKt.requiredWidth_3ABfNKs(Modifier.Companion, DatePickerModalTokens.ContainerWidth),
                                    0.0F, DatePickerModalTokens.ContainerHeight, 1),
                            shape, colors.containerColor, 0L, tonalElevation, 0.0F,
                            Expect_jvmKt.rememberComposableLambda(1782015378,
                                    new MenuKt$$ExternalSyntheticLambda1(firstSlot, secondSlot, content, 4), composer),
                            composer, 12582918, 104);
                } else {
                    // Skipping to the group end keeps the composer's position in step when nothing
                    // is emitted.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
