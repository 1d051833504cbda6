/*
 * Wraps many small zero-argument bodies in one Function0. The integer id fixed at construction
 * picks the body, which runs against the single target object. Each branch casts target to the
 * type that body needs, so an instance built with a target of another type fails with
 * ClassCastException only when invoked. Some branches act for side effects and return Unit. Others
 * return a value: a message string, a resource id, a coroutine scope, or the target or another
 * lambda's result cast to a narrower type. Branches 7, 13, 15, 18, 20, 22 and 24 call another
 * instance of this same class, so instances can be chained.
 */
package androidx.work.impl.utils

import android.content.Intent
import android.util.TypedValue
import androidx.compose.ui.graphics.ColorKt
import androidx.datastore.core.`SimpleActor$1`
import androidx.lifecycle.ViewModelStoreOwner
import androidx.work.impl.WorkDatabase
import coil.`RealImageLoader$special$$inlined$CoroutineExceptionHandler$1`
import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.assurance.internal.ui.AssuranceActivity
import com.adobe.marketing.mobile.assurance.internal.ui.error.`AssuranceErrorScreenKt$AssuranceErrorScreen$1$2`
import com.adobe.marketing.mobile.assurance.internal.ui.quickconnect.`QuickConnectScreenAction$Cancel`
import com.adobe.marketing.mobile.assurance.internal.ui.theme.AssuranceTheme
import com.adobe.marketing.mobile.util.SerialWorkDispatcher
import com.adobe.marketing.mobile.util.`SerialWorkDispatcher$WorkProcessor`
import kotlin.ResultKt
import kotlin.jvm.internal.Lambda
import kotlin.text.HexFormatKt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.JobKt
import kotlinx.coroutines.internal.MainDispatcherLoader
import kotlinx.datetime.internal.format.parser.NumberSpanParserOperation
import kotlinx.datetime.internal.format.parser.PlainStringParserOperation
import org.valnoria.documentedit.widget.DocumentEditorControls
import org.valnoria.ldssa.ui.compose.`ChipTextFieldKt$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.ux.annotations.folders.selection.FolderSelectionDialog
import org.valnoria.ldssa.ux.annotations.links.LinksDialog
import org.valnoria.ldssa.ux.annotations.links.`LinksFragment$special$$inlined$viewModels$default$1`
import org.valnoria.ldssa.ux.annotations.links.content.LinkContentDialog
import org.valnoria.ldssa.ux.annotations.note.NoteDialog
import org.valnoria.ldssa.ux.annotations.note.NoteFragment
import org.valnoria.ldssa.ux.annotations.tags.selection.TagSelectionDialog
import org.valnoria.ldssa.ux.content.item.`ContentFragment$special$$inlined$viewModels$default$1`
import org.valnoria.ldssa.ux.content.item.musicxml.`ContentItemMusicXmlFragment$$ExternalSyntheticLambda0`
import retrofit2.`OkHttpCall$1`

/**
 * Shared zero-argument lambda; [id] selects which body runs against [target].
 */
class `PruneWorkRunnableKt$pruneWork$1`(val target: Any?, val id: Int) : Lambda<Any?>(0), Function0<Any?> {

	/**
	 * Any id not matched by 0 through 28, including a negative one, falls to the else branch.
	 */
	override fun invoke(): Any? {
		return when (id) {
			0 -> {

				// Deletes finished work rows with no dependents through the DAO's prepared
				// statement, inside a write transaction on the DAO's own database.
				val workSpecDao_Impl = (target as WorkDatabase).workSpecDao();
				val database = workSpecDao_Impl.__db;

				// This check runs before the statement is acquired, so if it throws there is
				// nothing to release.
				database.assertNotSuspendingTransaction();
				val builder = workSpecDao_Impl.__preparedStmtOfPruneFinishedWorkWithZeroDependentsIgnoringKeepForAtLeast;
				// The shared statement is acquired here and handed back in the outer finally, so
				// it returns to the builder even if the transaction or the update throws.
				val supportSQLiteStatement = builder.acquire();
				try {
					database.beginTransaction();
					try {
						supportSQLiteStatement.executeUpdateDelete();
						// Without this mark, ending the transaction below rolls the delete back.
						database.setTransactionSuccessful();
					} finally {
						// The inner finally ends the transaction on both success and failure, and
						// this happens before the statement is released.
						database.internalEndTransaction();
					}
				} finally {
					builder.release(
						supportSQLiteStatement
					);
				}
				Unit;
			}

			1 -> {
				(target as AdobeCallback<Any?>?)?.call(null);
				Unit;
			}

			2 -> {
				val assuranceActivity = target as AssuranceActivity;
				val backgroundColor = AssuranceTheme.backgroundColor;

				// Both system bars get the same theme background, converted from the Compose color
				// to the packed ARGB int that the window setters take.
				assuranceActivity.getWindow().setStatusBarColor (ColorKt.toArgb_8_81llA (backgroundColor));
				assuranceActivity.getWindow().setNavigationBarColor (ColorKt.toArgb_8_81llA (backgroundColor));
				Unit;
			}

			3 -> {
				(target as `SimpleActor$1`).invoke(`QuickConnectScreenAction$Cancel`.INSTANCE);
				Unit;
			}

			4 -> {
				(target as `AssuranceErrorScreenKt$AssuranceErrorScreen$1$2`).invoke();
				Unit;
			}

			5 -> {
				val scheduler = Dispatchers.Default;
				val dispatcher = MainDispatcherLoader.dispatcher;
				val supervisorJob = JobKt.`SupervisorJob$default`();
				// Returns a scope that combines the main dispatcher, a fresh supervisor job and
				// the exception handler held in the target's callback field; the Default
				// dispatcher read above is not part of it.
				JobKt.CoroutineScope (HexFormatKt.plus (dispatcher, supervisorJob)
					.plus ((target as `OkHttpCall$1`).`val$callback` as `RealImageLoader$special$$inlined$CoroutineExceptionHandler$1`));
			}

			6 -> {
				val application = HexFormatKt.getApplication ();
				val intent = Intent (application,
						AssuranceActivity::class.java);
				// addFlags ORs each value into the intent, so the order of these three calls does
				// not matter.
				intent.addFlags (65536);
				intent.addFlags (131072);
				intent.addFlags (268435456);
				var launched: Unit? = null;
				if (application != null) {
					application.startActivity (intent);
					launched = Unit;
				}

				// launched stays null only when no application was available, and in that case a
				// debug log line is written instead of a launch.
				if (launched == null) {
					ResultKt.debug ("Assurance",
							"AssuranceFloatingButton",
							"Failed to launch Assurance activity on floating button tap. Host application is null");
				}
				Unit;
			}

			// The nested lambda's result is discarded, and this branch returns Unit.
			7 -> {
				(target as `PruneWorkRunnableKt$pruneWork$1`).invoke ();
				Unit;
			}

			8 -> {
				// The new processor object built on the dispatcher target is this branch's result.
				`SerialWorkDispatcher$WorkProcessor`(target as SerialWorkDispatcher);
			}

			9 -> {
				
				// Branches 9 and 10 return the message string rather than throwing it, leaving the
				// caller to decide what to do with it.
				val uncomplete = (target as NumberSpanParserOperation).getWhatThisExpects();
				"Unexpected end of input: yet to parse $uncomplete";
			}

			10 -> {
				
				val uncomplete = (target as PlainStringParserOperation).string;
				"Unexpected end of input: yet to parse '$uncomplete'";
			}

			11 -> {
				val typedValue = TypedValue ();
				(target as DocumentEditorControls).getContext ().getTheme().resolveAttribute (android.R.attr.selectableItemBackground,
						typedValue,
						true);
				// The resolved resource id is the branch's result; passing true follows references
				// to the final resource, and if the attribute is not found the fresh TypedValue's
				// default is returned.
				typedValue.resourceId;
			}

			12 -> {
				// This branch and the others like it return the target itself, only narrowed to
				// its type, so a wrong target fails at this cast.
				target as FolderSelectionDialog;
			}

			// Delegating branches cast the other lambda's result to ViewModelStoreOwner, so a
			// result of any other type throws ClassCastException here rather than later.
			13 -> {
				(target as `PruneWorkRunnableKt$pruneWork$1`).invoke () as ViewModelStoreOwner;
			}

			14 -> {
				target as LinksDialog;
			}

			15 -> {
				(target as `PruneWorkRunnableKt$pruneWork$1`).invoke () as ViewModelStoreOwner;
			}

			16 -> {
				(target as `LinksFragment$special$$inlined$viewModels$default$1`).invoke () as ViewModelStoreOwner;
			}

			17 -> {
				target as LinkContentDialog;
			}

			18 -> {
				(target as `PruneWorkRunnableKt$pruneWork$1`).invoke () as ViewModelStoreOwner;
			}

			19 -> {
				target as NoteDialog;
			}

			20 -> {
				(target as `PruneWorkRunnableKt$pruneWork$1`).invoke () as ViewModelStoreOwner;
			}

			21 -> {
				target as NoteFragment;
			}

			22 -> {
				(target as `PruneWorkRunnableKt$pruneWork$1`).invoke () as ViewModelStoreOwner;
			}

			23 -> {
				target as TagSelectionDialog;
			}

			24 -> {
				(target as `PruneWorkRunnableKt$pruneWork$1`).invoke () as ViewModelStoreOwner;
			}

			25 -> {
				(target as `ContentFragment$special$$inlined$viewModels$default$1`).invoke () as ViewModelStoreOwner;
			}

			26 -> {
				(target as `ContentFragment$special$$inlined$viewModels$default$1`).invoke () as ViewModelStoreOwner;
			}

			27 -> {
				(target as `ContentItemMusicXmlFragment$$ExternalSyntheticLambda0`).invoke () as ViewModelStoreOwner;
			}

			28 -> {
				(target as `ContentItemMusicXmlFragment$$ExternalSyntheticLambda0`).invoke () as ViewModelStoreOwner;
			}

			else -> {
				(target as `ChipTextFieldKt$$ExternalSyntheticLambda0`).invoke () as ViewModelStoreOwner;
			}

		}
	}
}
