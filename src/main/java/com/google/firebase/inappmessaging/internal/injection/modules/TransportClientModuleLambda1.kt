/*
 * Collects a dozen unrelated callback interfaces in one class, each override casting the shared
 * payload to the type it expects. In accept, create and onMenuItemClick, classId chooses the
 * branch; the other overrides ignore it and serve just one role. The creator must pair each
 * classId with a payload of the matching type, since a mismatch fails with ClassCastException only
 * when the callback fires. Nothing is kept between calls apart from what each branch writes into
 * its payload, such as a StringBuilder, a list or a helper's flags.
 */
package com.google.firebase.inappmessaging.internal.injection.modules

import android.database.Cursor
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.viewModelScope
import androidx.media3.session.`MediaSessionStub$$ExternalSyntheticLambda8`
import androidx.media3.ui.PlayerView
import androidx.sqlite.db.SupportSQLiteQuery
import coil.disk.`DiskLruCache$$ExternalSyntheticLambda0`
import com.google.android.datatransport.AutoValue_Event
import com.google.android.datatransport.Priority
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textfield.`TextInputLayout$1`
import com.google.common.base.Suppliers
import com.google.firebase.components.ComponentFactory
import com.google.firebase.firestore.remote.RemoteStore
import com.google.firebase.inappmessaging.CommonTypesProto
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector
import com.google.firebase.inappmessaging.internal.TestDeviceHelper
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.google.internal.firebase.inappmessaging.v1.CampaignProto
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse
import io.ktor.sse.ServerSentEvent
import androidx.viewbinding.ViewBindings
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.EventListener
import org.dbtools.android.room.sqliteorg.SqliteOrgDatabase
import org.dbtools.android.room.sqliteorg.SqliteOrgSQLiteProgram
import org.jsoup.nodes.CDataNode
import org.jsoup.nodes.Comment
import org.jsoup.nodes.DataNode
import org.jsoup.nodes.Node
import org.jsoup.parser.Token
import org.jsoup.select.NodeVisitor
import org.valnoria.documentedit.widget.DocumentEditor
import org.valnoria.documentedit.widget.DocumentEditorWebView
import org.valnoria.documentedit.widget.TitleAndContentData
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.prefs.type.FolderSortType
import org.valnoria.ldssa.model.prefs.type.TagSortType
import org.valnoria.ldssa.ui.`DialogUtil$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.ui.`DialogUtil$$ExternalSyntheticLambda1`
import org.valnoria.ldssa.ux.annotations.folders.selection.FolderSelectionDialog
import org.valnoria.ldssa.ux.annotations.links.content.LinkContentDialog
import org.valnoria.ldssa.ux.annotations.links.content.`LinkContentViewModel$saveLink$1`
import org.valnoria.ldssa.ux.annotations.note.NoteDialog
import org.valnoria.ldssa.ux.annotations.note.`NoteViewModel$onFullEdit$1`
import org.valnoria.ldssa.ux.annotations.tags.selection.TagSelectionDialog
import org.sqlite.database.DatabaseErrorHandler
import org.sqlite.database.sqlite.SQLiteCursor
import org.sqlite.database.sqlite.SQLiteCursorDriver
import org.sqlite.database.sqlite.SQLiteDatabase
import org.sqlite.database.sqlite.SQLiteQuery
import uk.co.dolphin_com.sscore.LayoutCallback
import uk.co.dolphin_com.sscore.SSystem

/**
 * Shared callback object; [classId] selects which behavior runs where several callbacks share a method.
 */
class TransportClientModuleLambda1(
    @JvmField val payload: Any?,
    @JvmField val classId: Int,
) :
    Consumer<Any>,
    ComponentFactory<Any?>,
    Deferred.DeferredHandler<Any?>,
    SuccessContinuation<ConfigContainer?, ConfigFetchHandler.FetchResponse?>,
    Transformer<SessionEvent, ByteArray>,
    EventListener.Factory,
    SQLiteDatabase.CursorFactory,
    DatabaseErrorHandler,
    NodeVisitor,
    Toolbar.OnMenuItemClickListener,
    PlayerView.ControllerVisibilityListener,
    LayoutCallback {

    /**
     * Consumes values from a reactive stream. Case 1 shows a triggered in-app message, case 4
     * registers analytics trigger names from a campaign fetch, and every other classId updates
     * test-device and fresh-install state from the same fetch response.
     */
    override fun accept(obj: Any) {
        when (this.classId) {
            1 -> {
                val message = obj as TriggeredInAppMessage
                val messaging = this.payload as FirebaseInAppMessaging
                val firebaseInAppMessagingDisplay = messaging.fiamDisplay
                // With no display component set on the messaging instance the triggered message is
                // dropped silently and no callbacks are built.
                if (firebaseInAppMessagingDisplay == null) return
                val inAppMessage = message.inAppMessage
                val fiamControllerFactory = messaging.displayCallbacksFactory
                // Builds the per-message display callbacks from the factory's shared clients
                // (impression storage, clock, schedulers, rate limiter, metrics, data collection)
                // plus this message and its triggering event, so each shown message gets its own
                // callbacks object.
                val firebaseInAppMessagingDisplayCallbacks = RemoteStore(fiamControllerFactory.impressionStorageClient, fiamControllerFactory.clock, fiamControllerFactory.schedulers, fiamControllerFactory.rateLimiterClient, fiamControllerFactory.appForegroundRateLimit, fiamControllerFactory.metricsLoggerClient, fiamControllerFactory.dataCollectionHelper, inAppMessage, message.triggeringEvent)
                firebaseInAppMessagingDisplay.displayMessage(inAppMessage, firebaseInAppMessagingDisplayCallbacks)
            }
            4 -> {
                val response = obj as FetchEligibleCampaignsResponse
                val manager = this.payload as AnalyticsEventsManager
                // A set is used so that an event name named by several conditions or campaigns is
                // registered once; for example two campaigns both triggered by the same event name
                // add one entry.
                val hashSet = HashSet<String>()
                for (campaign in response.messagesList) {
                    @Suppress("UNCHECKED_CAST")
                    val conditions = (campaign as CampaignProto.ThickContent).triggeringConditionsList as Iterable<CommonTypesProto.TriggeringCondition>
                    for (next in conditions) {
                        // Conditions whose event name is null or empty are skipped, since
                        // TextUtils.isEmpty treats both as empty.
                        if (!TextUtils.isEmpty(next.event.name)) {
                            hashSet.add(next.event.name)
                        }
                    }
                }
                // The notice is issued only when more than 50 distinct names were gathered; the
                // full set is still handed on below.
                if (hashSet.size > 50) {
                    Suppliers.logi("Too many contextual triggers defined - limiting to 50")
                }
                Suppliers.logd("Updating contextual triggers for the following analytics events: $hashSet")
                // Replaces the analytics event names registered through the manager's handle with
                // this fetch's set.
                manager.handle.registerEventNames(hashSet)
            }
            else -> {
                val response = obj as FetchEligibleCampaignsResponse
                val helper = this.payload as TestDeviceHelper
                // Once a device is marked as a test device, later fetches change neither the fetch
                // count nor the flags.
                if (helper.isTestDevice) return
                val sharedPreferencesUtils = helper.sharedPreferencesUtils
                // A fresh install stops counting as fresh after five fetches
                if (helper.isFreshInstall && ++helper.fetchCount >= 5) {
                    helper.isFreshInstall = false
                    sharedPreferencesUtils.setBooleanPreference("fresh_install", false)
                }
                for (campaign in response.messagesList) {
                    // The first test campaign found marks the device and returns, so the remaining
                    // campaigns are not scanned.
                    if ((campaign as CampaignProto.ThickContent).isTestCampaign) {
                        helper.isTestDevice = true
                        sharedPreferencesUtils.setBooleanPreference("test_device", true)
                        Suppliers.logi("Setting this device as a test device")
                        return
                    }
                }
            }
        }
    }

    /**
     * Appends each laid-out system to the payload list and always returns true, so layout never
     * stops early because of this callback.
     */
    override fun addSystem(system: SSystem): Boolean {
        @Suppress("UNCHECKED_CAST")
        (this.payload as ArrayList<SSystem>).add(system)
        return true
    }

    /**
     * Encodes a session event with the shared encoder, logs the encoded text at debug level, and
     * returns its UTF-8 bytes for transport.
     */
    override fun apply(event: SessionEvent): ByteArray {
        val encoded: String = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
        Log.d("EventGDTLogger", "Session Event: $encoded")
        return encoded.toByteArray(Charsets.UTF_8)
    }

    /**
     * Component factory entry: classId 2 defers to the in-app messaging registrar's builder and
     * any other classId to the display registrar's, each given the payload registrar and the
     * incoming argument.
     */
    override fun create(event: ServerSentEvent): Any? {
        return when (this.classId) {
            2 -> FirebaseInAppMessagingRegistrar.`$r8$lambda$MXY_mtA9vVr2mpyQ2qwW8WE_2ao`(this.payload as FirebaseInAppMessagingRegistrar, event)
            else -> FirebaseInAppMessagingDisplayRegistrar.`$r8$lambda$C_VBGixYYGlVj8cqnGz5Fa_mozs`(this.payload as FirebaseInAppMessagingDisplayRegistrar, event)
        }
    }

    /**
     * Called once the deferred dependency becomes available; stores the provider's current value
     * into the proxy connector so later calls reach the real instance.
     */
    override fun handle(provider: Provider<Any?>) {
        (this.payload as ProxyAnalyticsConnector).instance = provider.get()
    }

    /**
     * Pre-order visit hook: appends the core value of data, comment and CDATA nodes to the shared
     * builder in document order; text and element nodes add nothing.
     */
    override fun head(node: Node, depth: Int) {
        val builder = this.payload as StringBuilder
        if (node is DataNode) {
            builder.append((node as DataNode).coreValue())
        } else if (node is Comment) {
            builder.append((node as Comment).coreValue())
        } else if (node is CDataNode) {
            builder.append((node as CDataNode).coreValue())
        }
    }

    /**
     * Nothing is needed when leaving a node because all text is gathered on entry.
     */
    override fun tail(node: Node, depth: Int) {
    }

    /**
     * Binds the support query's arguments into a program wrapping the native query before the
     * cursor exists, so the cursor runs with them bound; a null query throws NullPointerException
     * at the !!.
     */
    override fun newCursor(database: SQLiteDatabase?, driver: SQLiteCursorDriver?, editTable: String?, query: SQLiteQuery?): Cursor {
        (this.payload as SupportSQLiteQuery).bindTo(SqliteOrgSQLiteProgram(query!!))
        return SQLiteCursor(driver, editTable, query)
    }

    /**
     * Wraps the corrupted native database in the Room-facing adapter and hands it to the shared
     * corruption handler; a null database throws NullPointerException.
     */
    override fun onCorruption(database: SQLiteDatabase?) {
        Token.onCorruption(SqliteOrgDatabase(database!!))
    }

    /**
     * Toolbar menu handler: classId 13 serves folder selection, 14 link saving, 15 the note
     * editor, and any other classId tag selection. Returning true marks the click as consumed,
     * false lets other handlers see it.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (this.classId) {
            13 -> {
                val dialog = this.payload as FolderSelectionDialog
                when (menuItem.itemId) {
                    R.id.add_folder -> {
                        // Builds a single-field dialog for naming a new notebook; the complete
                        // action, built from this dialog, goes to the positive button together
                        // with the text field.
                        val context = dialog.requireContext()
                        val layoutInflater = dialog.layoutInflater
                        val completeAction = `DiskLruCache$$ExternalSyntheticLambda0`(dialog, 28)
                        val view = layoutInflater.inflate(R.layout.dialog_input, null, false)
                        // Id of the first required child view found missing
                        var missingId = R.id.inputEditText
                        val inputEditText = ViewBindings.findChildViewById<android.view.View>(view, R.id.inputEditText) as TextInputEditText?
                        if (inputEditText != null) {
                            missingId = R.id.textLayout
                            if (ViewBindings.findChildViewById<android.view.View>(view, R.id.textLayout) as TextInputLayout? != null) {
                                val root = view as FrameLayout
                                // Caps input at 256 characters; typing or pasting beyond that is
                                // truncated by the filter.
                                inputEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(256))
                                val builder = MaterialAlertDialogBuilder(context, 0)
                                // Lets back press or tapping outside dismiss the dialog without
                                // running the add action.
                                builder.P.mCancelable = true
                                val dialogBuilder = builder.setView(root)
                                    .setPositiveButton(R.string.add, `DialogUtil$$ExternalSyntheticLambda0`(0, inputEditText, completeAction))
                                    .setNegativeButton(R.string.cancel, null)
                                dialogBuilder.setTitle(R.string.create_notebook)
                                val alertDialog = dialogBuilder.create()
                                // Listener is attached to the created dialog so it can act on that
                                // dialog's buttons as text changes.
                                inputEditText.addTextChangedListener(`TextInputLayout$1`(alertDialog, 2))
                                inputEditText.requestFocus()
                                // Runs a second step on the field 200 milliseconds after focus is
                                // requested, once the view is posted.
                                inputEditText.postDelayed(`DialogUtil$$ExternalSyntheticLambda1`(inputEditText, 0), 200L)
                                alertDialog.show()
                                // Positive button stays disabled until text is entered
                                alertDialog.mAlert.mButtonPositive.isEnabled = false
                                return true
                            }
                        }
                        // Reached only when a required child view is missing from the inflated
                        // layout, which would mean the layout and this code disagree.
                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    }
                    R.id.notebook_selection_menu_sort_count -> {
                        // Checking the item updates the menu's visible selection; the view model
                        // receives the chosen sort order.
                        menuItem.isChecked = true
                        dialog.viewModel.setSortType(FolderSortType.COUNT)
                        return true
                    }
                    R.id.notebook_selection_menu_sort_name -> {
                        menuItem.isChecked = true
                        dialog.viewModel.setSortType(FolderSortType.ALPHABETICAL)
                        return true
                    }
                    R.id.notebook_selection_menu_sort_recent -> {
                        menuItem.isChecked = true
                        dialog.viewModel.setSortType(FolderSortType.MOST_RECENT)
                        return true
                    }
                    else -> return false
                }
            }
            14 -> {
                val dialog = this.payload as LinkContentDialog
                // Only the save item is handled here; any other item returns false so it is not
                // consumed.
                if (menuItem.itemId != R.id.menu_item_save) {
                    return false
                }
                val viewModel = dialog.viewModel
                @Suppress("UNCHECKED_CAST")
                viewModel.viewModelScope.launch(block = `LinkContentViewModel$saveLink$1`(viewModel, null) as suspend CoroutineScope.() -> Unit)
                return true
            }
            15 -> {
                val dialog = this.payload as NoteDialog
                when (menuItem.itemId) {
                    R.id.note_undo -> {
                        // The binding is non-null only while the dialog's view exists; a click
                        // after the view is torn down throws NullPointerException.
                        val binding = dialog._binding!!
                        ((binding.methodName as DocumentEditor).binding.id as DocumentEditorWebView)
                            .executeJavascript("javascript:DocumentEditor.undo();", null)
                        return true
                    }
                    R.id.note_redo -> {
                        val binding = dialog._binding!!
                        ((binding.methodName as DocumentEditor).binding.id as DocumentEditorWebView)
                            .executeJavascript("javascript:DocumentEditor.redo();", null)
                        return true
                    }
                    R.id.note_full_edit -> {
                        val viewModel = dialog.viewModel
                        val binding = dialog._binding!!
                        // Captures the editor's current title and content at click time and passes
                        // that snapshot to the full-edit coroutine.
                        val titleAndContentData: TitleAndContentData = (binding.methodName as DocumentEditor).titleAndContentData
                        @Suppress("UNCHECKED_CAST")
                        viewModel.viewModelScope.launch(block = `NoteViewModel$onFullEdit$1`(viewModel, titleAndContentData, null) as suspend CoroutineScope.() -> Unit)
                        return true
                    }
                    else -> {
                        val binding = dialog._binding!!
                        // Unmatched items are offered to the editor itself, and its answer decides
                        // whether the click counts as consumed.
                        return (binding.methodName as DocumentEditor).onDocumentEditorOptionsItemSelected(menuItem)
                    }
                }
            }
            else -> {
                val dialog = this.payload as TagSelectionDialog
                when (menuItem.itemId) {
                    R.id.menu_item_tag_sort_alphabetical -> {
                        // Tag sorting mirrors the folder case: check the item, then pass the
                        // matching sort type to the view model.
                        menuItem.isChecked = true
                        dialog.viewModel.setSortType(TagSortType.ALPHABETICAL)
                        return true
                    }
                    R.id.menu_item_tag_sort_count -> {
                        menuItem.isChecked = true
                        dialog.viewModel.setSortType(TagSortType.COUNT)
                        return true
                    }
                    R.id.menu_item_tag_sort_recent -> {
                        menuItem.isChecked = true
                        dialog.viewModel.setSortType(TagSortType.MOST_RECENT)
                        return true
                    }
                    else -> return false
                }
            }
        }
    }

    /**
     * Ignores the activated config container and returns an already-completed task holding the
     * payload fetch response, so the continuation resolves immediately.
     */
    override fun then(container: ConfigContainer?): Task<ConfigFetchHandler.FetchResponse?> {
        return Tasks.forResult(this.payload as ConfigFetchHandler.FetchResponse?)
    }

    /**
     * Wraps the bytes in an event with default priority and no event code, then schedules it
     * through the payload with a fixed completion callback.
     */
    fun logEvent(bytes: ByteArray) {
        val event = AutoValue_Event(null, bytes, Priority.DEFAULT)
        (this.payload as ServerSentEvent).schedule(event, `MediaSessionStub$$ExternalSyntheticLambda8`(19))
    }
}
