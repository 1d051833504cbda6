/*
 * Runs one of thirty branches on a single captured object, chosen by classId when invoke is
 * called. Most branches cast the capture to a particular UI state, view model or helper and call
 * one of its callbacks. A few start a coroutine, show a toast, navigate, or push highlight JSON
 * into a web view. Every branch returns Unit except case 15, which returns the annotation's title.
 * Each branch casts without checking, so classId and capture must be paired correctly at
 * construction, and any id outside 0 to 28 falls to the default branch.
 */
package org.valnoria.ldssa.ui.web;

import android.app.Application;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.compose.ui.node.NodeChain;
import androidx.lifecycle.ViewModelKt;
import androidx.media3.session.MediaSession.Api31;

import co.touchlab.kermit.BaseLogger;
import co.touchlab.kermit.DefaultsJVMKt;
import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import coil.disk.DiskLruCache$launchCleanup$1;

import com.google.accompanist.permissions.PermissionState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import okio.Path;

import org.jsoup.safety.Safelist;
import org.valnoria.ldssa.R;
import org.valnoria.ldssa.analytics.DefaultAnalytics$1;
import org.valnoria.ldssa.model.repository.AiSearchAssistantRepository;
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation;
import org.valnoria.ldssa.shared.model.webview.WebViewHighlightDto;
import org.valnoria.ldssa.ui.compose.dialog.ConflictSelectionDialogUiState;
import org.valnoria.ldssa.ui.compose.dialog.ConflictSelectionListItem;
import org.valnoria.ldssa.ui.compose.dialog.FolderSelectionDialogUiState;
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogViewModel;
import org.valnoria.ldssa.ui.compose.dialog.TagSelectionDialogUiState;
import org.valnoria.ldssa.ui.compose.draggable.GridDragDropState;
import org.valnoria.ldssa.ui.menu.CommonMenu$$ExternalSyntheticLambda13;
import org.valnoria.ldssa.ui.notification.NotificationUtil;
import org.valnoria.ldssa.ui.notification.SystemAlarmReminderUtils;
import org.valnoria.ldssa.util.ContentRenderer$$ExternalSyntheticLambda2;
import org.valnoria.ldssa.ux.aisearchassistant.history.AiSearchAssistantHistoryRoute;
import org.valnoria.ldssa.ux.aisearchassistant.history.AiSearchAssistantHistoryUiState;
import org.valnoria.ldssa.ux.annotations.allannotations.AllAnnotationsViewModel;
import org.valnoria.ldssa.ux.annotations.folders.items.FolderItemsUiState;
import org.valnoria.ldssa.ux.catalog.CatalogUiState;
import org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog.CatalogBrowserComposeCatalogViewModel;
import org.valnoria.ldssa.ux.content.directory.ContentDirectoryItemsViewModel;
import org.valnoria.ldssa.ux.content.directory.ContentDirectoryItemsViewModel$refresh$1;
import org.valnoria.ldssa.ux.content.item.ContentViewModel$$ExternalSyntheticLambda7;
import org.valnoria.ldssa.ux.content.item.sidebar.annotation.SidebarAnnotationUiState;
import org.valnoria.ldssa.ux.content.item.sidebar.associatedimage.SidebarAssociatedImageUiState;
import org.valnoria.ldssa.ux.content.item.sidebar.associatedvideo.SidebarAssociatedVideoUiState;
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontentitem.SidebarRelatedContentItemUiState;
import org.valnoria.ldssa.ux.playlist.PlaylistAudioTypesBottomSheetUiState;
import org.valnoria.mobile.navigation.NavAction.Navigate;
import org.valnoria.mobile.ui.ext.ContextExtKt;

