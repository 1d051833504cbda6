/*
 * Groups a tag-change count, the list of changes and the coded messages. It compares, hashes and
 * prints them by all three fields, each starting as null.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.annotation

class TagDataDto {
    private var tagChangesCount: Int? = null
    private var tagChanges: List<TagChangeDto>? = null
    private var ewsCodedMessages: EWSCodedMessagesDto? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagDataDto) return false

        if (tagChangesCount != other.tagChangesCount) return false
        // List equality is element by element in order, using TagChangeDto.equals, so the same
        // changes in another order are unequal.
        if (tagChanges != other.tagChanges) return false
        if (ewsCodedMessages != other.ewsCodedMessages) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tagChangesCount?.hashCode() ?: 0
        result = 31 * result + (tagChanges?.hashCode() ?: 0)
        result = 31 * result + (ewsCodedMessages?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TagDataDto(tagChangesCount=$tagChangesCount, tagChanges=$tagChanges, ewsCodedMessages=$ewsCodedMessages)"
    }
}
