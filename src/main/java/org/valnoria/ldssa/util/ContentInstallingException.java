/*
 * Checked exception with a fixed message and no cause or other fields.
 */
package org.valnoria.ldssa.util;

public class ContentInstallingException extends Exception {

	private static final long serialVersionUID = 5826482873050024054L;

	public ContentInstallingException() {
		super("Existing requests are pending");
	}
}
