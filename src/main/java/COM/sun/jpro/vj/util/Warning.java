package com.sun.jpro.vj.util;

/**
 * This is thr only class in todlib to handle internal errors in 
 * IDE or code generation. All the errors are sent to System.err
 * or UIWarning interface can be implemented.
 * @see UIWarning#showWarning(String)
 * @see UIWarning#showError(String)
 * @see #setUIWarning(UIWarning)
 */

public final class Warning {
	private static UIWarning uiWarning = null;
	/**
	 * Sets the UIWarning handler.
	 * @param w A UIWarning implimentation. Can be null to use default System.err.
	 * @see UIWarning
	 */	
	public static void setUIWarning(UIWarning w) {
		// Null restores printing on System.err.
		uiWarning = w;
	}
	
  	/**
 	* A warning which typically 
 	* indicates a internal error to the IDE.
 	*/
	public static String InternalError ="An internal error has occurred, please exit and restart";


	/**
	 * Display the string through the UIWarning handler if one is set, otherwise on System.err.
	 */	
	public static void print(String s) {
		if (uiWarning != null) {
			uiWarning.showWarning(s);
		} else {
			System.err.println("VJ Warning: " + s);
		}
	}
}
