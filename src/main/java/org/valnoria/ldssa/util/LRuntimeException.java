/*
 * Unchecked wrapper for exceptions or messages, letting checked failures escape methods without
 * throws clauses.
 */
package org.valnoria.ldssa.util;

public class LRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	LRuntimeException(){
		super();
	}
	
	public LRuntimeException(Exception e){
		super(e);
	}
	
	public LRuntimeException(String string) {
		super(string);
	}
	 	    
}
