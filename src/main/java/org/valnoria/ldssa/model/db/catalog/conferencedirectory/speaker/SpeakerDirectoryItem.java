/*
 * Immutable value for one speaker directory row, as built by the list query. equals, hashCode and
 * toString each cover all eleven fields, so two items are equal only when every field matches. The
 * full constructor checks fullName, familyName, count and speakerRankType for null. The name-only
 * constructor fills in neutral defaults for everything else.
 */
package org.valnoria.ldssa.model.db.catalog.conferencedirectory.speaker;

import kotlin.jvm.internal.Intrinsics;

import org.valnoria.ldssa.model.domain.inlinevalue.SpeakerId;
import org.valnoria.ldssa.ux.catalog.conference.speakerdirectory.SpeakerDirectoryViewModel.SpeakerRankType;
import org.valnoria.mobile.image.ImageRenditions;

public final class SpeakerDirectoryItem
{
    /**
     * Nullable; hashCode reads its long value directly.
     */
    public final SpeakerId id;
    public final String count;
    public final String familyName;
    public final String fullName;
    public final String imageAssetId;
    public final ImageRenditions imageRenditions;
    public final String role;
    public final SpeakerRankType speakerRankType;
    public final String speakerId;
    public final long seniority;
    public final String uri;
    
    public SpeakerDirectoryItem(final SpeakerId id, final String fullName, final String familyName, final String role, final long seniority, final ImageRenditions imageRenditions, final String imageAssetId, final String uri, final String speakerId, final String count, final SpeakerRankType speakerRankType) {
        // Each of these four checks throws an exception naming the parameter when it is null,
        // before any field is assigned.
        Intrinsics.checkNotNullParameter(fullName, "fullName");
        Intrinsics.checkNotNullParameter(familyName, "familyName");
        Intrinsics.checkNotNullParameter(count, "count");
        Intrinsics.checkNotNullParameter(speakerRankType, "speakerRankType");
        this.id = id;
        this.fullName = fullName;
        this.familyName = familyName;
        this.role = role;
        this.seniority = seniority;
        this.imageRenditions = imageRenditions;
        this.imageAssetId = imageAssetId;
        this.uri = uri;
        this.speakerId = speakerId;
        this.count = count;
        this.speakerRankType = speakerRankType;
    }
    
    /**
     * Gives an empty familyName and count, zero seniority and rank ALL, with every other field
     * null.
     */
    public SpeakerDirectoryItem(final String fullName) {
        this(null, fullName, "", null, 0L, null, null, null, null, "", SpeakerRankType.ALL);
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Compares field by field with null-safe checks. The rank is compared by reference, which
        // works because it is an enum.
        return this == o || (o instanceof SpeakerDirectoryItem && Intrinsics.areEqual(this.id, ((SpeakerDirectoryItem)o).id) && Intrinsics.areEqual(this.fullName, ((SpeakerDirectoryItem)o).fullName) && Intrinsics.areEqual(this.familyName, ((SpeakerDirectoryItem)o).familyName) && Intrinsics.areEqual(this.role, ((SpeakerDirectoryItem)o).role) && this.seniority == ((SpeakerDirectoryItem)o).seniority && Intrinsics.areEqual(this.imageRenditions, ((SpeakerDirectoryItem)o).imageRenditions) && Intrinsics.areEqual(this.imageAssetId, ((SpeakerDirectoryItem)o).imageAssetId) && Intrinsics.areEqual(this.uri, ((SpeakerDirectoryItem)o).uri) && Intrinsics.areEqual(this.speakerId, ((SpeakerDirectoryItem)o).speakerId) && Intrinsics.areEqual(this.count, ((SpeakerDirectoryItem)o).count) && this.speakerRankType == ((SpeakerDirectoryItem)o).speakerRankType);
    }
    
    @Override
    public final int hashCode() {
        // Ends up holding speakerId's hash, or 0 when speakerId is null.
        int n = 0;
        final SpeakerId id = this.id;
        int idHash;
        if (id == null) {
            idHash = 0;
        }
        else {
            final long value = id.value;
            // Folds the long into an int the way Long.hashCode does. For example, the value 5
            // gives 5, and 1L << 32 gives 1.
            idHash = (int)(value ^ value >>> 32);
        }
        // Each field's hash is added and then multiplied by 31, in the same order that equals
        // checks the fields. Equal items therefore get equal hashes, and a null field contributes
        // 0.
        final int hashCode = (idHash * 31 + this.fullName.hashCode()) * 31;
        final int hashCode2 = (hashCode + this.familyName.hashCode()) * 31;
        final String role = this.role;
        int hashCode3;
        if (role == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = role.hashCode();
        }
        final long seniority = this.seniority;
        final ImageRenditions imageRenditions = this.imageRenditions;
        int hashCode4;
        if (imageRenditions == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = imageRenditions.hashCode();
        }
        final String imageAssetId = this.imageAssetId;
        int hashCode5;
        if (imageAssetId == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = imageAssetId.hashCode();
        }
        final String uri = this.uri;
        int hashCode6;
        if (uri == null) {
            hashCode6 = 0;
        }
        else {
            hashCode6 = uri.hashCode();
        }
        final String speakerId = this.speakerId;
        if (speakerId != null) {
            n = speakerId.hashCode();
        }
        // Seniority is folded the same way as the id before being mixed in.
        final int result = ((((((hashCode2 + hashCode3) * 31 + (int)(seniority ^ seniority >>> 32)) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + n) * 31;
        // Count is added last, then the rank. Enum hash codes are identity-based, so these hashes
        // can differ between processes and must not be stored.
        return this.speakerRankType.hashCode() + (result + this.count.hashCode()) * 31;
    }
    
    @Override
    public final String toString() {
        final String imageAssetId = this.imageAssetId;
        // imageAssetId and speakerId are printed the way their value types print. A null value
        // prints as "null".
        final String imageAssetIdText = imageAssetId == null ? "null" : "ImageAssetId(value=" + imageAssetId + ")";
        final String speakerId = this.speakerId;
        final String speakerIdText = speakerId != null ? "SpeakerNameId(value=" + speakerId + ")" : "null";
        // For an item from the name-only constructor with fullName "Name", the output begins
        // "SpeakerDirectoryItem(id=null, fullName=Name, familyName=, role=null, seniority=0".
        final StringBuilder sb = new StringBuilder("SpeakerDirectoryItem(id=");
        sb.append(this.id);
        sb.append(", fullName=");
        sb.append(this.fullName);
        sb.append(", familyName=");
        sb.append(this.familyName);
        sb.append(", role=");
        sb.append(this.role);
        sb.append(", seniority=");
        sb.append(this.seniority);
        sb.append(", imageRenditions=");
        sb.append(this.imageRenditions);
        sb.append(", imageAssetId=");
        sb.append(imageAssetIdText);
        sb.append(", uri=");
        sb.append(this.uri);
        sb.append(", speakerId=");
        sb.append(speakerIdText);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(", speakerRankType=");
        sb.append(this.speakerRankType);
        sb.append(")");
        // The text ends with the rank's own toString and a closing parenthesis.
        return sb.toString();
    }
}
