/*
 * Packs many unrelated one-argument callbacks into one function object. The constructor stores a
 * case number and two captured values, and invoke casts those values and its single argument to
 * the types that case expects, then runs that case's body. Cases 0 and 8 pass a failure on to two
 * byte channels. Cases 3 to 7 and 9 to 14 adapt image, permission, preference, OAuth, handler,
 * navigation and predicate callbacks. Cases 1, 2, 15 to 28 and the fallback run SQL against the
 * SQLiteConnection given as the argument: they insert entities, update rows, or map result rows
 * into entities and list items. The captured values are read-only vals, so one instance can be
 * invoked again with a fresh argument.
 */
package io.ktor.util

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.painter.Painter
import androidx.datastore.preferences.core.MutablePreferences
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.room.RoomRawQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.work.Data
import androidx.work.impl.model.WorkTag
import androidx.work.impl.model.WorkTagDao_Impl
import coil.util.DrawableUtils
import coil.util._FileSystems
import coil3.compose.AsyncImagePainter
import coil3.request.NullRequestDataException
import com.google.accompanist.permissions.MutablePermissionState
import com.google.firebase.heartbeatinfo.HeartBeatInfoStorage
import com.okta.authfoundation.client.OAuth2Client
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close
import kotlin.Pair
import kotlin.reflect.typeOf
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.launch
import okio.BufferedSource
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType
import org.valnoria.ldsaccount.ux.okta.OktaAuthNFactorProviderTypeNullableNavType
import org.valnoria.ldsaccount.ux.okta.OktaAuthNFactorTypeNavType
import org.valnoria.ldsaccount.ux.okta.SignInNavGraphLambda2
import org.valnoria.ldsaccount.ux.okta.SignInViewModel
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaOptionsRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaPushRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaTotpRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInPasswordRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInUsernameRoute
import org.valnoria.ldssa.shared.model.db.aisearchassistant.aisearchmessage.AiSearchMessageDao_Impl
import org.valnoria.ldssa.shared.model.db.aisearchassistant.aisearchmessage.AiSearchMessageEntity
import org.valnoria.ldssa.shared.model.db.aisearchassistant.aisearchthread.AiSearchThreadDao_Impl
import org.valnoria.ldssa.shared.model.db.aisearchassistant.aisearchthread.AiSearchThreadEntity
import org.valnoria.ldssa.shared.model.db.banner.banner.BannerDao_Impl
import org.valnoria.ldssa.shared.model.db.banner.banner.BannerEntity
import org.valnoria.ldssa.shared.model.db.banner.bannerbutton.BannerButtonDao_Impl
import org.valnoria.ldssa.shared.model.db.banner.bannerbutton.BannerButtonEntity
import org.valnoria.ldssa.shared.model.db.banner.bannercollection.BannerCollectionDao_Impl
import org.valnoria.ldssa.shared.model.db.banner.bannercollection.BannerCollectionEntity
import org.valnoria.ldssa.shared.model.db.banner.bannertext.BannerTextDao_Impl
import org.valnoria.ldssa.shared.model.db.banner.bannertext.BannerTextEntity
import org.valnoria.ldssa.shared.model.db.catalog.publicationtopic.PublicationTopicCollectionType
import org.valnoria.ldssa.shared.model.db.catalog.publicationtopic.PublicationTopicDao_Impl
import org.valnoria.ldssa.shared.model.db.content.associatedimage.AssociatedImage
import org.valnoria.ldssa.shared.model.db.content.associatedtext.AssociatedText
import org.valnoria.ldssa.shared.model.db.content.associatedvideo.AssociatedVideo
import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitem
import org.valnoria.ldssa.shared.model.domain.AiSearchConversationId
import org.valnoria.ldssa.shared.model.domain.AiSearchMessageId
import org.valnoria.ldssa.shared.model.domain.AiSearchThreadId
import org.valnoria.ldssa.shared.model.domain.AssociatedTextId
import org.valnoria.ldssa.shared.model.domain.BannerId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavItemId
import org.valnoria.ldssa.shared.model.domain.ParagraphId
import org.valnoria.ldssa.shared.model.domain.PublicationTopicId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.TopicNameId
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubitemId
import org.valnoria.ldssa.shared.model.domain.catalog.CatalogTopicSubdirectoryItem
import org.valnoria.ldssa.shared.model.domain.navigation.NavigationTrailDbItem
import org.valnoria.ldssa.shared.model.domain.type.aisearchassistant.AiSearchMessageRoleType
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemSubType
import org.valnoria.ldssa.shared.model.domain.unitprogram.SacramentMusicTopicListItem
import org.valnoria.ldssa.ui.compose.KeepScreenOnDispose

/**
 * Single function object whose [classId] selects which of several lambda bodies [invoke] runs.
 */
