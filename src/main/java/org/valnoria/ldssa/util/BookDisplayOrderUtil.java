/*
 * Hands out increasing display positions starting at 0, one per getNext, until reset returns to 0.
 */
package org.valnoria.ldssa.util;

public class BookDisplayOrderUtil {
	
	private int displayOrder = 0;
	
	public int getNext() {
		return displayOrder++;
	}
	
	public void reset() {
		displayOrder = 0;
	}
	
}
