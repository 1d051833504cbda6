/*
 * Holds a sync request: a list of annotation changes plus three dates. All four values are set
 * once in the constructor and exposed only through getters. The list is stored as passed in, so
 * later changes the caller makes to it show through getChanges.
 */
package org.valnoria.ldssa.service.aws;

import java.util.Date;
import java.util.List;

public class AnnotationSyncRequest {
	private List<AnnotationChange> changes;
	private Date since;
	private Date clientTime;
	private Date schemaDate;
	
	public AnnotationSyncRequest(List<AnnotationChange> changes, Date since, Date clientTime, Date schemaDate) {
		this.changes = changes;
		this.since = since;
		this.clientTime = clientTime;
		this.schemaDate = schemaDate;
	}

	public List<AnnotationChange> getChanges() {
		return changes;
	}

	public Date getSince() {
		return since;
	}

	public Date getClientTime() {
		return clientTime;
	}

	public Date getSchemaDate() {
		return schemaDate;
	}
	
	
}
