/*
 * A single builder class keeps an untyped backing object in flags, and each method casts it to the
 * type that method needs. Depending on the constructor, flags holds a SparseBooleanArray, a
 * main-thread Handler, an Event, a ParametersBuilder or a FirstStrong resolver. Other callers can
 * supply any object, later treated as a ToolbarActionBar, BlockContent or StringBuilder. Calling a
 * method that does not match the backing type fails at its cast. The shared boolean buildCalled
 * means something different in each mode: a one-shot build guard, the reported case-insensitivity,
 * the default text direction, a reentrancy guard while menus close, a first-item marker when
 * reading lengths, or a recycling-in-progress flag.
 */
package androidx.media3.common

import android.os.Handler
import android.os.Looper
import android.util.SparseBooleanArray

import androidx.appcompat.app.ToolbarActionBar
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.widget.ActionMenuPresenter
import androidx.appcompat.widget.ActionMenuView
import androidx.core.text.TextDirectionHeuristicsCompat.FirstStrong
import androidx.media3.common.util.Assertions

import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.util.EventDataUtils
import com.bumptech.glide.load.engine.Resource
import com.google.android.material.snackbar.`BaseTransientBottomBar$1`
import com.google.firebase.crashlytics.internal.metadata.QueueFile

import io.ktor.http.ParametersBuilder
import io.ktor.http.decodeURLQueryComponent
import io.ktor.http.encodeURLParameter
import io.ktor.util.StringValuesImpl

import kotlinx.serialization.json.internal.ESCAPE_MARKERS
import kotlinx.serialization.json.internal.ESCAPE_STRINGS

import org.commonmark.internal.BlockContent

import java.util.UUID

/**
 * Implementing three unrelated interfaces lets one instance be handed out as a menu callback, a
 * queue element reader or a parameters builder, each using flags differently.
 */
open class `FlagSet$Builder` : MenuPresenter.Callback, QueueFile.ElementReader, ParametersBuilder {
    /**
     * Public and untyped; its runtime type decides which methods can work, since each method casts
     * it.
     */
    @JvmField
    var flags: Any? = null

    /**
     * Starts false unless a constructor sets it; see each method for how it reads and writes this
     * flag.
     */
    @JvmField
    var buildCalled: Boolean = false

    /**
     * Leaves flags null, so every cast of it fails until the field is assigned directly.
     */
    constructor()

    constructor(flags: Any?) {
        this.flags = flags
    }

    // Always starts as built; the flag argument is not read.
    constructor(flags: Any?, ignored: Boolean) {
        this.flags = flags
        this.buildCalled = true
    }

    // 7 selects a main-thread handler, anything else a flag array.
    constructor(kind: Int) {
        when (kind) {
            // Messages posted by recycle are delivered to this handler on the main looper.
            7 -> flags = Handler(Looper.getMainLooper(), `BaseTransientBottomBar$1`(1))
            else -> flags = SparseBooleanArray()
        }
    }

    /**
     * Builds a fresh Event with a random UUID as its identifier and no response or parent links. A
     * null type or source is accepted here, but build later returns null for it.
     */
    constructor(eventName: String?, eventType: String?, eventSource: String?, eventMask: Array<String?>?) {
        flags = Event()

        val eventInternal = flags as Event
        eventInternal.name = eventName
        eventInternal.uniqueIdentifier = UUID.randomUUID().toString()
        eventInternal.type = eventType
        eventInternal.source = eventSource
        eventInternal.responseID = null
        eventInternal.parentID = null
        eventInternal.mask = eventMask

        // Leaves the builder open so that setters and build are allowed.
        buildCalled = false
    }

    /**
     * Copies the wrapped builder's case-insensitivity into buildCalled, which the
     * caseInsensitiveName getter returns, so the wrapper reports the same setting.
     */
    constructor(encodedParametersBuilder: ParametersBuilder) {
        flags = encodedParametersBuilder
        buildCalled = encodedParametersBuilder.caseInsensitiveName
    }

    /**
     * After delegating, the stored flag becomes the direction that isRtl falls back to when no
     * strong character is found.
     */
    constructor(isRtlResolver: FirstStrong, buildCalled: Boolean) : this(isRtlResolver as Any?) {
        this.buildCalled = buildCalled
    }

    fun add(flag: Int) {
        // Throws IllegalStateException once buildFlagSet has run; adding a flag already present
        // keeps a single entry.
        Assertions.checkState(!buildCalled)
        (flags as SparseBooleanArray).append(flag, true)
    }

