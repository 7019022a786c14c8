package com.sun.jpro.vj.util;

/**
 * A UI interface to report errors or warnings.
 * An external package can implement this to use it's own mechanism
 * to display warnings in an external UI.
 * @see Warning#setUIWarning(UIWarning)
 */	
public interface UIWarning {
	/**
	 * Callers reach this through Warning when a handler is set instead of System.err.
	 */
	public void showWarning(String s);
	public void showError(String s);
}
