/*
 * Returns one Compose value for a fixed classId: most ids read a string resource inside a replace
 * group and return the String, while 17 draws the add icon and returns Unit. Callers pass the
 * composer and changed bits of the composition they run in, as PlaylistsDialogLambda does when it
 * hands ids 21 to 23 to showMessageDialog as title, message and button text. Ids outside 0 to 28
 * fall through to the text-to-speech label.
 */
package org.valnoria.ldssa.ux.playlist.playlists

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import coil.decode.DecodeUtils
import kotlin.Function2
import kotlin.Unit
import org.valnoria.ldssa.R
import unnamed.stringResource

/**
 * classId is set once, so an instance always yields the same resource.
 */
public class PlaylistsComposeLambda(private val classId: Int) :
    Function2<Composer, Int, Any> {
  /**
   * The return type is Any because branches give either a String or Unit; callers must know which
   * their id returns.
   */
  public override fun invoke(composer: Composer, changed: Int): Any {
    when (classId) {
        0 -> {
            // Each branch closes its replace group before returning, so the composer's groups stay
            // balanced.
            composer.startReplaceGroup(-344941966)
            val value = stringResource(R.string.maximum_playlist_size, composer)
            composer.endReplaceGroup()
            return value
        }

        // Ids 1, 6 and 15 return the same sign_in text, and 2, 7, 16 and 26 the same error text,
        // each under its own group key.
        1 -> {
            composer.startReplaceGroup(-1251650414)
            val value_1 = stringResource(R.string.sign_in, composer)
            composer.endReplaceGroup()
            return value_1
        }

        2 -> {
            composer.startReplaceGroup(795604888)
            val value_2 = stringResource(R.string.something_wrong_try_again_later, composer)
            composer.endReplaceGroup()
            return value_2
        }

        // Likewise 3 and 12 share network_required, 8 and 11 network_unavailable, 4 and 13 the
        // share title, and 5 and 14 the share description.
        3 -> {
            composer.startReplaceGroup(-1873598148)
            val value_3 = stringResource(R.string.network_required, composer)
            composer.endReplaceGroup()
            return value_3
        }

        4 -> {
            composer.startReplaceGroup(156884722)
            val value_4 = stringResource(R.string.playlist_share_title, composer)
            composer.endReplaceGroup()
            return value_4
        }

        5 -> {
            composer.startReplaceGroup(213698163)
            val value_5 = stringResource(R.string.playlist_share_description, composer)
            composer.endReplaceGroup()
            return value_5
        }

        6 -> {
            composer.startReplaceGroup(327325045)
            val value_6 = stringResource(R.string.sign_in, composer)
            composer.endReplaceGroup()
            return value_6
        }

        7 -> {
            composer.startReplaceGroup(-826307365)
            val value_7 = stringResource(R.string.something_wrong_try_again_later, composer)
            composer.endReplaceGroup()
            return value_7
        }

        8 -> {
            composer.startReplaceGroup(503993723)
            val value_8 = stringResource(R.string.network_unavailable, composer)
            composer.endReplaceGroup()
            return value_8
        }

        9 -> {
            composer.startReplaceGroup(-985721071)
            val value_9 = stringResource(R.string.playlist_unavailable, composer)
            composer.endReplaceGroup()
            return value_9
        }

        10 -> {
            composer.startReplaceGroup(-626306734)
            val value_10 = stringResource(R.string.playlist_unavailable_description, composer)
            composer.endReplaceGroup()
            return value_10
        }

        11 -> {
            composer.startReplaceGroup(-722164822)
            val value_11 = stringResource(R.string.network_unavailable, composer)
            composer.endReplaceGroup()
            return value_11
        }

        12 -> {
            composer.startReplaceGroup(110765739)
            val value_12 = stringResource(R.string.network_required, composer)
            composer.endReplaceGroup()
            return value_12
        }

        13 -> {
            composer.startReplaceGroup(203789281)
            val value_13 = stringResource(R.string.playlist_share_title, composer)
            composer.endReplaceGroup()
            return value_13
        }

        14 -> {
            composer.startReplaceGroup(1786141346)
            val value_14 = stringResource(R.string.playlist_share_description, composer)
            composer.endReplaceGroup()
            return value_14
        }

        15 -> {
            composer.startReplaceGroup(655878180)
            val value_15 = stringResource(R.string.sign_in, composer)
            composer.endReplaceGroup()
            return value_15
        }

        16 -> {
            composer.startReplaceGroup(1528729991)
            val value_16 = stringResource(R.string.something_wrong_try_again_later, composer)
            composer.endReplaceGroup()
            return value_16
        }

        // The only branch that emits UI instead of returning text, and the only one without its
        // own replace group.
        17 -> {
            // A value of 2 in the low two bits of changed means the caller saw no change;
            // shouldExecute then lets the composer skip, and skipToGroupEnd keeps its position in
            // step.
            if(composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                // The icon's content description is the localized add string.
                Icon(DecodeUtils.add, stringResource(R.string.add, composer), null, 0L, composer, 0, 0xC)
            } else {
                composer.skipToGroupEnd()
            }

            // Unit is returned whether the icon was drawn or skipped.
            return Unit.INSTANCE
        }

        18 -> {
            composer.startReplaceGroup(-266820877)
            val value_17 = stringResource(R.string.maximum_playlist_size_description, composer)
            composer.endReplaceGroup()
            return value_17
        }

        19 -> {
            composer.startReplaceGroup(-1586278039)
            val value_18 = stringResource(R.string.playlist_add_title, composer)
            composer.endReplaceGroup()
            return value_18
        }

        20 -> {
            composer.startReplaceGroup(1380704621)
            val value_19 = stringResource(R.string.playlist_create_confirm_button, composer)
            composer.endReplaceGroup()
            return value_19
        }

        21 -> {
            composer.startReplaceGroup(1979372699)
            val value_20 = stringResource(R.string.delete_playlist_title, composer)
            composer.endReplaceGroup()
            return value_20
        }

        22 -> {
            composer.startReplaceGroup(1552102970)
            val value_21 = stringResource(R.string.delete_playlist_message, composer)
            composer.endReplaceGroup()
            return value_21
        }

        23 -> {
            composer.startReplaceGroup(697563512)
            val value_22 = stringResource(R.string.playlist_delete, composer)
            composer.endReplaceGroup()
            return value_22
        }

        24 -> {
            composer.startReplaceGroup(994365518)
            val value_23 = stringResource(R.string.playlist_add_to, composer)
            composer.endReplaceGroup()
            return value_23
        }

        25 -> {
            composer.startReplaceGroup(1595455185)
            val value_24 = stringResource(R.string.ok, composer)
            composer.endReplaceGroup()
            return value_24
        }

        26 -> {
            composer.startReplaceGroup(-353679675)
            val value_25 = stringResource(R.string.something_wrong_try_again_later, composer)
            composer.endReplaceGroup()
            return value_25
        }

        27 -> {
            composer.startReplaceGroup(-7786115)
            val value_26 = stringResource(R.string.mixed_audio_playlist, composer)
            composer.endReplaceGroup()
            return value_26
        }

        28 -> {
            composer.startReplaceGroup(2131053758)
            val value_27 = stringResource(R.string.mixed_audio_playlist_description, composer)
            composer.endReplaceGroup()
            return value_27
        }

        else -> {
            composer.startReplaceGroup(-42361215)
            val value_28 = stringResource(R.string.text_to_speech, composer)
            composer.endReplaceGroup()
            return value_28
        }
      }
  }
}
