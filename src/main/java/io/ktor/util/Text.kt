/*
 * Collects unrelated top-level helpers: Compose UI pieces, a JSON instance factory, an HTTP header
 * value parser, stream and throwable utilities, a backtracking date-time parser runner, view
 * measuring and small code-to-value lookups. The header parser is a chain: parseHeaderValue splits
 * on commas, hands each ';' to parseHeaderValueParameter, which hands each '=' to
 * parseParameterValue, and all of them trim slices through subtrim. readBytes is built on copyTo,
 * and measureAtMost delegates to measure with fixed modes. rememberListDragDropState creates and
 * drives the ListDragDropState that DraggableListItem reads to offset the dragged rows.
 */
@file:JvmName("TextMergedKt")

package io.ktor.util

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.view.View
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.adobe.marketing.mobile.assurance.internal.AssuranceConstants
import com.adobe.marketing.mobile.assurance.internal.ui.theme.AssuranceTheme
import com.adobe.marketing.mobile.services.Log
import com.adobe.marketing.mobile.services.ServiceProvider
import com.google.common.util.concurrent.AbstractFuture
import com.google.firebase.inappmessaging.display.internal.Logging
import io.ktor.http.HeaderValue
import io.ktor.http.HeaderValueParam
import io.reactivex.Observable
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.internal.PlatformImplementations
import kotlin.internal.jdk7.JDK7PlatformImplementations
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.datetime.internal.format.parser.Copyable
import kotlinx.datetime.internal.format.parser.ParseError
import kotlinx.datetime.internal.format.parser.ParseException
import kotlinx.datetime.internal.format.parser.Parser
import kotlinx.datetime.internal.format.parser.ParserStructure
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonImpl
import kotlinx.serialization.modules.EmptySerializersModule
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valdaza.mobile.commons.network.CacheApiResponse
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldsaccount.ux.okta.contract.SignInActivityRequest
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.shared.model.db.search.SearchDatabase
import org.valnoria.ldssa.shared.model.db.types.CatalogDirectoryItemType
import org.valnoria.ldssa.shared.model.db.types.SearchSuggestionType
import org.valnoria.ldssa.ui.compose.draggable.ListDragDropState
import org.valnoria.ldssa.ui.theme.LocalAppColors
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory.ConferenceSubdirectoryListItem
import org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory.ConferenceSubdirectoryUiState
import org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory.ConferenceSubdirectoryViewModel
import org.valnoria.ldssa.ux.home.CardTitleAndOverflowMenu
import org.valnoria.ldssa.ux.home.CardTitleAndOverflowMenuWithScrim
import org.valnoria.ldssa.ux.home.HomeScreenCard
import org.valnoria.ldssa.ux.home.cards.comefollowme.ComeFollowMeCardInfo
import org.valnoria.ldssa.ux.home.cards.comefollowme.ComeFollowMeCardInfoUiModel
import org.valnoria.ldssa.ux.home.cards.comefollowme.ComeFollowMeCardUiState
import org.valnoria.ldssa.ux.main.MainActivity
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.mobile.ui.compose.rememberWindowSize
import org.valnoria.mobile.ui.ext.requireActivity

/**
 * Starts out null and is never set here; JvmField exposes it to Java as a plain static field with
 * no getter or setter.
 */
@JvmField
var _formatItalic: ImageVector? = null

/**
 * Centres one line of white, 16 sp, normal-weight text in a full-width row, using the material
 * Text rather than the material3 one imported above; the test tag lets UI tests find it.
 */
