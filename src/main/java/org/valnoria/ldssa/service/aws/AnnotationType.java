/*
 * Lists the annotation kinds. Each kind's toString returns the lowercase word used for the "type"
 * field in annotation JSON, and parse turns such a word back into a constant.
 */
package org.valnoria.ldssa.service.aws;

public enum AnnotationType
{
	NONE {
		@Override
		public String toString() {
			return "none";
		}
	},
	HIGHLIGHT {
		@Override
		public String toString() {
			return "highlight";
		}
	},
	BOOKMARK {
		@Override
		public String toString() {
			return "bookmark";
		}
	},
	JOURNAL {
		@Override
		public String toString() {
			return "journal";
		}
	},
	REFERENCE {
		@Override
		public String toString() {
			return "reference";
		}
	};

	/**
	 * Matching is exact and case-sensitive. "none", null and any unrecognised text throw
	 * IllegalArgumentException, so parse never returns NONE.
	 */
	public static AnnotationType parse(String value) {
		AnnotationType type;
		if (AnnotationType.HIGHLIGHT.toString().equals(value)) {
			type = AnnotationType.HIGHLIGHT;
		} else if (AnnotationType.BOOKMARK.toString().equals(value)) {
			type = AnnotationType.BOOKMARK;
		} else if (AnnotationType.JOURNAL.toString().equals(value)) {
			type = AnnotationType.JOURNAL;
		} else if (AnnotationType.REFERENCE.toString().equals(value)) {
			type = AnnotationType.REFERENCE;
		} else {
			throw new IllegalArgumentException("Invalid AnnotationType: " + value);
		}
		return type;
	}
}
