/*
 * Room DAO for help tip collections that keeps the database handle and an insert adapter. It also
 * converts HelpTipCollectionType values to and from stored text. The two static converters are
 * exact inverses over the four constants, so a value written with one reads back unchanged through
 * the other.
 */
package org.valnoria.ldssa.shared.model.db.helptips.tipcollection;

import androidx.room.RoomDatabase;
import org.valnoria.ldssa.shared.model.db.util.MergedInsertAdapter;

import kotlin.NoWhenBranchMatchedException;

public final class HelpTipCollectionDao_Impl extends HelpTipCollectionDao {
  public final RoomDatabase __db;

  public final MergedInsertAdapter __insertAdapterOfHelpTipCollectionEntity;

  public HelpTipCollectionDao_Impl(RoomDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertAdapterOfHelpTipCollectionEntity = new MergedInsertAdapter(this, 28);
  }

  /**
   * Each constant maps to its exact name. A null argument throws NullPointerException from the
   * switch. The default branch is reached only by a constant that has no case here.
   */
  public static String __HelpTipCollectionType_enumToString(HelpTipCollectionType _enumValue) {
    switch (_enumValue) {
      case UNKNOWN:
        return "UNKNOWN";
      case STANDARD:
        return "STANDARD";
      case FEATURED:
        return "FEATURED";
      case VIDEO:
        return "VIDEO";
      default:
        throw new NoWhenBranchMatchedException();
    }
  }

  /**
   * Matching is exact and case-sensitive: "VIDEO" gives VIDEO, while "video" or an empty string
   * throws IllegalArgumentException, and null throws NullPointerException.
   */
  public static HelpTipCollectionType __HelpTipCollectionType_stringToEnum(String _value) {
    return switch (_value) {
      case "UNKNOWN" -> HelpTipCollectionType.UNKNOWN;
      case "STANDARD" -> HelpTipCollectionType.STANDARD;
      case "FEATURED" -> HelpTipCollectionType.FEATURED;
      case "VIDEO" -> HelpTipCollectionType.VIDEO;
      default -> throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    };
  }
}