@Composable
fun AssuranceSubHeader(text: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        androidx.compose.material.Text(
            text = text,
            modifier = Modifier.wrapContentSize(Alignment.Center).testTag("assuranceSubHeader"),
            style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Every row reads the shared drag state to decide whether it must be lifted and shifted, so the
 * same state object has to be passed to all rows of the list.
 */
@Composable
fun DraggableListItem(
    listDragDropState: ListDragDropState,
    index: Int,
    modifier: Modifier = Modifier,
    content: @Composable (isDragging: Boolean) -> Unit
) {
    // Compares this row's position with the index being dragged, so the row must be given its
    // current list index, not a stable key.
    val dragging = index == listDragDropState.draggingItemIndex
    val draggingModifier = if (dragging) {
        Modifier
            .zIndex(1f)
            .graphicsLayer { translationY = listDragDropState.draggingItemOffset }
    } else if (index == listDragDropState.previousIndexOfDraggedItem) {
        // The row that was dragged last keeps its own offset, read from previousItemOffset, and
        // stays on top while that value changes, so it does not snap under its neighbours.
        Modifier
            .zIndex(1f)
            .graphicsLayer { translationY = listDragDropState.previousItemOffset.value }
    } else {
        // All other rows get an empty modifier and draw at their normal place and depth.
        Modifier
    }
    Column(modifier = draggingModifier) {
        // Passing the flag lets the content restyle itself, for example with a shadow, only while
        // it is the row being dragged.
        content(dragging)
    }
}

/**
 * Builds a JsonImpl by copying every setting and the serializers module of from (Json.Default when
 * omitted) into a fresh builder, letting builderAction change them, checking the result and
 * packing it into a JsonConfiguration.
 */
fun Json(from: Json = Json.Default, builderAction: JsonBuilder.() -> Unit): JsonImpl {
    val builder = JsonBuilder()
    val configuration = from.configuration
    // The copying has to come before builderAction runs, so the action sees the inherited values
    // and only the settings it assigns are changed.
    builder.encodeDefaults = configuration.encodeDefaults
    builder.explicitNulls = configuration.explicitNulls
    builder.ignoreUnknownKeys = configuration.ignoreUnknownKeys
    builder.isLenient = configuration.isLenient
    builder.prettyPrint = configuration.prettyPrint
    val initialPrettyPrintIndent = configuration.prettyPrintIndent
    builder.prettyPrintIndent = initialPrettyPrintIndent
    builder.coerceInputValues = configuration.coerceInputValues
    val initialClassDiscriminator = configuration.classDiscriminator
    builder.classDiscriminator = initialClassDiscriminator
    val initialClassDiscriminatorMode = configuration.classDiscriminatorMode
    builder.classDiscriminatorMode = initialClassDiscriminatorMode
    builder.useAlternativeNames = configuration.useAlternativeNames
    builder.allowSpecialFloatingPointValues = configuration.allowSpecialFloatingPointValues
    builder.allowStructuredMapKeys = configuration.allowStructuredMapKeys
    builder.useArrayPolymorphism = configuration.useArrayPolymorphism
    builder.serializersModule = from.serializersModule
    builder.builderAction()

    // the checks look at the values in the builder after builderAction has run
    if (builder.useArrayPolymorphism) {
        // With array polymorphism on, the discriminator must still equal "type" and the mode must
        // be POLYMORPHIC; for example, classDiscriminator = "kind" makes require throw
        // IllegalArgumentException.
        require(builder.classDiscriminator == "type") {
            "Class discriminator should not be specified when array polymorphism is specified"
        }
        require(builder.classDiscriminatorMode == ClassDiscriminatorMode.POLYMORPHIC) {
            "useArrayPolymorphism option can only be used if classDiscriminatorMode in a default POLYMORPHIC state."
        }
    }
    // An indent other than four spaces is allowed only with prettyPrint on: with prettyPrint off,
    // an indent of "\t" throws, while with it on "\t" passes and "--" throws because '-' is not
    // one of the four allowed characters.
    if (!builder.prettyPrint) {
        require(builder.prettyPrintIndent == "    ") {
            "Indent should not be specified when default printing mode is used"
        }
    } else if (builder.prettyPrintIndent != "    ") {
        val allWhitespaces = builder.prettyPrintIndent.all { it == ' ' || it == '\t' || it == '\r' || it == '\n' }
        require(allWhitespaces) {
            "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had ${builder.prettyPrintIndent}"
        }
    }

    // The arguments are positional and several share the type Boolean, so their order must match
    // the constructor's parameter order; swapping two lines would still compile but mix up the
    // settings.
    val jsonConfiguration = JsonConfiguration(
        builder.encodeDefaults,
        builder.ignoreUnknownKeys,
        builder.isLenient,
        builder.allowStructuredMapKeys,
        builder.prettyPrint,
        builder.explicitNulls,
        builder.prettyPrintIndent,
        builder.coerceInputValues,
        builder.useArrayPolymorphism,
        builder.classDiscriminator,
        builder.allowSpecialFloatingPointValues,
        builder.useAlternativeNames,
        builder.classDiscriminatorMode
    )
    val serializersModule = builder.serializersModule
    val json = JsonImpl(jsonConfiguration, serializersModule)
    if (serializersModule == EmptySerializersModule()) {
        return json
    }
    return json
}

@Composable
fun QuickConnectErrorPanel(error: AssuranceConstants.AssuranceConnectionError) {
    // Stacks the error title above its description, with both in white and both padded from the
    // theme's small and medium sizes.
    Row(modifier = Modifier.testTag("connectionErrorPanel")) {
        Column {
            // The title is centred and semi-bold at the theme's medium size.
            androidx.compose.material.Text(
                text = error.error,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        top = AssuranceTheme.dimensions.padding.small,
                        bottom = AssuranceTheme.dimensions.padding.medium
                    )
                    .testTag("connectionErrorText"),
                color = Color.White,
                fontFamily = FontFamily.SansSerif,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = Color.White,
                    fontSize = AssuranceTheme.typography.font.size.medium.sp,
                    fontWeight = FontWeight.SemiBold
                )
            )
            // The description uses the same size and padding but is start-aligned with normal
            // weight, so longer text reads as a paragraph.
            androidx.compose.material.Text(
                text = error.description,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        top = AssuranceTheme.dimensions.padding.small,
                        bottom = AssuranceTheme.dimensions.padding.medium
                    )
                    .testTag("connectionErrorDescription"),
                color = Color.White,
                fontFamily = FontFamily.SansSerif,
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = Color.White,
                    fontSize = AssuranceTheme.typography.font.size.medium.sp
                )
            )
        }
    }
}

