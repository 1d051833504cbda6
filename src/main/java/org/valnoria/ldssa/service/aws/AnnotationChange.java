/*
 * Pairs an annotation type with a change kind, whose toString forms are the lowercase words "new",
 * "trash" and "delete".
 */
package org.valnoria.ldssa.service.aws;

public class AnnotationChange {

	public enum ChangeType {
		NEW {
			@Override
			public String toString() {
				return "new";
			}
		},
		TRASH {
			public String toString() {
				return "trash";
			}
		},
		DELETE {
			public String toString() {
				return "delete";
			}
		};
	}
	
	public AnnotationChange(ChangeType type, AnnotationType annotation) {
		
	}
}
