/*
 * Holds a sync response: a list of changes, two dates and a long timediff. All four values are set
 * once in the constructor and exposed only through getters. The list is kept as the same object
 * that was passed in.
 */
package org.valnoria.ldssa.service.aws;

import java.util.Date;
import java.util.List;

public class AnnotationSyncResponse {
	private List<AnnotationChange> changes;
	private Date since;
	private Date before;
	private long timediff;
	
	public AnnotationSyncResponse(List<AnnotationChange> changes,
								  Date since,
								  Date before,
								  long timediff) {
		this.changes = changes;
		this.since = since;
		this.before = before;
		this.timediff = timediff;
	}

	public List<AnnotationChange> getChanges() {
		return changes;
	}

	public Date getSince() {
		return since;
	}

	public Date getBefore() {
		return before;
	}

	public long getTimediff() {
		return timediff;
	}
}