/**
 * Adds exception to this throwable's suppressed list unless they are the same object; the Java
 * method throws IllegalArgumentException when a throwable suppresses itself.
 */
fun Throwable.addSuppressed(exception: Throwable) {
    if (this !== exception) {
        val sdkVersion = JDK7PlatformImplementations.ReflectSdkVersion.sdkVersion
        // When the SDK version is unknown (null) or at least 19, it calls the Java method
        // directly; for example, a version of 18 goes to the reflective route below.
        if (sdkVersion == null || sdkVersion >= 19) {
            (this as java.lang.Throwable).addSuppressed(exception)
            return
        }
        // The reflective handle may itself be null, in which case the safe call does nothing and
        // the exception is not recorded.
        PlatformImplementations.ReflectThrowable.addSuppressed?.invoke(this, exception)
    }
}

fun String.caseInsensitive(): CaseInsensitiveString {
    return CaseInsensitiveString(this)
}

/**
 * Throws NullPointerException with the caller's message when value is null and otherwise returns
 * nothing; it has no contract, so callers get no smart cast from it.
 */
fun checkNotNull(value: Any?, message: String) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

/**
 * Same check as above, but with a fixed message for provider methods that must not return null.
 */
fun checkNotNullFromProvides(value: Any?) {
    if (value == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

/**
 * Copies until read returns a negative count, so a read of zero bytes just loops again; it closes
 * neither stream. For example, 10,000 bytes with bufferSize 4096 are read as 4096, 4096 and 1808,
 * and the call returns 10,000.
 */
fun InputStream.copyTo(out: OutputStream, bufferSize: Int): Long {
    var bytesCopied: Long = 0
    val buffer = ByteArray(bufferSize)
    var bytes = read(buffer)
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        // The total is kept in a Long, so streams larger than Int.MAX_VALUE bytes still count
        // correctly.
        bytesCopied += bytes
        bytes = read(buffer)
    }
    return bytesCopied
}

/**
 * Deletes the named database file inside the app cache directory; a null cache directory or a null
 * or empty name makes it do nothing.
 */
fun deleteDBFromCacheDir(dbName: String?) {
    try {
        val applicationCacheDir = ServiceProvider.getInstance().deviceInfoService.applicationCacheDir
        if (applicationCacheDir != null && !dbName.isNullOrEmpty()) {
            SQLiteDatabase.deleteDatabase(File(applicationCacheDir, dbName))
        }
    } catch (e: Exception) {
        // Any exception is only logged at debug level and not rethrown, so callers cannot tell
        // whether the delete worked.
        Log.debug("MobileCore", "SQLiteUtils", "Failed to delete (%s) in cache folder.", dbName)
    }
}

// NaN sorts after every other value and equals itself
fun firestoreCompareDoubles(left: Double, right: Double): Int {
    // Ordinary numbers are settled by the first three checks; primitive == treats 0.0 and -0.0 as
    // equal, so that pair returns 0.
    if (left < right) {
        return -1
    }
    if (left > right) {
        return 1
    }
    if (left == right) {
        return 0
    }
    // Reaching here means at least one side is NaN; tracing the code, compare(NaN, 1.0) returns
    // -1, compare(1.0, NaN) returns 1 and compare(NaN, NaN) returns 0.
    if (!right.isNaN()) {
        return -1
    }
    if (!left.isNaN()) {
        return 1
    }
    return 0
}

/**
 * Each call builds a new SearchDatabase on the given file name, using the bundled SQLite driver
 * and Observable.application as the context, so callers should hold on to the instance they get.
 */
fun getDatabase(filename: String): SearchDatabase {
    val application = Observable.application
    return Room.databaseBuilder<SearchDatabase>(context = application, name = filename)
        .setDriver(BundledSQLiteDriver())
        .build()
}

fun getStatusCodeString(statusCode: Int): String {
    // Any code without a branch, including gaps such as 1, 9, 11 and 12, falls to the last text;
    // for example, 9 yields "unknown status code: 9".
    return when (statusCode) {
        -1 -> "SUCCESS_CACHE"
        0 -> "SUCCESS"
        2 -> "SERVICE_VERSION_UPDATE_REQUIRED"
        3 -> "SERVICE_DISABLED"
        4 -> "SIGN_IN_REQUIRED"
        5 -> "INVALID_ACCOUNT"
        6 -> "RESOLUTION_REQUIRED"
        7 -> "NETWORK_ERROR"
        8 -> "INTERNAL_ERROR"
        10 -> "DEVELOPER_ERROR"
        13 -> "ERROR"
        14 -> "INTERRUPTED"
        15 -> "TIMEOUT"
        16 -> "CANCELED"
        17 -> "API_NOT_CONNECTED"
        18 -> "DEAD_CLIENT"
        19 -> "REMOTE_EXCEPTION"
        20 -> "CONNECTION_SUSPENDED_DURING_CALL"
        21 -> "RECONNECTION_TIMED_OUT_DURING_UPDATE"
        22 -> "RECONNECTION_TIMED_OUT"
        else -> "unknown status code: $statusCode"
    }
}

/**
 * Runs a depth-first backtracking search over the parser structure tree, using an explicit stack
 * of states; it returns the first branch that consumes the whole input, and it throws
 * ParseException listing every error once all branches fail.
 */
fun <Output : Copyable<Output>> ParserStructure<Output>.match_impl(
    input: CharSequence,
    initialContainer: Output,
    startIndex: Int = 0
): Output {
    val errors = mutableListOf<ParseError>()
    val parsingStates = mutableListOf(Parser.ParserState(initialContainer, this, startIndex))
    states@ while (true) {
        val state = parsingStates.removeLastOrNull() ?: break
        // Each state works on its own copy, so changes made along a failed branch never leak into
        // the alternatives waiting on the stack.
        val output = state.output.copy()
        var inputPosition = state.inputPosition
        val parserStructure = state.parserStructure
        val followedBy = parserStructure.followedBy
        for (operation in parserStructure.operations) {
            // An operation returns the next input position as an Int on success or a ParseError;
            // an error drops only this branch, and the outer loop then pops the next state.
            when (val result = operation.consume(output, input, inputPosition).value) {
                is Int -> inputPosition = result
                is ParseError -> {
                    errors.add(result)
                    continue@states
                }
                else -> error("Unexpected parse result: $result")
            }
        }
        if (followedBy.isEmpty()) {
            // A leaf succeeds only if the input is used up; stopping short, say at 8 of 10
            // characters, records an error at position 8 and moves on to the next branch.
            if (inputPosition == input.length) {
                return output
            }
            errors.add(ParseError(inputPosition) { "There is more input to consume" })
        } else {
            // pushed in reverse so that the first alternative is tried first
            for (i in followedBy.indices.reversed()) {
                parsingStates.add(Parser.ParserState(output, followedBy[i], inputPosition))
            }
        }
    }

    if (errors.size > 1) {
        // Sorting by descending position puts first the errors from the branches that got
        // furthest, which are usually the most useful.
        errors.sortByDescending { it.position }
    }
    val message = if (errors.size == 1) {
        "Position ${errors[0].position}: ${errors[0].message()}"
    } else {
        // The size given to buildString is only its starting capacity; the joined message can be
        // any length. Errors at positions 3 and 7 give "Position 7: …, Position 3: …".
        buildString(errors.size * 33) {
            errors.joinTo(this, ", ") { "Position ${it.position}: ${it.message()}" }
        }
    }
    throw ParseException(message)
}

/**
 * Measures view with the given modes and logs the size it held before and after, so the first log
 * shows the previous measurement.
 */
fun measure(view: View, width: Int, height: Int, widthMode: Int, heightMode: Int) {
    Logging.logdPair("\tdesired (w,h)", view.measuredWidth.toFloat(), view.measuredHeight.toFloat())
    var measureWidth = width
    var measureHeight = height
    // A GONE view is measured with zero sizes in the same modes, so with AT_MOST and a width of
    // 500 it is still given 0 as its limit.
    if (view.visibility == View.GONE) {
        measureWidth = 0
        measureHeight = 0
    }
    view.measure(
        View.MeasureSpec.makeMeasureSpec(measureWidth, widthMode),
        View.MeasureSpec.makeMeasureSpec(measureHeight, heightMode)
    )
    Logging.logdPair("\tactual (w,h)", view.measuredWidth.toFloat(), view.measuredHeight.toFloat())
}

fun measureAtMost(view: View, width: Int, height: Int) {
    // Uses AT_MOST in both directions, so the view may be at most width by height.
    measure(view, width, height, View.MeasureSpec.AT_MOST, View.MeasureSpec.AT_MOST)
}

fun message(failure: CacheApiResponse.Failure): String {
    // The when has no else branch yet is used as an expression, so it must cover every Failure
    // subtype; a new subtype would fail to compile until a branch is added here. A null message
    // falls back to toString().
    return when (failure) {
        is CacheApiResponse.Failure.Error -> failure.message ?: failure.toString()
        is CacheApiResponse.Failure.Exception -> failure.message ?: failure.toString()
    }
}

fun parseHeaderValue(text: String?): List<HeaderValue> {
    if (text == null) {
        return emptyList()
    }
    // The lists are lazy, so no ArrayList is created unless something is added; isInitialized()
    // then chooses between the list and emptyList().
    val items = lazy(LazyThreadSafetyMode.NONE) { arrayListOf<HeaderValue>() }
    var start = 0
    while (start <= text.lastIndex) {
        val parameters = lazy(LazyThreadSafetyMode.NONE) { arrayListOf<HeaderValueParam>() }
        // Only the first ';' marks where the value ends; later ones only separate parameters.
        var valueEnd: Int? = null
        var position = start
        while (position <= text.lastIndex) {
            val currentChar = text[position]
            if (currentChar == ',') {
                break
            }
            if (currentChar == ';') {
                if (valueEnd == null) {
                    valueEnd = position
                }
                // The parameter parser returns the position of the ',' or ';' that stopped it, or
                // the end of the text, so this loop sees the comma and closes the current value.
                position = parseHeaderValueParameter(text, position + 1, parameters)
            } else {
                position++
            }
        }
        // Empty segments still produce a value, so ",a" gives "" and then "a"; a trailing comma,
        // as in "a,", pushes start past the end and adds nothing more.
        items.value.add(
            HeaderValue(
                subtrim(start, valueEnd ?: position, text),
                if (parameters.isInitialized()) parameters.value else emptyList()
            )
        )
        // skip the separating comma
        start = if (position <= text.lastIndex) position + 1 else position
    }
    return if (items.isInitialized()) items.value else emptyList()
}

/**
 * Reads one parameter name, starting at start, up to '=', ';', ',' or the end of the text, and
 * returns the position where the caller should go on scanning.
 */
private fun parseHeaderValueParameter(
    text: String,
    start: Int,
    parameters: Lazy<ArrayList<HeaderValueParam>>
): Int {
    fun addParam(text: String, start: Int, end: Int, value: String) {
        val name = subtrim(start, end, text)
        // Names that trim to nothing are dropped, so in "a;;b" the empty slot between the two
        // semicolons adds no parameter.
        if (name.isEmpty()) {
            return
        }
        parameters.value.add(HeaderValueParam(name, value))
    }

    var position = start
    while (position <= text.lastIndex) {
        when (text[position]) {
            '=' -> {
                val (paramEnd, paramValue) = parseParameterValue(text, position + 1)
                addParam(text, start, position, paramValue)
                return paramEnd
            }
            ';', ',' -> {
                // A name with no '=' is stored with an empty value, and the separator is not
                // consumed, so the caller still sees it.
                addParam(text, start, position, "")
                return position
            }
            else -> position++
        }
    }
    addParam(text, start, position, "")
    return position
}

/**
 * Returns the position where scanning stopped together with the value; a start equal to the text
 * length gives an empty value.
 */
private fun parseParameterValue(text: String, start: Int): Pair<Int, String> {
    if (text.length == start) {
        return start to ""
    }
    // An unquoted value runs up to the next ',' or ';' and is trimmed.
    if (text[start] != '"') {
        var position = start
        while (position <= text.lastIndex) {
            val currentChar = text[position]
            if (currentChar == ',' || currentChar == ';') {
                return position to subtrim(start, position, text)
            }
            position++
        }
        return position to subtrim(start, position, text)
    }

    // quoted value: ends at a quote followed only by spaces and a separator or the end of the text
    var position = start + 1
    val builder = StringBuilder()
    while (position <= text.lastIndex) {
        val currentChar = text[position]
        // A quote that is not followed by a separator is kept as a literal: for "a"b" the middle
        // quote is followed by b, so it is appended, and the value becomes a"b at position 5.
        if (currentChar == '"') {
            var next = position + 1
            while (next < text.length && text[next] == ' ') {
                next++
            }
            if (next == text.length || text[next] == ';' || text[next] == ',') {
                return position + 1 to builder.toString()
            }
        }
        if (currentChar == '\\' && position < text.lastIndex - 2) {
            builder.append(text[position + 1])
            position += 2
            continue
        }
        builder.append(currentChar)
        position++
    }
    // When no closing quote qualifies, the opening quote is put back; for example, "abc returns
    // the end of the text with the value "abc.
    return position to "\"" + builder.toString()
}

fun SearchSuggestionType.preIconRes(): Int {
    // Picks the icon by the constant's ordinal position, so reordering or inserting constants
    // changes which icon each one gets; any ordinal outside 0 to 19 throws
    // NoWhenBranchMatchedException.
    return when (ordinal) {
        0, 12, 13 -> R.drawable.ic_book_24
        1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 19 -> R.drawable.ic_search_24
        11 -> R.drawable.ic_history_24
        14, 15, 16 -> R.drawable.ic_arrow_forward_24
        17 -> R.drawable.ic_notebook_24
        18 -> R.drawable.ic_note_24
        else -> throw NoWhenBranchMatchedException()
    }
}

fun InputStream.readBytes(): ByteArray {
    // available() is only an estimate and is used as the starting capacity when it is larger than
    // DEFAULT_BUFFER_SIZE; the buffer grows as needed, and the stream is read to its end but not
    // closed.
    val byteArrayOutputStream = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, this.available()))
    copyTo(byteArrayOutputStream, DEFAULT_BUFFER_SIZE)
    return byteArrayOutputStream.toByteArray()
}