@OptIn(ExperimentalTime::class)
class ByteChannelsLambda0(
    private val classId: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Any? {
    /**
     * Stores channel1 as first and channel as second, and case 8 reads them back in the same
     * crossed order. So on failure the constructor's channel is cancelled before channel1.
     * Swapping either side alone would reverse that order.
     */
    constructor(channel: ByteChannel, channel1: ByteChannel) :
        this(8, channel1, channel)

    // The DAO instance is not needed by the query body
    constructor(impl: PublicationTopicDao_Impl, type: PublicationTopicCollectionType, s: String) :
        this(25, type, s)

    /**
     * Each branch casts first, second and value with unchecked as at its top, before it does any
     * work. A captured value or argument of the wrong class throws ClassCastException there. Casts
     * to function types only check that the object is a function, so a mismatched parameter type
     * fails later, at the call. Side-effect branches return Unit and case 6 returns null. Query
     * and insert branches return their row id, entity, nullable entity or list, so callers must
     * cast the result to what their case yields.
     */
    override fun invoke(value: Any?): Any? =
        when (classId) {
            // A null throwable means normal completion and leaves both channels open. A non-null
            // one closes the write channel first and then the byte channel, both with the same
            // cause. Either way the branch yields Unit.
            0 -> {
                val channel = first as ByteWriteChannel
                val channel1 = second as ByteChannel
                (value as Throwable?)?.let {
                    channel.close(it)
                    channel1.close(it)
                }
                Unit
            }

            1 -> {
                // Stores data as a blob in workspec.output for the row whose id equals s1; the
                // bytes come from DrawableUtils.toByteArrayInternalV1. The Boolean from step is
                // ignored, so an id that matches no row finishes without any error.
                val data = first as Data
                val s1 = second as String
                val _connection = value as SQLiteConnection
                val _stmt = _connection.prepare("UPDATE workspec SET output=? WHERE id=?")
                try {
                    _stmt.bindBlob(1, DrawableUtils.toByteArrayInternalV1(data))
                    _stmt.bindText(2, s1)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }

            2 -> {
                // The insert is delegated to the DAO's insert adapter, and any conflict handling
                // is whatever that adapter defines. Unlike cases 15 and 18, this branch discards
                // any row id and returns Unit.
                val __db = first as WorkTagDao_Impl
                val entity = second as WorkTag
                val _connection = value as SQLiteConnection
                __db.__insertAdapterOfWorkTag.insert(_connection, entity)
                Unit
            }

            3 -> {
                // Substitutes the placeholder while loading and the fallback for null request data
                val painter = first as Painter?
                val painter1 = second as Painter?
                when (val input = value as AsyncImagePainter.State) {
                    is AsyncImagePainter.State.Loading -> painter?.let { AsyncImagePainter.State.Loading(it) } ?: input
                    is AsyncImagePainter.State.Error -> {
                        // Only an error whose throwable is a NullRequestDataException is rebuilt,
                        // keeping the original result but drawing the fallback painter. Any other
                        // error, or a null fallback, passes through unchanged. For example, a null
                        // model with a fallback set gives Error(fallback, result), while an error
                        // with any other throwable keeps its own painter.
                        if (input.result.throwable is NullRequestDataException && painter1 != null) {
                            AsyncImagePainter.State.Error(painter1, input.result)
                        } else {
                            input
                        }
                    }
                    else -> input
                }
            }

            4 -> {
                // Status is refreshed from permissionStatus before the callback runs, so code
                // inside function already sees the updated status. The Boolean argument is passed
                // to function unchanged.
                val state = first as MutablePermissionState
                val function = second as (Boolean) -> Unit
                (value as Boolean).also {
                    state.status = state.permissionStatus
                    function(it)
                }
                Unit
            }

            5 -> {
                // Stores the launcher on the permission state when the effect starts. The branch's
                // result is whatever KeepScreenOnDispose builds from the state, which the caller
                // uses as the effect's dispose result.
                val state = first as MutablePermissionState
                val launcher = second as ManagedActivityResultLauncher<String, Boolean>
                val _DisposableEffect = value as DisposableEffectScope

                state.launcher = launcher

                KeepScreenOnDispose(state, 16)
            }

            6 -> {
                // Both changes are made on the same MutablePreferences passed in. The last stored
                // date is set to s1 first, and then storage.removeStoredDate is given the same
                // preferences and s1. The branch returns null rather than Unit.
                val storage = first as HeartBeatInfoStorage
                val s1 = second as String
                val mutablePreferences = value as MutablePreferences

                mutablePreferences[HeartBeatInfoStorage.LAST_STORED_DATE] = s1
                storage.removeStoredDate(mutablePreferences, s1)
                null
            }

            7 -> {
                // Turns a two-argument callback into a one-argument one by fixing the client's
                // configuration as the first argument. Whatever lambda1 returns becomes this
                // branch's result, and anything it throws propagates to the caller.
                val client = first as OAuth2Client
                val lambda1 = second as (Any?, BufferedSource) -> Any?
                lambda1(
                    client.configuration,
                    value as BufferedSource
                )
            }

            // Like case 0 but with cancel instead of close. A null throwable leaves both channels
            // alone, and a non-null one cancels the constructor's channel, then channel1, with the
            // same cause.
            8 -> {
                val channel = second as ByteChannel
                val channel1 = first as ByteChannel
                (value as Throwable?)?.let {
                    channel.cancel(it)
                    channel1.cancel(it)
                }
                Unit
            }

            9 -> {
                // The throwable is never inspected, so the runnable is removed from the handler's
                // queue on every call, whether the argument is null or an exception. Nothing else
                // is cleared from the handler.
                val context = first as HandlerContext
                val lambda1 = second as Runnable
                (value as Throwable?).also {
                    context.handler.removeCallbacks(lambda1)
                }
                Unit
            }

            10 -> {
                // Spreads the pair into the two-argument callback and only then runs function1. If
                // function throws, function1 is skipped and the exception reaches the caller.
                val function = first as (Any?, Any?) -> Unit
                val function1 = second as () -> Unit
                val pair = value as Pair<*, *>

                function(
                    pair.first,
                    pair.second
                )
                function1()
                Unit
            }

            11 -> {
                // Same order as case 10 for a single String: the value callback runs first, then
                // function1, and an exception from function skips function1.
                val function = first as (String) -> Unit
                val function1 = second as () -> Unit
                val s = value as String

                function(s)
                function1()
                Unit
            }

            12 -> {
                // Registers the sign-in destinations on the nav graph
                val controller = first as NavHostController
                // The controller and the view model are shared by every destination registered
                // below. Each destination is built from the same two objects plus a third argument
                // from 0 to 4, given in registration order.
                val model = second as SignInViewModel
                val _NavHost = value as NavGraphBuilder

                // Each call adds one typed route to the graph. The username and password routes,
                // like the push and options routes, need no custom argument types, so they pass an
                // empty type map.
                _FileSystems.composable(
                    _NavHost,
                    SignInUsernameRoute::class,
                    emptyMap(),
                    ComposableLambdaImpl(
                        SignInNavGraphLambda2(controller, model, 0),
                        true,
                        1857920642
                    )
                )
                _FileSystems.composable(
                    _NavHost,
                    SignInPasswordRoute::class,
                    emptyMap(),
                    ComposableLambdaImpl(
                        SignInNavGraphLambda2(controller, model, 1),
                        true,
                        554169849
                    )
                )
                // Only the TOTP route supplies a type map. It pairs OktaAuthNFactorType with
                // OktaAuthNFactorTypeNavType, and the nullable provider type with its nullable
                // NavType. This lets the route's properties of those enum types be carried as
                // navigation arguments. Removing an entry would leave that property without a
                // NavType for its type.
                _FileSystems.composable(
                    _NavHost,
                    SignInMfaTotpRoute::class,
                    mapOf(
                        Pair(
                            typeOf<OktaAuthNFactorType>(),
                            OktaAuthNFactorTypeNavType
                        ),
                        Pair(
                            typeOf<OktaAuthNFactorProviderType?>(),
                            OktaAuthNFactorProviderTypeNullableNavType
                        )
                    ),
                    ComposableLambdaImpl(
                        SignInNavGraphLambda2(controller, model, 2),
                        true,
                        1808951866
                    )
                )
                _FileSystems.composable(
                    _NavHost,
                    SignInMfaPushRoute::class,
                    emptyMap(),
                    ComposableLambdaImpl(
                        SignInNavGraphLambda2(controller, model, 3),
                        true,
                        -1231233413
                    )
                )
                _FileSystems.composable(
                    _NavHost,
                    SignInMfaOptionsRoute::class,
                    emptyMap(),
                    ComposableLambdaImpl(
                        SignInNavGraphLambda2(controller, model, 4),
                        true,
                        23548604
                    )
                )
                Unit
            }

            13 -> {
                // The launch returns at once, so the branch yields Unit before
                // performLaunchedSharedAuthenticator has run. The coroutine lives in the view
                // model's scope and is cancelled when that scope is cleared.
                val model = first as SignInViewModel
                val type = second as OktaAuthNFactorType

                value as String

                model.viewModelScope.launch {
                    model.performLaunchedSharedAuthenticator(
                        factorType = type,
                        remainingEnrollText = value
                    )
                }
                Unit
            }

            14 -> {
                // Acts as a match test on a UnitProgramSubitem. It is true only when both the
                // subtype and the id equal the captured ones under ==, so a null itemId can match
                // only an item whose id compares equal to null.
                val subType = first as UnitProgramSubitemSubType
                val itemId = second as UnitProgramSubitemId?

                value as UnitProgramSubitem

                value.subType == subType && value.id == itemId
            }

            15 -> {
                // Returns the row id produced by the insert adapter as the branch's result, unlike
                // the work tag and banner inserts, which return Unit.
                val __db = first as AiSearchMessageDao_Impl
                val entity = second as AiSearchMessageEntity
                val _connection = value as SQLiteConnection

                __db.__insertAdapterOfAiSearchMessageEntity.insertAndReturnId(_connection, entity)
            }

            16 -> {
                // Runs a query built by the caller and maps every row to an AiSearchMessageEntity.
                // Column positions are looked up by name. The query must therefore select columns
                // named id, threadId, role, contentHtml, feedbackMessageIndex and created, or
                // getColumnIndexOrThrow throws before any row is read.
                val _sql = first as RoomRawQuery
                val dao = second as AiSearchMessageDao_Impl
                val _connection = value as SQLiteConnection

                val _stmt = _connection.prepare(_sql.sql)
                // The caller's binding function fills the placeholders of the raw SQL. The
                // argument count and order are defined there, not in this branch.
                _sql.bindingFunction(_stmt)
                try {
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfThreadId = getColumnIndexOrThrow(_stmt, "threadId")
                    val _columnIndexOfRole = getColumnIndexOrThrow(_stmt, "role")
                    val _columnIndexOfContentHtml = getColumnIndexOrThrow(_stmt, "contentHtml")
                    val _columnIndexOfFeedbackMessageIndex = getColumnIndexOrThrow(_stmt, "feedbackMessageIndex")
                    val _columnIndexOfCreated = getColumnIndexOrThrow(_stmt, "created")
                    val _result = mutableListOf<AiSearchMessageEntity>()
                    // Each successful step adds one entity, so a query with no rows returns an
                    // empty list, never null.
                    while (_stmt.step()) {
                        val _item: AiSearchMessageEntity
                        val _tmpId: AiSearchMessageId
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfId)
                        }
                        // A NULL id or threadId does not skip the row. The error call throws
                        // IllegalStateException and the whole query fails, although the finally
                        // block still closes the statement.
                        if (_tmp == null) {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.AiSearchMessageId', but it was NULL.")
                        } else {
                            _tmpId = AiSearchMessageId(_tmp)
                        }
                        val _tmpThreadId: AiSearchThreadId
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfThreadId)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfThreadId)
                        }
                        if (_tmp_1 == null) {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.AiSearchThreadId', but it was NULL.")
                        } else {
                            _tmpThreadId = AiSearchThreadId(_tmp_1)
                        }
                        val _tmpRole: AiSearchMessageRoleType
                        // The role text goes through the DAO's string-to-enum helper, which is why
                        // the DAO is captured. Role and contentHtml are read without a NULL check.
                        _tmpRole = dao.__AiSearchMessageRoleType_stringToEnum(_stmt.getText(_columnIndexOfRole))
                        val _tmpContentHtml: String
                        _tmpContentHtml = _stmt.getText(_columnIndexOfContentHtml)
                        val _tmpFeedbackMessageIndex: Int?
                        if (_stmt.isNull(_columnIndexOfFeedbackMessageIndex)) {
                            _tmpFeedbackMessageIndex = null
                        } else {
                            // The column is read as a 64-bit integer and narrowed with toInt. A
                            // value outside the Int range wraps, for example 4294967297 becomes 1.
                            _tmpFeedbackMessageIndex = _stmt.getLong(_columnIndexOfFeedbackMessageIndex).toInt()
                        }
                        val _tmpCreated: Instant
                        val _tmp_2: String?
                        if (_stmt.isNull(_columnIndexOfCreated)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getText(_columnIndexOfCreated)
                        }
                        // created must be non-blank text that Instant.parse accepts, in ISO-8601
                        // instant form. NULL and blank text both raise the error, and malformed
                        // text makes parse throw.
                        _tmpCreated = if (_tmp_2?.isNotBlank() == true) {
                            kotlin.time.Instant.parse(_tmp_2)
                        } else {
                            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                        }
                        _item = AiSearchMessageEntity(_tmpId, _tmpThreadId, _tmpRole, _tmpContentHtml, _tmpFeedbackMessageIndex, _tmpCreated)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

            17 -> {
                // A null conversationId binds NULL, which clears serverConversationId on the
                // matched row. A null threadId binds NULL to id, and because id = NULL is never
                // true in SQL, no row changes.
                val conversationId = first as AiSearchConversationId?
                val threadId = second as AiSearchThreadId?
                val _connection = value as SQLiteConnection
                val _stmt = _connection.prepare("UPDATE Thread SET serverConversationId = ? WHERE id = ?")
                try {
                    val _tmpConversationId : String? = conversationId?.value
                    if (_tmpConversationId == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, _tmpConversationId)
                    }
                    val _tmpThreadId : String? = threadId?.value
                    if (_tmpThreadId == null) {
                        _stmt.bindNull(2)
                    } else {
                        _stmt.bindText(2, _tmpThreadId)
                    }
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }

            18 -> {
                // Like case 15, this returns the new row id from the adapter instead of Unit.
                val __db = first as AiSearchThreadDao_Impl
                val entity = second as AiSearchThreadEntity
                val _connection = value as SQLiteConnection

                __db.__insertAdapterOfAiSearchThreadEntity.insertAndReturnId(_connection, entity)
            }

            19 -> {
                // Cases 19, 20, 21 and 23 share one shape. Each casts the DAO and entity, lets
                // that DAO's generated insert adapter write the row, and returns Unit.
                val __db = first as BannerDao_Impl
                val entity = second as BannerEntity
                val _connection = value as SQLiteConnection
                __db.__insertAdapterOfBannerEntity.insert(_connection, entity)
                Unit
            }

            20 -> {
                val __db = first as BannerButtonDao_Impl
                val entity = second as BannerButtonEntity
                val _connection = value as SQLiteConnection
                __db.__insertAdapterOfBannerButtonEntity.insert(_connection, entity)
                Unit
            }

            21 -> {
                val __db = first as BannerCollectionDao_Impl
                val entity = second as BannerCollectionEntity
                val _connection = value as SQLiteConnection
                __db.__insertAdapterOfBannerCollectionEntity.insert(_connection, entity)
                Unit
            }

            22 -> {
                // Fetches at most one banner text for a banner and language. Only the first row
                // from step is mapped, so if several rows match, the rest are ignored. With no
                // row, the branch returns null.
                val bannerId = first as BannerId
                val lang = second as LocaleIso3?
                val _connection = value as SQLiteConnection
                val _stmt = _connection.prepare("SELECT * FROM BannerText WHERE bannerId = ? AND lang = ?")
                try {
                    val _tmpBannerId : String? = bannerId.value
                    // bannerId.value is typed as nullable here. A null value binds NULL, which
                    // matches no row, so the result is null rather than an error.
                    if (_tmpBannerId == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, _tmpBannerId)
                    }
                    val _tmpLang : String? = lang?.value
                    // A null lang likewise binds NULL, and lang = NULL matches nothing, so asking
                    // without a language always yields null.
                    if (_tmpLang == null) {
                        _stmt.bindNull(2)
                    } else {
                        _stmt.bindText(2, _tmpLang)
                    }
                    val _columnIndexOfBannerId = getColumnIndexOrThrow(_stmt, "bannerId")
                    val _columnIndexOfLang = getColumnIndexOrThrow(_stmt, "lang")
                    val _columnIndexOfSupertitleText = getColumnIndexOrThrow(_stmt, "supertitleText")
                    val _columnIndexOfTitleText = getColumnIndexOrThrow(_stmt, "titleText")
                    val _columnIndexOfSubtitleText = getColumnIndexOrThrow(_stmt, "subtitleText")
                    val _result: BannerTextEntity?
                    if (_stmt.step()) {
                        val _tmpBannerId_1: BannerId
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfBannerId)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfBannerId)
                        }
                        if (_tmp == null) {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.BannerId', but it was NULL.")
                        } else {
                            _tmpBannerId_1 = BannerId(_tmp)
                        }
                        val _tmpLang_1: LocaleIso3
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfLang)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfLang)
                        }
                        if (_tmp_1 == null) {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
                        } else {
                            _tmpLang_1 = LocaleIso3(_tmp_1)
                        }
                        val _tmpSupertitleText: String?
                        if (_stmt.isNull(_columnIndexOfSupertitleText)) {
                            _tmpSupertitleText = null
                        } else {
                            _tmpSupertitleText = _stmt.getText(_columnIndexOfSupertitleText)
                        }
                        val _tmpTitleText: String
                        _tmpTitleText = _stmt.getText(_columnIndexOfTitleText)
                        val _tmpSubtitleText: String?
                        if (_stmt.isNull(_columnIndexOfSubtitleText)) {
                            _tmpSubtitleText = null
                        } else {
                            _tmpSubtitleText = _stmt.getText(_columnIndexOfSubtitleText)
                        }
                        _result = BannerTextEntity(_tmpBannerId_1, _tmpLang_1, _tmpSupertitleText, _tmpTitleText, _tmpSubtitleText)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

            23 -> {
                val __db = first as BannerTextDao_Impl
                val entity = second as BannerTextEntity
                val _connection = value as SQLiteConnection
                __db.__insertAdapterOfBannerTextEntity.insert(_connection, entity)
                Unit
            }

            24 -> {
                // Lists the subitems of one topic that belong to one content directory item,
                // sorted by title. Columns are read by position, so indexes 0, 1 and 2 must stay
                // in the SELECT order number, title, subitemId.
                val topicId = first as TopicNameId
                val contentDirectoryItemId = second as ItemId
                val _connection = value as SQLiteConnection

                val _sql: String = """
        |SELECT
        |    subitem_metadata.number,
        |    subitem_metadata.title,
        |    PublicationTopicSubitem.subitemId
        |FROM PublicationTopic
        |    JOIN PublicationTopicSubitem ON PublicationTopicSubitem.topicId = PublicationTopic.id
        |    JOIN subitem_metadata ON subitem_metadata.subitem_id = PublicationTopicSubitem.subitemId
        |WHERE PublicationTopic.topicId = ?
        |    AND subitem_metadata.item_id = ?
        |ORDER BY subitem_metadata.title
    """.trimMargin()
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _tmpTopicId: String? = topicId.value
                    if (_tmpTopicId == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, _tmpTopicId)
                    }
                    // A null value on either id binds NULL, which makes the WHERE clause false for
                    // every row, so the result is an empty list.
                    val _tmpContentDirectoryItemId: String? = contentDirectoryItemId.value
                    if (_tmpContentDirectoryItemId == null) {
                        _stmt.bindNull(2)
                    } else {
                        _stmt.bindText(2, _tmpContentDirectoryItemId)
                    }
                    val _result: MutableList<CatalogTopicSubdirectoryItem> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: CatalogTopicSubdirectoryItem
                        val _tmpNumber: String?
                        if (_stmt.isNull(0)) {
                            _tmpNumber = null
                        } else {
                            _tmpNumber = _stmt.getText(0)
                        }
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(1)
                        val _tmpSubitemId: SubitemId
                        val _tmp_2: String?
                        if (_stmt.isNull(2)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getText(2)
                        }
                        if (_tmp_2 == null) {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                        } else {
                            _tmpSubitemId = SubitemId(_tmp_2)
                        }
                        _item = CatalogTopicSubdirectoryItem(
                            number = _tmpNumber,
                            title = _tmpTitle,
                            subitemId = _tmpSubitemId,
                        )
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

            25 -> {
                // Searches topics of one collection type whose name contains the search text,
                // returning one item per topic with its subitem count, sorted by name. The leading
                // and trailing blank lines in the SQL string are kept by trimMargin but do not
                // change the query.
                val collectionType = first as PublicationTopicCollectionType
                val searchValue = second as String
                val _connection = value as SQLiteConnection

                val _sql = """
        |
        |        SELECT id, PublicationTopic.topicId as topicNameId, name, COUNT (*) as count 
        |        FROM PublicationTopic JOIN PublicationTopicSubitem ON PublicationTopic.id = PublicationTopicSubitem.topicId 
        |        WHERE collectionType = ? AND name LIKE '%' || ? || '%'
        |        GROUP  BY PublicationTopic.id 
        |        ORDER BY name
        |    
    """.trimMargin()
                val _stmt = _connection.prepare(_sql)
                try {
                    // The collection type is bound as text produced by the DAO's enum-to-string
                    // helper. Stored rows must use that same spelling to match.
                    _stmt.bindText(1, PublicationTopicDao_Impl.__PublicationTopicCollectionType_enumToString(collectionType))
                    // searchValue sits between two % wildcards, so joy matches any name containing
                    // joy. SQLite LIKE ignores ASCII case by default, so Joy also matches. An
                    // empty string matches every non-NULL name, and % or _ typed into searchValue
                    // act as wildcards.
                    _stmt.bindText(2, searchValue)
                    val _result = mutableListOf<SacramentMusicTopicListItem>()
                    while (_stmt.step()) {
                        val _item: SacramentMusicTopicListItem
                        val _tmpId: PublicationTopicId
                        val _tmp: Long?
                        if (_stmt.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(0)
                        }
                        if (_tmp == null) {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.PublicationTopicId', but it was NULL.")
                        } else {
                            _tmpId = PublicationTopicId(_tmp)
                        }
                        val _tmpTopicNameId: TopicNameId
                        val _tmp_1: String?
                        if (_stmt.isNull(1)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(1)
                        }
                        // A NULL or blank topicId does not give a null item. It raises an error
                        // and aborts the whole search.
                        _tmpTopicNameId = if (_tmp_1?.isNotBlank() == true) {
                            _tmp_1.let { TopicNameId(it) }
                        } else {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.TopicNameId', but it was NULL.")
                        }
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(2)
                        val _tmpCount: Long
                        // count is the number of joined PublicationTopicSubitem rows in the
                        // topic's group. Because the join is an inner join, a topic with no
                        // subitems does not appear at all; otherwise the lowest count is 1.
                        _tmpCount = _stmt.getLong(3)
                        _item = SacramentMusicTopicListItem(_tmpId, _tmpTopicNameId, _tmpTitle, _tmpCount)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

            26 -> {
                // Loads one associated image by its id within a subitem. A null in either argument
                // binds NULL, finds no row, and returns null.
                val imageAssetId = first as ImageAssetId?
                val subitemId = second as SubitemId?
                val _connection = value as SQLiteConnection
                val _stmt = _connection.prepare("SELECT * FROM AssociatedImage WHERE id = ? AND subitemId = ?")
                try {
                    val _tmpImageAssetId : String? = imageAssetId?.value
                    if (_tmpImageAssetId == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, _tmpImageAssetId)
                    }
                    val _tmpSubitemId : String? = subitemId?.value
                    if (_tmpSubitemId == null) {
                        _stmt.bindNull(2)
                    } else {
                        _stmt.bindText(2, _tmpSubitemId)
                    }
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfSubitemId = getColumnIndexOrThrow(_stmt, "subitemId")
                    val _columnIndexOfParagraphId = getColumnIndexOrThrow(_stmt, "paragraphId")
                    val _columnIndexOfImageRenditions = getColumnIndexOrThrow(_stmt, "imageRenditions")
                    val _columnIndexOfImageAssetId = getColumnIndexOrThrow(_stmt, "imageAssetId")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                    val _result: AssociatedImage?
                    if (_stmt.step()) {
                        val _tmpId: ImageAssetId
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfId)
                        }
                        // The primary id must be non-blank: blank text is treated like NULL and
                        // raises an error, so one bad row makes the lookup throw instead of
                        // returning null.
                        _tmpId = if (_tmp?.isNotBlank() == true) {
                            _tmp.let { ImageAssetId(it) }
                        } else {
                            error("Expected NON-NULL 'org.valdaza.mobile.commons.`data`.ImageAssetId', but it was NULL.")
                        }
                        val _tmpSubitemId_1: SubitemId
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfSubitemId)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfSubitemId)
                        }
                        if (_tmp_1 == null) {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                        } else {
                            _tmpSubitemId_1 = SubitemId(_tmp_1)
                        }
                        val _tmpParagraphId: ParagraphId
                        val _tmp_2: String?
                        if (_stmt.isNull(_columnIndexOfParagraphId)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getText(_columnIndexOfParagraphId)
                        }
                        if (_tmp_2 == null) {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ParagraphId', but it was NULL.")
                        } else {
                            _tmpParagraphId = ParagraphId(_tmp_2)
                        }
                        val _tmpImageRenditions: ImageRenditions?
                        val _tmp_3: String?
                        if (_stmt.isNull(_columnIndexOfImageRenditions)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _stmt.getText(_columnIndexOfImageRenditions)
                        }
                        // Renditions text is wrapped as is whenever it is not NULL; an empty
                        // string still produces an ImageRenditions.
                        _tmpImageRenditions = _tmp_3?.let { ImageRenditions(it) }
                        val _tmpImageAssetId_1: ImageAssetId?
                        val _tmp_4: String?
                        if (_stmt.isNull(_columnIndexOfImageAssetId)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _stmt.getText(_columnIndexOfImageAssetId)
                        }
                        // Unlike the primary id, imageAssetId becomes null when the text is NULL
                        // or blank, so an empty stored value reads back as no asset.
                        _tmpImageAssetId_1 = if (_tmp_4?.isNotBlank() == true) {
                            _tmp_4.let { ImageAssetId(it) }
                        } else {
                            null
                        }
                        val _tmpTitle: String?
                        if (_stmt.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        }
                        _result = AssociatedImage(_tmpId, _tmpSubitemId_1, _tmpParagraphId, _tmpImageRenditions, _tmpImageAssetId_1, _tmpTitle)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

            27 -> {
                val associatedTextId = first as AssociatedTextId?
                val subitemId = second as SubitemId?
                val _connection = value as SQLiteConnection
                // AssociatedText has no id column. The requested id is matched against subitemId,
                // paragraphId and uri joined with underscores. For example, subitem s1, paragraph
                // p2 and uri u3 give s1_p2_u3. If any of the three is NULL, the joined text is
                // NULL and that row cannot match.
                val _stmt = _connection.prepare("SELECT * FROM AssociatedText WHERE (subitemId || '_' || paragraphId || '_' || uri) = ? AND subitemId = ?")
                try {
                    val _tmpAssociatedTextId : String? = associatedTextId?.value
                    if (_tmpAssociatedTextId == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, _tmpAssociatedTextId)
                    }
                    val _tmpSubitemId : String? = subitemId?.value
                    if (_tmpSubitemId == null) {
                        _stmt.bindNull(2)
                    } else {
                        _stmt.bindText(2, _tmpSubitemId)
                    }
                    val _columnIndexOfSubitemId = getColumnIndexOrThrow(_stmt, "subitemId")
                    val _columnIndexOfParagraphId = getColumnIndexOrThrow(_stmt, "paragraphId")
                    val _columnIndexOfUri = getColumnIndexOrThrow(_stmt, "uri")
                    val _columnIndexOfText = getColumnIndexOrThrow(_stmt, "text")
                    val _result: AssociatedText?
                    if (_stmt.step()) {
                        // subitemId and paragraphId must be non-NULL or error throws; uri is read
                        // without a NULL check and text may be NULL.
                        val _tmpSubitemId_1: SubitemId
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfSubitemId)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfSubitemId)
                        }
                        if (_tmp == null) {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                        } else {
                            _tmpSubitemId_1 = SubitemId(_tmp)
                        }
                        val _tmpParagraphId: ParagraphId
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfParagraphId)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfParagraphId)
                        }
                        if (_tmp_1 == null) {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ParagraphId', but it was NULL.")
                        } else {
                            _tmpParagraphId = ParagraphId(_tmp_1)
                        }
                        val _tmpUri: String
                        _tmpUri = _stmt.getText(_columnIndexOfUri)
                        val _tmpText: String?
                        if (_stmt.isNull(_columnIndexOfText)) {
                            _tmpText = null
                        } else {
                            _tmpText = _stmt.getText(_columnIndexOfText)
                        }
                        _result = AssociatedText(_tmpSubitemId_1, _tmpParagraphId, _tmpUri, _tmpText)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

            28 -> {
                // Loads one associated video by id within a subitem, mapping fourteen columns
                // found by name. Null arguments bind NULL and give a null result.
                val videoAssetId = first as VideoAssetId?
                val subitemId = second as SubitemId?
                val _connection = value as SQLiteConnection
                val _stmt = _connection.prepare("SELECT * FROM AssociatedVideo WHERE id = ? AND subitemId = ?")
                try {
                    val _tmpVideoAssetId : String? = videoAssetId?.value
                    if (_tmpVideoAssetId == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, _tmpVideoAssetId)
                    }
                    val _tmpSubitemId : String? = subitemId?.value
                    if (_tmpSubitemId == null) {
                        _stmt.bindNull(2)
                    } else {
                        _stmt.bindText(2, _tmpSubitemId)
                    }
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfSubitemId = getColumnIndexOrThrow(_stmt, "subitemId")
                    val _columnIndexOfParagraphId = getColumnIndexOrThrow(_stmt, "paragraphId")
                    val _columnIndexOfHlsUrl = getColumnIndexOrThrow(_stmt, "hlsUrl")
                    val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
                    val _columnIndexOfCaptionUrl = getColumnIndexOrThrow(_stmt, "captionUrl")
                    val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfStillImageRenditions = getColumnIndexOrThrow(_stmt, "stillImageRenditions")
                    val _columnIndexOfStillImageAssetId = getColumnIndexOrThrow(_stmt, "stillImageAssetId")
                    val _columnIndexOfThumbnailImageRenditions = getColumnIndexOrThrow(_stmt, "thumbnailImageRenditions")
                    val _columnIndexOfThumbnailImageAssetId = getColumnIndexOrThrow(_stmt, "thumbnailImageAssetId")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfVideoRenditions = getColumnIndexOrThrow(_stmt, "videoRenditions")
                    val _columnIndexOfKeywords = getColumnIndexOrThrow(_stmt, "keywords")
                    val _result: AssociatedVideo?
                    if (_stmt.step()) {
                        val _tmpId: VideoAssetId
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfId)
                        }
                        // As with images, a NULL or blank video id raises an error instead of
                        // producing a null result.
                        _tmpId = if (_tmp?.isNotBlank() == true) {
                            _tmp.let { VideoAssetId(it) }
                        } else {
                            error("Expected NON-NULL 'org.valdaza.mobile.commons.`data`.VideoAssetId', but it was NULL.")
                        }
                        val _tmpSubitemId_1: SubitemId
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfSubitemId)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfSubitemId)
                        }
                        if (_tmp_1 == null) {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                        } else {
                            _tmpSubitemId_1 = SubitemId(_tmp_1)
                        }
                        val _tmpParagraphId: ParagraphId
                        val _tmp_2: String?
                        if (_stmt.isNull(_columnIndexOfParagraphId)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getText(_columnIndexOfParagraphId)
                        }
                        if (_tmp_2 == null) {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ParagraphId', but it was NULL.")
                        } else {
                            _tmpParagraphId = ParagraphId(_tmp_2)
                        }
                        val _tmpHlsUrl: String?
                        if (_stmt.isNull(_columnIndexOfHlsUrl)) {
                            _tmpHlsUrl = null
                        } else {
                            _tmpHlsUrl = _stmt.getText(_columnIndexOfHlsUrl)
                        }
                        val _tmpDuration: Int?
                        if (_stmt.isNull(_columnIndexOfDuration)) {
                            _tmpDuration = null
                        } else {
                            // Duration is read as a 64-bit integer and narrowed with toInt, so
                            // values beyond the Int range wrap.
                            _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
                        }
                        val _tmpCaptionUrl: String?
                        if (_stmt.isNull(_columnIndexOfCaptionUrl)) {
                            _tmpCaptionUrl = null
                        } else {
                            _tmpCaptionUrl = _stmt.getText(_columnIndexOfCaptionUrl)
                        }
                        val _tmpDescription: String?
                        if (_stmt.isNull(_columnIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                        }
                        val _tmpStillImageRenditions: ImageRenditions?
                        val _tmp_3: String?
                        if (_stmt.isNull(_columnIndexOfStillImageRenditions)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _stmt.getText(_columnIndexOfStillImageRenditions)
                        }
                        _tmpStillImageRenditions = _tmp_3?.let { ImageRenditions(it) }
                        val _tmpStillImageAssetId: ImageAssetId?
                        val _tmp_4: String?
                        if (_stmt.isNull(_columnIndexOfStillImageAssetId)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _stmt.getText(_columnIndexOfStillImageAssetId)
                        }
                        // The still and thumbnail asset ids follow the image rule. NULL or blank
                        // text gives null, and their renditions are wrapped whenever the text is
                        // not NULL.
                        _tmpStillImageAssetId = if (_tmp_4?.isNotBlank() == true) {
                            _tmp_4.let { ImageAssetId(it) }
                        } else {
                            null
                        }
                        val _tmpThumbnailImageRenditions: ImageRenditions?
                        val _tmp_5: String?
                        if (_stmt.isNull(_columnIndexOfThumbnailImageRenditions)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _stmt.getText(_columnIndexOfThumbnailImageRenditions)
                        }
                        _tmpThumbnailImageRenditions = _tmp_5?.let { ImageRenditions(it) }
                        val _tmpThumbnailImageAssetId: ImageAssetId?
                        val _tmp_6: String?
                        if (_stmt.isNull(_columnIndexOfThumbnailImageAssetId)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = _stmt.getText(_columnIndexOfThumbnailImageAssetId)
                        }
                        _tmpThumbnailImageAssetId = if (_tmp_6?.isNotBlank() == true) {
                            _tmp_6.let { ImageAssetId(it) }
                        } else {
                            null
                        }
                        val _tmpTitle: String?
                        if (_stmt.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        }
                        val _tmpVideoRenditions: String?
                        if (_stmt.isNull(_columnIndexOfVideoRenditions)) {
                            _tmpVideoRenditions = null
                        } else {
                            _tmpVideoRenditions = _stmt.getText(_columnIndexOfVideoRenditions)
                        }
                        val _tmpKeywords: String?
                        if (_stmt.isNull(_columnIndexOfKeywords)) {
                            _tmpKeywords = null
                        } else {
                            _tmpKeywords = _stmt.getText(_columnIndexOfKeywords)
                        }
                        _result = AssociatedVideo(
                            _tmpId, _tmpSubitemId_1, _tmpParagraphId, _tmpHlsUrl, _tmpDuration, _tmpCaptionUrl, _tmpDescription, _tmpStillImageRenditions,
                            _tmpStillImageAssetId, _tmpThumbnailImageRenditions, _tmpThumbnailImageAssetId, _tmpTitle, _tmpVideoRenditions, _tmpKeywords
                        )
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

            else -> {
                // Walks the navigation collections up from the given nav item to build the trail
                val itemId = first as ItemId?
                val contentDirectoryId = second as NavItemId
                // Any case number not listed above ends up here. This branch builds the navigation
                // trail for a content directory nav item, optionally tagging every row with
                // itemId.
                val _connection = value as SQLiteConnection

                // The anchor row, at level 0, is the collection holding the section that contains
                // nav item contentDirectoryId. Each recursive step moves to the collection owning
                // the section that the previous collection sits in, adding 1 to level. The outer
                // filter keeps a collection only if its section subtree contains more than one nav
                // item. Rows come out nearest first. The top collection, the one with no parent
                // section, is reported as collectionId 1.
                val _sql: String = """
        |WITH RECURSIVE trail(title, collectionId, sectionId, itemId, type, level) AS (SELECT nav_collection.title,
        |                                                                                     nav_collection.id   as collectionId,
        |                                                                                     nav_collection.nav_section_id,
        |                                                                                     ?             AS itemId,
        |                                                                                     'CONTENT_DIRECTORY' AS type,
        |                                                                                     0                   AS level
        |                                                                              FROM nav_collection
        |                                                                                       JOIN nav_section ON nav_section.nav_collection_id = nav_collection.id
        |                                                                                       JOIN nav_item ON nav_item.nav_section_id = nav_section.id
        |                                                                              WHERE nav_item.id = ?
        |                                                                              UNION
        |                                                                              SELECT nav_collection.title,
        |                                                                                     nav_collection.id   as collectionId,
        |                                                                                     nav_collection.nav_section_id,
        |                                                                                     ?             AS itemId,
        |                                                                                     'CONTENT_DIRECTORY' AS type,
        |                                                                                     level + 1           AS level
        |                                                                              FROM nav_section
        |                                                                                       JOIN trail ON trail.sectionId = nav_section.id
        |                                                                                       JOIN nav_collection ON nav_section.nav_collection_id = nav_collection.id)
        |SELECT title, type, itemId, CASE WHEN collectionId = (SELECT id FROM nav_collection WHERE nav_section_id IS NULL) THEN 1 ELSE collectionId END AS collectionId
        |FROM trail
        |WHERE (WITH RECURSIVE SECTIONS(SECTION_ID) AS (SELECT nav_section.id
        |                                               FROM nav_section
        |                                                        JOIN nav_collection ON nav_collection.id = nav_section.nav_collection_id
        |                                               WHERE nav_collection.id = trail.collectionId
        |                                               UNION
        |                                               SELECT nav_section.id
        |                                               FROM nav_collection
        |                                                        JOIN SECTIONS ON SECTIONS.SECTION_ID = nav_collection.nav_section_id
        |                                                        JOIN nav_section ON nav_section.nav_collection_id = nav_collection.id)
        |       SELECT COUNT(*)
        |       FROM nav_item
        |                JOIN SECTIONS ON SECTIONS.SECTION_ID = nav_item.nav_section_id) > 1
        |ORDER BY level        
    """.trimMargin()

                // Example: the item sits in collection C, whose parent section belongs to B, whose
                // parent section belongs to the root. The levels are then C 0, B 1 and root 2, and
                // the root row reports collectionId 1. Any of these collections holding at most
                // one nav item in its subtree is dropped.
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // Placeholders are bound by position in the order they appear in the SQL.
                    // Number 1 is the anchor's itemId, 2 is the nav item id in the anchor's WHERE,
                    // and 3 is itemId again in the recursive part. itemId is therefore bound twice
                    // and must stay in step at 1 and 3.
                    var _argIndex: Int = 1
                    val _tmpItemId: String? = itemId?.value
                    if (_tmpItemId == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmpItemId)
                    }
                    _argIndex = 2
                    // The nav item id is bound as an integer after toLong. Unlike itemId, it is
                    // not nullable and always binds a value.
                    _stmt.bindLong(_argIndex, contentDirectoryId.value.toLong())
                    _argIndex = 3
                    val _tmpItemId_1: String? = itemId?.value
                    if (_tmpItemId_1 == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmpItemId_1)
                    }
                    val _result: MutableList<NavigationTrailDbItem> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: NavigationTrailDbItem
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(0)
                        val _tmpNavItemTypeRaw: String
                        // The type column is passed on as raw text. The SQL sets it to
                        // CONTENT_DIRECTORY for every row, so no enum conversion happens here.
                        _tmpNavItemTypeRaw = _stmt.getText(1)
                        val _tmpItemId_2: ItemId?
                        val _tmp: String?
                        if (_stmt.isNull(2)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(2)
                        }
                        // A null itemId argument comes back as a NULL column, so every row then
                        // carries a null ItemId.
                        _tmpItemId_2 = _tmp?.let { ItemId(it) }
                        val _tmpContentDirectoryId: Long?
                        if (_stmt.isNull(3)) {
                            _tmpContentDirectoryId = null
                        } else {
                            // Column 3 holds either the real collection id or 1 for the top
                            // collection, as the CASE expression decides.
                            _tmpContentDirectoryId = _stmt.getLong(3)
                        }
                        _item = NavigationTrailDbItem(_tmpContentDirectoryId, _tmpItemId_2, _tmpTitle, _tmpNavItemTypeRaw)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }
}