    fun addAll(flags: FlagSet) {
        var i = 0
        // The parameter shadows the field, so flags here is the other FlagSet. Its flags are
        // visited by index, and each one passes through add with its own build check.
        while (i < flags.flags.size()) {
            add(flags.get(i))
            i++
        }
    }

    override fun append(name: String, value: String) {
        val flagsValue = (flags as ParametersBuilder?)!!
        // Names are encoded without and values with space-to-plus, matching the decoding used by
        // names and getAll.
        flagsValue.append(name.encodeURLParameter(false), value.encodeURLParameter(true))
    }

    override fun appendAll(
        name: String,
        values: List<String>,
    ) {
        val flagsValue = (flags as ParametersBuilder?)!!
        // Same encoding as append, so contains and getAll find entries added by either method.
        val nameValue = name.encodeURLParameter(false)
        val valuesEncoded =
            values
                .map {
                    it.encodeURLParameter(true)
                }.toList()
        flagsValue.appendAll(nameValue, valuesEncoded)
    }

    open fun buildFlagSet(): FlagSet {
        // One-shot: a second call throws, and so does any later add.
        Assertions.checkState(!buildCalled)
        buildCalled = true
        return FlagSet(flags as SparseBooleanArray)
    }

    open fun build(): Event? {
        // Marks the builder built even when null is returned, so an event missing its type or
        // source cannot be fixed and rebuilt on the same builder.
        throwIfAlreadyBuilt()
        buildCalled = true
        val builtEvent = flags as Event
        if (builtEvent.type == null || builtEvent.source == null) {
            return null
        }
        // A zero timestamp counts as unset and is stamped with the current time; any non-zero
        // value set earlier is kept.
        if (builtEvent.timestamp == 0L) {
            builtEvent.timestamp = System.currentTimeMillis()
        }
        return builtEvent
    }

    fun chainToParentEvent(parentEvent: Event?) {
        // The built check runs before the null check, so a built builder throws
        // UnsupportedOperationException even for a null parent.
        throwIfAlreadyBuilt()
        if (parentEvent == null) {
            throw NullPointerException("parentEvent cannot be null")
        }
        val uuid = parentEvent.uniqueIdentifier
        val flagsValue = flags as Event
        flagsValue.parentID = uuid
    }

    override fun clear() {
        (flags as ParametersBuilder).clear()
    }

    /**
     * Takes the raw name and encodes it the way append stored it.
     */
    override fun contains(name: String): Boolean = (flags as ParametersBuilder).contains(name.encodeURLParameter(false))

    /**
     * Returns the direction given to the FirstStrong constructor, used when scanning finds no
     * strong character.
     */
    fun defaultIsRtl(): Boolean = buildCalled

    override val caseInsensitiveName: Boolean
        get() = buildCalled

    fun inResponseToEvent(requestEvent: Event?) {
        throwIfAlreadyBuilt()
        if (requestEvent == null) {
            throw NullPointerException("requestEvent is null")
        }
        val uuid = requestEvent.uniqueIdentifier
        throwIfAlreadyBuilt()
        val flagsValue = flags as Event
        flagsValue.responseID = uuid

        // Also links the request as parent, so responseID and parentID both end up holding the
        // request's identifier.
        chainToParentEvent(requestEvent)
    }

    override fun isEmpty(): Boolean = (flags as ParametersBuilder).isEmpty()

    fun isRtl(
        count: Int,
        string: CharSequence?,
    ): Boolean {
        // Requires non-null text and 0 <= count <= length; only the first count characters are
        // examined.
        if (string == null || count < 0 || string.length - count < 0) {
            throw IllegalArgumentException()
        }
        // The resolver is only tested for null; when absent, the default is returned without
        // scanning.
        val resolver = flags as FirstStrong?
        if (resolver == null) {
            return defaultIsRtl()
        }
        // 0: right-to-left, 1: left-to-right, 2: not yet known
        var result = 2
        // The loop stops at the first strong character. Example: "abc" yields 1 at 'a' (not RTL),
        // a leading Hebrew letter yields 0 (RTL), and "123" leaves 2 and falls back to the
        // default.
        for (i in 0..<count) {
            if (result != 2) {
                break
            }
            val ch = string[i]
            val dir = Character.getDirectionality(ch)
            result =
                when (dir) {
                    Character.DIRECTIONALITY_LEFT_TO_RIGHT,
                    Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING,
                    Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE,
                    -> 1
                    Character.DIRECTIONALITY_RIGHT_TO_LEFT,
                    Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC,
                    Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING,
                    Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE,
                    -> 0
                    else -> 2
                }
        }
        return if (result == 0) {
            true
        } else if (result == 1) {
            false
        } else {
            return this.defaultIsRtl()
        }
    }

