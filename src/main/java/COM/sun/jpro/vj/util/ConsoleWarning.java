package com.sun.jpro.vj.util;

import java.io.PrintStream;

/**
 * This class handles user warning messages.
 * This is different from standard debug messages. The warnings are sent
 * to a output stream(default is stderr). This can be explicitly turned
 * on and off.
 */
public final class ConsoleWarning {
	private static boolean consoleWarningON = false;
	/**
	 * Stays System.err until a non-null stream is set.
	 */
	private static PrintStream stream = System.err;
	/**
	 * Set the print stream. 
	 * Sets System.err as the default PrintStream
	 * @param s : Any valid output stream or null to keep the current one
	 * @see ConsoleWarning
	 */
	public static void  setPrintStream(PrintStream s) {
		// Null is ignored, so the stream can never become null.
		if (s != null) {
			stream = s;
		}
	}
	/**
	 * Turn console warning on or off.
	 */
	public static void setConsoleWarning(boolean b) { consoleWarningON = b; }
	
	public static boolean getConsoleWarning() { return consoleWarningON; }

	/**
	 * Display the string onto the console if warnings are enabled.
	 */	
	public static void print(String s) {
		if (! consoleWarningON)
			return;
		stream.println(" Visual Java Warning: " + s);
	}
	/**
	 * Print stack trace if warnings are enabled.
	*/
	public static void printStackTrace(Exception e) {
		// Warnings are off by default, so nothing prints until enabled.
		if (consoleWarningON)
			e.printStackTrace(stream);
	}
}
