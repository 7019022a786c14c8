package com.sun.jpropub.vj.globals;

import com.sun.jpropub.vj.vjcomp.VJPort;

import java.util.Hashtable;

/**
 * Static cache of the information kept for each dynamic port, keyed by
 * the port.
 */
public final class VJDynamicInfoCache
{
	private static Hashtable portInfo = new Hashtable();

	// Drops the information kept for the given dynamic port
	public static void clearDynamicPortInfo(VJPort port)
	{
		// A port with no entry is ignored; a null port throws, since Hashtable refuses null keys.
		portInfo.remove(port);
	}
}