    override fun names(): Set<String> {
        val namesValue = (flags as ParametersBuilder).names()
        // Names are decoded without treating '+' as a space, and names that decode to the same
        // text collapse into one set entry.
        return namesValue.map { it.decodeURLQueryComponent() }.toList().toSet()
    }

    override fun getAll(name: String): List<String>? {
        // Returns null for an unknown name; values are decoded with plusIsSpace so the '+'
        // produced by append turns back into spaces.
        val namesValue = (flags as ParametersBuilder).getAll(name.encodeURLParameter(false))
        if (namesValue != null) {
            return namesValue
                .map {
                    it.decodeURLQueryComponent(plusIsSpace = true)
                }.toList()
        }
        return null
    }

    override fun entries(): Set<Map.Entry<String, List<String>>> =
        (decodeParameters(flags as ParametersBuilder) as StringValuesImpl).entries()

    fun nextItem() {
        // Clears the first-item marker, so the next read writes a ", " separator before its
        // length.
        buildCalled = false
    }

    override fun onCloseMenu(
        menu: MenuBuilder,
        allMenusAreClosing: Boolean,
    ) {
        // The cast happens before the guard, so a wrong backing type fails even on a reentrant
        // call.
        val flagsValue = flags as ToolbarActionBar
        // Closing panels below can call back into this method; the flag makes those nested calls
        // return early.
        if (buildCalled) {
            return
        }
        buildCalled = true
        // Dismiss the toolbar's overflow menu and action button popup
        val menuView: ActionMenuView? = flagsValue.mDecorToolbar.mToolbar.mMenuView
        // A missing menu view or presenter only skips the popup dismissal; the window callback is
        // still notified.
        if (menuView != null) {
            val presenter: ActionMenuPresenter? = menuView.mPresenter
            if (presenter != null) {
                presenter.hideOverflowMenu()
                val actionButtonPopup: MenuPopupHelper? = presenter.mActionButtonPopup
                // Dismisses the action button popup only while it is showing.
                if (actionButtonPopup != null && actionButtonPopup.isShowing) {
                    actionButtonPopup.mPopup.dismiss()
                }
            }
        }
        val mWindowCallbackValue = flagsValue.mWindowCallback
        // 108 is the panel feature id of the support action bar
        mWindowCallbackValue.onPanelClosed(108, menu)
        // Reset so that later close events are handled again.
        buildCalled = false
    }

    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        val flagsValue = flags as ToolbarActionBar
        val mWindowCallbackValue = flagsValue.mWindowCallback
        mWindowCallbackValue.onMenuOpened(108, subMenu)
        // Reports the submenu as handled after forwarding it to the window callback.
        return true
    }

    fun print(x: Char) {
        val flagsValue = flags as BlockContent
        // Reserves one slot at the current end; lineCount serves as the write position and is
        // advanced past the new char.
        flagsValue.ensureTotalCapacity(flagsValue.lineCount, 1)
        (flagsValue.sb as CharArray)[flagsValue.lineCount++] = x
    }

    fun print(x: Int) {
        (flags as BlockContent).write(x.toString())
    }

    fun print(x: Long) {
        (flags as BlockContent).write(x.toString())
    }

    fun print(x: String) {
        (flags as BlockContent).write(x)
    }

    /**
     * Byte and Short are widened first, so negative values print with their sign as decimal text.
     */
    fun print(x: Byte) {
        (flags as BlockContent).write(x.toLong().toString())
    }

    fun print(x: Short) {
        (flags as BlockContent).write(x.toLong().toString())
    }

    fun printQuoted(value: String) {
        val flagsValue = flags as BlockContent
        // Reserves room for the unescaped text plus both quotes, which is enough for the fast
        // path. For example, "ab" at position 0 becomes "ab" in quotes at 0..3 and sets lineCount
        // to 4.
        flagsValue.ensureTotalCapacity(flagsValue.lineCount, value.length + 2) // + 2 for two quotes
        val sb = flagsValue.sb as CharArray
        val quoteIndex = flagsValue.lineCount
        val itemIndex = quoteIndex + 1
        sb[quoteIndex] = '\"'
        value.toCharArray(sb, itemIndex, 0, value.length)
        val endIndex = itemIndex + value.length
        for (i in itemIndex..<endIndex) {
            val ch = sb[i]
            // Characters beyond the table or marked 0 stay as copied; the first marked one
            // switches to the slow path.
            if (ch.code >= ESCAPE_MARKERS.size || ESCAPE_MARKERS[ch.code].toInt() == 0) {
                continue
            }
            // slow path: rewrite from the first character that needs escaping
            var position = i
            // Rewriting restarts at the offending character's buffer slot, where j = i - itemIndex
            // is its index in value; everything before it is already in place.
            for (j in i - itemIndex..<value.length) {
                // Reserves two slots per character, since the backslash branch writes position and
                // position + 1 with no check of its own.
                flagsValue.ensureTotalCapacity(position, 2)
                val c = value[j]
                if (c.code < ESCAPE_MARKERS.size) {
                    val produceValue = ESCAPE_MARKERS[c.code].toInt()
                    // Marker 1 takes a whole replacement string from ESCAPE_STRINGS; any other
                    // non-zero marker is written as a backslash followed by the marker's own char
                    // value.
                    if (produceValue == 1) {
                        val escaped = ESCAPE_STRINGS[c.code]!!
                        flagsValue.ensureTotalCapacity(position, escaped.length)
                        escaped.toCharArray(flagsValue.sb as CharArray, position, 0, escaped.length)
                        position += escaped.length
                        flagsValue.lineCount = position
                        continue
                    } else if (produceValue != 0) {
                        val buffer = flagsValue.sb as CharArray
                        buffer[position] = '\\'
                        buffer[position + 1] = produceValue.toChar()
                        position += 2
                        flagsValue.lineCount = position
                        continue
                    }
                }
                (flagsValue.sb as CharArray)[position] = c
                position++
            }
            // After the rewrite, the closing quote goes after the escaped text and lineCount
            // points just past it.
            flagsValue.ensureTotalCapacity(position, 1)
            (flagsValue.sb as CharArray)[position] = '\"'
            flagsValue.lineCount = position + 1
            return
        }
        // Fast path: no escapes were needed, so the closing quote fits in the space reserved
        // earlier.
        sb[endIndex] = '\"'
        flagsValue.lineCount = endIndex + 1
    }

    fun space() {}

    override fun read(
        data: QueueFile.ElementInputStream,
        length: Int,
    ) {
        // The element stream is never read; only the length is recorded. A buildCalled of true
        // means the next item is the first, so no separator is written for it.
        val flagsValue = flags as StringBuilder
        if (buildCalled) {
            buildCalled = false
        } else {
            flagsValue.append(", ")
        }
        flagsValue.append(length)
    }

    /**
     * Synchronized on this instance, so the set-recycle-clear sequence on buildCalled cannot
     * interleave between threads.
     */
    @Synchronized
    fun recycle(
        resource: Resource<*>,
        isLoadSuccessful: Boolean,
    ) {
        // A successful load, or a call made while another recycle is running, is posted to the
        // handler as message 1 instead of recycling inline. Setting the flag around
        // resource.recycle() makes any nested recycle triggered from it take that deferred route.
        if (buildCalled || isLoadSuccessful) {
            val flagsValue = flags as Handler
            flagsValue.obtainMessage(1, resource).sendToTarget()
        } else {
            this.buildCalled = true
            resource.recycle()
            this.buildCalled = false
        }
    }

    fun setEventData(data: Map<String, Any>?) {
        throwIfAlreadyBuilt()
        try {
            val flagsValue = flags as Event
            // Stores a copy made by cloneMap at depth 0. Any exception, including a flags value
            // that is not an Event, is caught and passed to warning, and the assignment is
            // skipped, so the data field keeps its previous value.
            flagsValue.data = EventDataUtils.cloneMap(0, data)
        } catch (e: Exception) {
            warning(
                "MobileCore",
                "EventBuilder",
                "Event data couldn't be serialized, empty data was set instead %s",
                e,
            )
        }
    }

    fun throwIfAlreadyBuilt() {
        // Used by the event setters and build; unlike the flag-set path, which throws
        // IllegalStateException, this raises UnsupportedOperationException.
        if (buildCalled) {
            throw UnsupportedOperationException(
                "Event - attempted to call methods on Event.Builder after build() was called",
            )
        }
    }

    fun unIndent() {}
}