@Composable
fun rememberListDragDropState(
    lazyListState: LazyListState,
    onMove: (Int, Int) -> Unit,
    onDragEnd: (Int) -> Unit = {}
): ListDragDropState {
    val scope = rememberCoroutineScope()
    // The state is remembered only per lazyListState, so onMove and onDragEnd are captured when it
    // is created; lambdas passed on later recompositions do not reach an existing state.
    val state = remember(lazyListState) {
        ListDragDropState(lazyListState, scope, onMove, onDragEnd)
    }
    // Turns each scroll amount the state sends on its channel into a scroll of the list; receive
    // suspends between drags, and the loop is cancelled when the state changes or leaves the
    // composition.
    LaunchedEffect(state) {
        while (true) {
            val diff = state.scrollChannel.receive()
            lazyListState.scrollBy(diff)
        }
    }
    return state
}

/**
 * Renders the full stack trace, including causes and suppressed exceptions, into a string through
 * a PrintWriter.
 */
fun Throwable.stackTraceToString(): String {
    val result = StringWriter()
    val printWriter = PrintWriter(result)
    printStackTrace(printWriter)
    // Flushing before reading makes sure everything written through the PrintWriter is in the
    // StringWriter.
    printWriter.flush()
    return result.toString()
}

/**
 * Takes start as inclusive and end as exclusive, throws if either is out of range, and trims
 * whitespace at both ends; for example, (0, 5) on " ab ;" gives "ab".
 */
