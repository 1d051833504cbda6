/*
 * Holds one private uri string and declares no other members.
 */
package org.valnoria.ldssa.service.aws;

public class Folder {
	private String uri;
}
