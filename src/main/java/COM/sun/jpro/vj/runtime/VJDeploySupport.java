package com.sun.jpro.vj.runtime;

import com.sun.jpropub.vj.globals.VJGlobals;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.net.URL;

/**
 * This includes the support for deployment.
 */
public class VJDeploySupport {
	
	/**
	 * This method creates an input stream that is used to
	 * read various types of data
	 * @see VJGlobals#getResource 
	 * @param comp A component for getting the resource
	 * @param name The name of the resource
	 */ 
	public static DataInputStream getDataStream(Object comp, 
												String name) {
		// Returns null when the resource is missing or cannot be opened, after printing the stack
		// trace.
		DataInputStream ret = null;
		try {
			URL url = VJGlobals.getResource(comp, name);
			if (url == null) {
				return null;
			}
			ret = new DataInputStream(new 
								BufferedInputStream(url.openStream()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret; 	
	}	
 
	public static String readString(DataInputStream ds) {
		// A null stream or failed read yields the empty string, never null.
		String ret = "";
		if (ds != null) {
			try {
				ret = ds.readUTF();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ret;	
	} 
	 
	public static void closeDataStream(DataInputStream ds) {
		if (ds != null) {
			try {
				ds.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	
	public static void setCompProps(Component c, 
									int width,
									int height,
									int x,
									int y,
									boolean enabled,
									Color foreground,
									Color background,
									Font font,
									Boolean visible)
	{
		// A failure while setting any property stops the rest without being reported.
		try {
			if (c == null)
				return;
			c.resize(width, height);	
			c.move(x, y);
			c.enable(enabled);
			// Null colors and font leave the current values unchanged.
			if (foreground != null)
				c.setForeground(foreground);
			if (background != null)
				c.setBackground(background); 
			if (font != null)		 
				c.setFont(font);
			// A null Boolean leaves visibility as it is.
			if (visible != null) 	
				c.show(visible.booleanValue());
		} catch (Exception e) {
			// ignore  
		}
	}
			
}
