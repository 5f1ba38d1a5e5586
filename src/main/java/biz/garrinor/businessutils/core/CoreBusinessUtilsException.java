/*
 * Unchecked exception carrying a message and an optional cause; as a RuntimeException, callers
 * need not declare or catch it.
 */
package biz.garrinor.businessutils.core;

public class CoreBusinessUtilsException extends RuntimeException {

	private static final long serialVersionUID = 2755133568028163135L;
	
	public CoreBusinessUtilsException(String message) {
		super(message);
	}

	public CoreBusinessUtilsException(String message, Throwable cause) {
		super(message, cause);
	}

}