fun subtrim(start: Int, end: Int, text: String): String {
    return text.substring(start, end).trim()
}

/** Atomic operations on the listener, value and waiter state of an [AbstractFuture]. */
abstract class AtomicHelper {
    /**
     * Each operation takes the future whose field it works on; the cas methods take an expected
     * value and a replacement and return a Boolean, while the gas methods take only the future and
     * return a non-null listener or waiter.
     */
    abstract fun casListeners(
        future: AbstractFuture<*>,
        expect: AbstractFuture.Listener?,
        update: AbstractFuture.Listener?
    ): Boolean

    abstract fun casValue(future: AbstractFuture<*>, expect: Any?, update: Any?): Boolean

    abstract fun casWaiters(
        future: AbstractFuture<*>,
        expect: AbstractFuture.Waiter?,
        update: AbstractFuture.Waiter?
    ): Boolean

    abstract fun gasListeners(future: AbstractFuture<*>): AbstractFuture.Listener

    abstract fun gasWaiters(future: AbstractFuture<*>): AbstractFuture.Waiter

    /**
     * Sets the next link of one waiter, which may be null, and putThread sets that waiter's
     * thread; neither returns a result.
     */
    abstract fun putNext(waiter: AbstractFuture.Waiter, newValue: AbstractFuture.Waiter?)

    abstract fun putThread(waiter: AbstractFuture.Waiter, newValue: Thread)
}
