/*
 * Provides a shared broadcast-receiver base for four widget receivers, where classId picks which
 * receiver type this instance is and which injector fills its members. On the first broadcast, the
 * chosen onReceive* method injects the instance once, using a double-checked lock on the volatile
 * injected flag, and then hands the intent to onReceiveGlanceAppWidget. That method routes
 * lambda-trigger actions to glanceAppWidget.triggerAction, debug-update and locale-change
 * broadcasts to onUpdate, and everything else to the parent receiver, logging any failure instead
 * of rethrowing it. Update, delete and option-change callbacks run in goAsync on
 * Dispatchers.Default and map each app widget id to its GlanceId. A subclass must provide
 * glanceAppWidget.
 */
package org.valnoria.ldssa.ux.widget.bookmarks

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.goAsync
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import org.valnoria.ldssa.ux.widget.comefollowme.ComeFollowMeWidgetReceiver
import org.valnoria.ldssa.ux.widget.comefollowme.ComeFollowMeWidgetReceiver_GeneratedInjector
import org.valnoria.ldssa.ux.widget.quoteoftheday.QuoteOfTheDayWidgetReceiver
import org.valnoria.ldssa.ux.widget.quoteoftheday.QuoteOfTheDayWidgetReceiver_GeneratedInjector
import org.valnoria.ldssa.ux.widget.verseoftheday.VerseOfTheDayWidgetReceiver
import org.valnoria.ldssa.ux.widget.verseoftheday.VerseOfTheDayWidgetReceiver_GeneratedInjector

/**
 * The mapping is 0 for bookmarks, 1 for come-follow-me, 2 for quote of the day, and any other
 * value for verse of the day. The instance must be of the class that classId names, because
 * otherwise the cast in the matching onReceive* method throws before the try block is reached.
 */
