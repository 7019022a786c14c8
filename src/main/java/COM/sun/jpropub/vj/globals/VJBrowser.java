package com.sun.jpropub.vj.globals;

import java.net.URL;

/**
 * Host hook for showing documents; VJGlobals.showDocument ignores calls until one is registered.
 */
public interface VJBrowser 
 {
	// Shows the document at the given url
	public void showDocument (URL url);
 }
