package com.sun.jpropub.vj.globals;

import java.net.URL;

/**
 * Design-time resource source registered with VJGlobals. VJGlobals calls it only while no deploy
 * context is set, so lookups at runtime never reach it.
 */
public interface VJDesignTmResLoader
{

// returns a url object given the name of a resource.
	public URL getResource (Object component,
                           String resourcename);
	
	// Adds a resource, returns its tag
	public String addResource(Object component, String resourcename, String tag);

	// Removes the resource with the given tag
    public boolean removeResource (Object component, String tag);
    	
	// returns the resource file name for the given tag
	public String getResourceFileName (Object component, String tag);
	
	// Adds a class archive resource, returns its tag
	public String addClassResource(Object component, String resourcename);
	
	// returns a class resource given its tag
    public Class getClassResource (Object component, String cname);
}