// Shared no-argument callback; classId selects the action run on the captured object
public final /* synthetic */ class LinkContentWebView$$ExternalSyntheticLambda2 implements Function0 {
    public final /* synthetic */ int classId;
    /**
     * Held as Object and cast in each branch, so its runtime type must match what the chosen
     * classId expects, or invoke throws ClassCastException.
     */
    public final /* synthetic */ Object capture;

    public /* synthetic */ LinkContentWebView$$ExternalSyntheticLambda2(Object capture, int classId) {
        this.classId = classId;
        this.capture = capture;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int classId = this.classId;
        Object obj = this.capture;
        switch (classId) {
            case 0:
                LinkDialogViewModel linkDialogViewModel = ((LinkContentWebView) obj).viewModel;
                // With no view model assigned, the call does nothing and still returns Unit.
                if (linkDialogViewModel != null) {
                    // Runs in the view model's own scope, so the work is cancelled when that view
                    // model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(linkDialogViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DiskLruCache$launchCleanup$1(linkDialogViewModel, null, 10));
                    return unit;
                }
                return unit;
            case 1:
                ((PlaylistAudioTypesBottomSheetUiState) obj).onCloseAudioTypesBottomSheet.invoke();
                return unit;
            case 2:
                ((ConflictSelectionListItem) obj).action.invoke();
                return unit;
            case 3:
                ((ConflictSelectionDialogUiState) obj).onDismissRequest.invoke();
                return unit;
            case 4:
                ((FolderSelectionDialogUiState) obj).onDismissRequest.invoke();
                return unit;
            case 5:
                ((TagSelectionDialogUiState) obj).onDismissRequest.invoke();
                return unit;
            case 6:
                ((GridDragDropState) obj).onDragInterrupted$app_release();
                return unit;
            case 7:
                // Passes the helper's application field to showAppNotificationsPermissions; case 8
                // does the same with showAppAlarmsPermissions.
                Path.Companion.showAppNotificationsPermissions$default(((NotificationUtil) obj).application);
                return unit;
            case 8:
                Api31.showAppAlarmsPermissions(((SystemAlarmReminderUtils) obj).application);
                return unit;
            case 9:
                ((PermissionState) obj).launchPermissionRequest();
                return unit;
            case 10:
                AnnotationContentWebView annotationContentWebView = (AnnotationContentWebView) obj;
                // Listeners are removed before highlights are reloaded; this call has already run
                // if the encoding below fails, and nothing restores them in that case.
                ContentWebViewKt.executeJavascript(annotationContentWebView, "LDS.highlights.removeEventListeners()", null);
                // listOfNotNull gives an empty list when the annotation has no web-view highlight
                // and a one-element list otherwise.
                List<WebViewHighlightDto> listOfNotNull = CollectionsKt.listOfNotNull(annotationContentWebView.getAidAnnotation().getWebViewHighlight());
                try {
                    ArrayList<String> highlightJsonList = new ArrayList<>();
                    for (WebViewHighlightDto webViewHighlightDto : listOfNotNull) {
                        // Each highlight is encoded with the view's strictJson instance and the
                        // DTO's serializer.
                        highlightJsonList.add(annotationContentWebView.getStrictJson().encodeToString(WebViewHighlightDto.Companion.serializer(), webViewHighlightDto));
                    }
                    // Joins with commas inside brackets and no truncation (limit -1), so one
                    // highlight yields loadHighlights('[{...}]') and none yields
                    // loadHighlights('[]'), which still reaches the page.
                    ContentWebViewKt.executeJavascript(annotationContentWebView, "javascript:LDS.highlights.loadHighlights('[" + CollectionsKt.joinToString(highlightJsonList, ",", "", "", -1, "...", new CommonMenu$$ExternalSyntheticLambda13(12)) + "]')", null);
                    return unit;
                } catch (Exception e) {
                    // Failures while encoding or joining are logged at Error when the logger's
                    // minimum severity allows it, and the branch still returns Unit.
                    BaseLogger logger = Logger.Companion;
                    String tag = DefaultsJVMKt.internalDefaultTag;
                    Severity severity = Severity.Error;
                    if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
                        logger.processLog(severity, tag, "Failure with loadHighlights", e);
                    }
                    return unit;
                }
            case 11:
                // The capture's layoutNode, cachedDiffer and stack fields are read as the
                // Application, CoroutineScope and CoroutineDispatcher; the toast is shown before
                // the coroutine starts.
                NodeChain nodeChain = (NodeChain) obj;
                ContextExtKt.toastLong((Application) nodeChain.layoutNode, R.string.recreating_search_indexes);
                BuildersKt.launch((CoroutineScope) nodeChain.cachedDiffer, (CoroutineDispatcher) nodeChain.stack, CoroutineStart.DEFAULT, new DefaultAnalytics$1(nodeChain, null, 22));
                return unit;
            case 12:
                ((ContentRenderer$$ExternalSyntheticLambda2) obj).invoke(new Navigate(AiSearchAssistantHistoryRoute.INSTANCE.createRoute_Y7m0gPM()));
                return unit;
            case 13:
                ((AiSearchAssistantHistoryUiState) obj).onClearHistoryClick.invoke();
                return unit;
            case 14:
                // The Safelist capture's attributes field holds the repository, and the coroutine
                // runs in its appScope on its ioDispatcher.
                AiSearchAssistantRepository repository = (AiSearchAssistantRepository) ((Safelist) obj).attributes;
                BuildersKt.launch(repository.appScope, repository.ioDispatcher, CoroutineStart.DEFAULT, new DefaultAnalytics$1(repository, null, 12));
                return unit;
            case 15:
                // The only branch whose result is not Unit; it yields the annotation title.
                return ((AidAnnotation) obj).getTitle();
            case 16:
                ((AllAnnotationsViewModel) obj).printUiStateFlow.setValue(null);
                return unit;
            case 17:
                ((FolderItemsUiState) obj).onNewClick.invoke();
                return unit;
            case 18:
                ((CatalogUiState) obj).refresh.invoke();
                return unit;
            case 19:
                ((CatalogBrowserComposeCatalogViewModel) obj).popBackStack_3LVlRwE(null, false);
                return unit;
            case 20:
                ContentDirectoryItemsViewModel contentDirectoryItemsViewModel = (ContentDirectoryItemsViewModel) obj;
                // Starts the refresh coroutine in the view model's scope with an empty context, so
                // the scope's own dispatcher applies.
                BuildersKt.launch(ViewModelKt.getViewModelScope(contentDirectoryItemsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContentDirectoryItemsViewModel$refresh$1(contentDirectoryItemsViewModel, null, 0));
                return unit;
            case 21:
                ((ParcelableSnapshotMutableFloatState) obj).setFloatValue(0.6f);
                return unit;
            case 22:
                ((ContentViewModel$$ExternalSyntheticLambda7) obj).invoke();
                return unit;
            case 23:
                ((SidebarAnnotationUiState) obj).onRelatedContentClick.invoke();
                return unit;
            case 24:
                ((ContentViewModel$$ExternalSyntheticLambda7) obj).invoke();
                return unit;
            case 25:
                ((SidebarAssociatedImageUiState) obj).onRelatedContentClick.invoke();
                return unit;
            case 26:
                ((ContentViewModel$$ExternalSyntheticLambda7) obj).invoke();
                return unit;
            case 27:
                ((SidebarAssociatedVideoUiState) obj).onRelatedContentClick.invoke();
                return unit;
            case 28:
                ((ContentViewModel$$ExternalSyntheticLambda7) obj).invoke();
                return unit;
            default:
                ((SidebarRelatedContentItemUiState) obj).onRelatedContentClick.invoke();
                return unit;
        }
    }
}
