/*
 * Checked exception for failed web calls. It carries an ErrorType so callers can react by category
 * as well as by message or cause.
 */
package org.valnoria.ldssa.util;

/**
 * This class wraps all exceptions for a web call
 *
 */
public class WebServiceException extends Exception {
	private static final long serialVersionUID = 8684933399779379314L;
	
	public enum ErrorType { NO_NETWORK, INVALID_DATA, OTHER };
	private ErrorType errorType;
	
	/**
	 * Package-private; sets only the type and leaves the message and cause null.
	 */
	WebServiceException(ErrorType errorType){
		this.errorType = errorType;
	}
	
	public WebServiceException(ErrorType errorType, Throwable throwable){
		super(throwable);
		this.errorType = errorType;
	}
	
	public WebServiceException(ErrorType errorType, String string) {
		super(string);
		this.errorType = errorType;
	}
	
	public WebServiceException(ErrorType errorType, String string, Throwable throwable) {
		super(string, throwable);
		this.errorType = errorType;
	}
	
	public ErrorType getErrorType(){
		return errorType;
	}		
	
}
