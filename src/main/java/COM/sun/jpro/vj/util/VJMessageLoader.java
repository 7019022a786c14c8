package com.sun.jpro.vj.util;

/**
 * This interface maps the set of warning strings used in todlib
 * to the translated message string.
 * 
 * @see VJMessage 
 */

public interface VJMessageLoader {
	/**
 	* Returns the translated message for the key 
	* specified as input parameter.
	* @param key The multilevel hierarchical string.
	*/	
	public String getMessage(String key, String defaultMes);
}