public abstract class Hilt_BookmarkWidgetReceiver(
  private val classId: Int,
) : GlanceAppWidgetReceiver() {
  /**
   * Volatile means a thread that reads true here also sees the members written by the injection
   * that ran before the flag was set.
   */
  @Volatile
  private var injected = false

  private val injectedLock: Any = Any()

  private fun onReceiveBookmarks(context: Context, intent: Intent) {
    // The unlocked check skips the lock once injection is done. The second check, made inside the
    // lock, stops two concurrent broadcasts from both injecting.
    if (!injected) {
      synchronized(injectedLock) {
        if (!injected) {
          (BroadcastReceiverComponentManager.generatedComponent(context) as BookmarkWidgetReceiver_GeneratedInjector).injectBookmarkWidgetReceiver(this as BookmarkWidgetReceiver)
          injected = true
        }
      }
    }
    // Injection has to finish first, because handling the intent reads glanceAppWidget and any
    // members the injector sets.
    onReceiveGlanceAppWidget(context, intent)
  }

  /**
   * This uses the same once-only injection as onReceiveBookmarks, but through the come-follow-me
   * injector and cast. The two methods below follow the same pattern.
   */
  private fun onReceiveComeFollowMe(context: Context, intent: Intent) {
    if (!injected) {
      synchronized(injectedLock) {
        if (!injected) {
          (BroadcastReceiverComponentManager.generatedComponent(context) as ComeFollowMeWidgetReceiver_GeneratedInjector).injectComeFollowMeWidgetReceiver(this as ComeFollowMeWidgetReceiver)
          injected = true
        }
      }
    }
    onReceiveGlanceAppWidget(context, intent)
  }

  private fun onReceiveQuoteOfTheDay(context: Context, intent: Intent) {
    if (!injected) {
      synchronized(injectedLock) {
        if (!injected) {
          (BroadcastReceiverComponentManager.generatedComponent(context) as QuoteOfTheDayWidgetReceiver_GeneratedInjector).injectQuoteOfTheDayWidgetReceiver(this as QuoteOfTheDayWidgetReceiver)
          injected = true
        }
      }
    }
    onReceiveGlanceAppWidget(context, intent)
  }

  private fun onReceiveVerseOfTheDay(context: Context, intent: Intent) {
    if (!injected) {
      synchronized(injectedLock) {
        if (!injected) {
          (BroadcastReceiverComponentManager.generatedComponent(context) as VerseOfTheDayWidgetReceiver_GeneratedInjector).injectVerseOfTheDayWidgetReceiver(this as VerseOfTheDayWidgetReceiver)
          injected = true
        }
      }
    }
    onReceiveGlanceAppWidget(context, intent)
  }

  override val coroutineContext: CoroutineContext = Dispatchers.Default

  /**
   * Declaring this final ensures no subclass can handle a broadcast without first passing through
   * the injection step.
   */
  final override fun onReceive(context: Context, intent: Intent) {
    // Injects the receiver this instance was created for, then handles the broadcast
    when(classId) {
      0 -> onReceiveBookmarks(context, intent)
      1 -> onReceiveComeFollowMe(context, intent)
      2 -> onReceiveQuoteOfTheDay(context, intent)
      else -> onReceiveVerseOfTheDay(context, intent)
    }
  }

  final override fun onDeleted(context: Context, appWidgetIds: IntArray) {
    // goAsync keeps the broadcast alive until the coroutine finishes, and the ids are deleted one
    // after another in array order.
    goAsync(coroutineContext) {
      appWidgetIds.forEach { appWidgetId ->
        glanceAppWidget.onDelete(context, GlanceAppWidgetManager(context).getGlanceIdBy(appWidgetId))
      }
    }
  }

  override fun onUpdate(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetIds: IntArray,
  ) {
    // This method is not final, and the locale and debug branch of onReceiveGlanceAppWidget also
    // calls it to re-render widgets.
    goAsync(coroutineContext) {
      appWidgetIds.forEach { appWidgetId ->
        glanceAppWidget.update(context, GlanceAppWidgetManager(context).getGlanceIdBy(appWidgetId))
      }
    }
  }

  final override fun onAppWidgetOptionsChanged(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int,
    newOptions: Bundle,
  ) {
    goAsync(coroutineContext) {
      glanceAppWidget.update(context, GlanceAppWidgetManager(context).getGlanceIdBy(appWidgetId))
    }
  }

  abstract override val glanceAppWidget: GlanceAppWidget

  public fun onReceiveGlanceAppWidget(context: Context, intent: Intent) {
    try {
        if (intent.action == null) {
            super.onReceive(context, intent)
        } else if (intent.action == "ACTION_TRIGGER_LAMBDA") {
            val actionKey =
                intent.getStringExtra("EXTRA_ACTION_KEY") ?: error("Intent is missing ActionKey extra")
            // -1 serves as the default for a missing extra, so an id of -1 is also treated as
            // missing. The IllegalStateException that error() raises is caught and logged below.
            val appWidgetId =
                intent.getIntExtra("EXTRA_APPWIDGET_ID", -1)
                    .takeIf { it != -1 } ?: error("Intent is missing AppWidgetId extra")
            goAsync(coroutineContext) {
                // coroutineScope waits for any children that triggerAction launches, so goAsync
                // ends only after the action completes.
                coroutineScope {
                    glanceAppWidget.triggerAction(context, appWidgetId, actionKey)
                }
            }
        } else {
            when (intent.action) {
                "androidx.glance.appwidget.action.DEBUG_UPDATE",
                Intent.ACTION_LOCALE_CHANGED -> {
                    with(AppWidgetManager.getInstance(context)) {
                        // The class reference resolves to the concrete subclass at runtime, so the
                        // component matches the receiver actually declared for this widget.
                        val componentName = ComponentName(
                            context.packageName,
                            this@Hilt_BookmarkWidgetReceiver::class.java.canonicalName
                                ?: error("no canonical name")
                        )
                        // Ids passed in the intent take priority. Without them, every widget bound
                        // to this component is updated.
                        val appWidgetIds = if (intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)) {
                            intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)!!
                        } else {
                            getAppWidgetIds(componentName)
                        }
                        onUpdate(context, this, appWidgetIds)
                    }
                }
                else -> {
                    // Broadcasts with any other action go to the parent receiver, which dispatches
                    // the standard widget callbacks such as onUpdate and onDeleted.
                    super.onReceive(context, intent)
                }
            }
        }
    } catch (cancelled: CancellationException) {
        // Nothing to do if the broadcast receiver was cancelled.
    } catch (throwable: Throwable) {
        // Errors are logged and swallowed, so a malformed intent or a failed action does not crash
        // the receiver process.
        Log.e("GlanceAppWidget", "Error in Glance App Widget", throwable)
    }
  }
}
