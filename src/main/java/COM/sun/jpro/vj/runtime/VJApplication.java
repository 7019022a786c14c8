package com.sun.jpro.vj.runtime;

import com.sun.jpropub.vj.globals.VJApplicationHandler;
import com.sun.jpropub.vj.globals.VJGlobals;
import com.sun.jpropub.vj.vjcomp.VJComponent;
import com.sun.jpropub.vj.vjcomp.VJPort;

import java.applet.AudioClip;
import java.awt.Frame;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Vector;

import sun.applet.AppletAudioClip;

/**
 * This class is utility for deploying a VJ program (application) in a standalone mode.
 */
public class VJApplication implements VJApplicationHandler {

	/**
	 * Shared by all instances; command-line arguments are matched to these ports by position.
	 */
	private static Vector inputNetPorts;

 	/**
  	* Add the observed param (Net port).
  	*/
 	protected static void addParam(VJComponent netPort) {
  		if (inputNetPorts == null) {
   			inputNetPorts = new Vector();
  		}
   		inputNetPorts.addElement(netPort);
 	}

	/**
	* Add the set of observed param (Net port).
	*/
	protected static void addParams(Vector params) {
		// Replaces rather than appends, discarding ports added earlier through addParam.
		inputNetPorts = params;
	}
		
	/**
	 * Initializes things shared by all VJ applications*/
	protected static void handleGlobalSetups(Frame f) {
		try {
			String base = System.getProperty("sun.js.vj.deploy.base");
			if (base != null) {
				// Trailing slash makes the base a directory, so relative resources resolve inside
				// it.
				base = base+"/";
				URL context = new URL("file", null, base);
				VJGlobals.setDeployContext(context);
			}
			// setup the audio handler
			Class.forName("sun.applet.AppletAudioClip");
			VJGlobals.setVJApplicationHandler(new VJApplication());
		} catch (Exception e) {
			// Ignore this
		}

		VJGlobals.setTopLevelFrame(f);
	}

 	/**
  	* Set the observed params on the corresponding net port observers.
  	*/
 	protected static void handleApplicationParams(String[] args) {
  		if (inputNetPorts == null) return;
  		VJComponent netPort;
  		VJPort thePort;
  	
  		// Extra arguments or extra ports are ignored; for 3 args and 5 ports, only the first 3
  		// ports get values.
  		int total = (args.length < inputNetPorts.size()) ? 
  	   		args.length : inputNetPorts.size();
		for (int i = 0; i < total; i++) {
			netPort = (VJComponent) inputNetPorts.elementAt(i);
			thePort = null;
			try {
				thePort = netPort.getPortAt(0);
				thePort.sendMessage(args[i]);
			} catch (Exception e) {
				System.out.println(
					"Param setting failed because of: "+e.getMessage()
				);
			}			
		}	
 	}
	
	public AudioClip getAudioClip(URL u) {
		try {
			byte byteArray[] = getByteArray(u);
			// Any failure, including errors thrown by the audio class, returns null instead of
			// propagating.
			if (byteArray == null) return null;
			return new AppletAudioClip(byteArray);
		} catch (Throwable e) {
			// Ignore failures silently
			return null;
		}
	}

	private static byte[] getByteArray(URL u) throws IOException {
		InputStream is = u.openStream();
		int len = 0;
		byte buff[] = new byte[512];
		try {
			for (;;) {
				// Doubles the buffer when full: 512, then 1024, 2048 and so on.
				if (len == buff.length) {
					byte newBuff[] = new byte[buff.length * 2];
					System.arraycopy(buff, 0, newBuff, 0, len);
					buff = newBuff;
				}
				// Reads into the free tail of the buffer until end of stream.
				int r = is.read(buff, len, buff.length - len);
				if (r < 0) {
					break;
				}
				len += r;
			}
		} finally {
			is.close();
		}
		// Trims to the exact number of bytes read.
		byte ret[] = new byte[len];
		System.arraycopy(buff, 0, ret, 0, len);			
		return ret;
	}
}
