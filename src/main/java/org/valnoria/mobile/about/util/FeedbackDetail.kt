/*
 * Holds the settings a feedback form is built from: app information, the feedback address, the
 * category choices, a file provider authority, optional extra HTML, initial form values and a
 * developer flag. The primary constructor stores its arguments and derives
 * feedbackContentPermissions from the running Android version. As a result, instances built from
 * equal arguments on different API levels are not equal. toString, hashCode and equals each cover
 * all ten stored fields, and toString and hashCode also make room for additionalDetails,
 * attachments and customSubject, which are not stored and always read as null or add nothing.
 */
package org.valnoria.mobile.about.util

import android.os.Build
import java.io.Serializable

public class FeedbackDetail(applicationInformation: ApplicationInformation, feedbackEmail: String, categories: List<FeedbackCategory>, fileProviderAuthority: String, customAdditionalDetailsHtml: String?, initialName: String?, initialEmail: String?, initialCategory: String?, showDevSendEmail: Boolean) : Serializable {
    /**
     * The older feedback form's details: its categories by name, with no initial name, email or
     * category and no developer's send by email.
     */
    public constructor(additionalHtml: String?, applicationInfo: ApplicationInformation, feedbackEmailAddress: String, categories: Categories, fileProviderAuthority: String) : this(applicationInfo, feedbackEmailAddress, categories.map { FeedbackCategory(it as String) }, fileProviderAuthority, additionalHtml, null, null, null, false)

    public final val applicationInformation: ApplicationInformation

    public final val feedbackEmail: String

    public final val categories: List<FeedbackCategory>

    public final val fileProviderAuthority: String

    public final val customAdditionalDetailsHtml: String?

    public final val initialName: String?

    public final val initialEmail: String?

    public final val initialCategory: String?

    public final val showDevSendEmail: Boolean

    /**
     * This is not a constructor argument; init builds it once, and Java deserialization restores
     * the stored list rather than rebuilding it for the reading device.
     */
    public final val feedbackContentPermissions: List<PermissionDetail>

    init {
        this.applicationInformation = applicationInformation;
        this.feedbackEmail = feedbackEmail;
        this.categories = categories;
        this.fileProviderAuthority = fileProviderAuthority;
        this.customAdditionalDetailsHtml = customAdditionalDetailsHtml;
        this.initialName = initialName;
        this.initialEmail = initialEmail;
        this.initialCategory = initialCategory;
        this.showDevSendEmail = showDevSendEmail;
        // The order is fixed, with Internet always first. On API 33 and up the list has all three
        // entries, on API 31 or 32 it has Internet and Alarms, and below 31 it has Internet alone.
        this.feedbackContentPermissions = buildList {
            add(PermissionDetail("Internet", "android.permission.INTERNET"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // This value names a permission group, not a single permission.
                add(PermissionDetail("Notifications", "android.permission-group.NOTIFICATIONS"));
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                add(PermissionDetail("Alarms", "android.permission.SCHEDULE_EXACT_ALARM"));
            }
        };
    }

    /**
     * additionalDetails, attachments and customSubject are printed as the literal null because
     * this class holds none of them.
     */
    public override fun toString(): String {
        return "FeedbackDetail(applicationInformation=" + this.applicationInformation + ", feedbackEmail=" + this.feedbackEmail + ", categories=" + this.categories + ", fileProviderAuthority=" + this.fileProviderAuthority + ", additionalDetails=null, customAdditionalDetailsHtml=" + this.customAdditionalDetailsHtml + ", attachments=null, customSubject=null, initialName=" + this.initialName + ", initialEmail=" + this.initialEmail + ", initialCategory=" + this.initialCategory + ", showDevSendEmail=" + this.showDevSendEmail + ", feedbackContentPermissions=" + this.feedbackContentPermissions + ")";
    }

    /**
     * Fields are combined in declaration order with the 31 multiplier, and each null string adds
     * 0. The three bare multiplications keep the slots for the absent fields.
     */
    public override fun hashCode(): Int {
        var result: Int = this.applicationInformation.hashCode();
        result = result * 31 + this.feedbackEmail.hashCode();
        result = result * 31 + this.categories.hashCode();
        result = result * 31 + this.fileProviderAuthority.hashCode();
        // additionalDetails, attachments and customSubject are always null and add 0
        result = result * 31;
        result = result * 31 + (if (this.customAdditionalDetailsHtml == null) 0 else this.customAdditionalDetailsHtml.hashCode());
        result = result * 31;
        result = result * 31;
        result = result * 31 + (if (this.initialName == null) 0 else this.initialName.hashCode());
        result = result * 31 + (if (this.initialEmail == null) 0 else this.initialEmail.hashCode());
        result = result * 31 + (if (this.initialCategory == null) 0 else this.initialCategory.hashCode());
        // 1231 and 1237 are the java.lang.Boolean hash codes for true and false.
        result = result * 31 + (if (this.showDevSendEmail) 1231 else 1237);
        // The permission list is included here, so equal settings on different API levels hash
        // differently, just as equals tells them apart.
        return result * 31 + this.feedbackContentPermissions.hashCode();
    }

    /**
     * This compares the same stored fields as hashCode in the same order, so objects that compare
     * equal also hash alike.
     */
    public override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true;
        } else if (other !is FeedbackDetail) {
            return false;
        } else if (this.applicationInformation != other.applicationInformation) {
            return false;
        } else if (this.feedbackEmail != other.feedbackEmail) {
            return false;
        } else if (this.categories != other.categories) {
            return false;
        } else if (this.fileProviderAuthority != other.fileProviderAuthority) {
            return false;
        } else if (this.customAdditionalDetailsHtml != other.customAdditionalDetailsHtml) {
            return false;
        } else if (this.initialName != other.initialName) {
            return false;
        } else if (this.initialEmail != other.initialEmail) {
            return false;
        } else if (this.initialCategory != other.initialCategory) {
            return false;
        } else if (this.showDevSendEmail != other.showDevSendEmail) {
            return false;
        } else {
            return this.feedbackContentPermissions == other.feedbackContentPermissions;
        }
    }
}
