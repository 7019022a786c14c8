package com.sun.jpro.vj.util;

/**
 * This class handles internal debug messages.
 * To print the messages onto the output stream
 * debug on has to be explicitly called.
 * @see #setDebug() 
 * @see #setDebug(int) 
 */
public final class Debug {
	/**
	 * These levels are mutable public statics, and each level test compares for an exact match.
	 */
	public static int SUMMARY = 1;
	public static int MODERATE = 2;
	public static int DETAILED = 3;
	public static int TRACE = 4;
	private static boolean debugON = false;
	private static int debugLevel = 0;

	/**
	 * Turn debug on with default level being summary
	*/
	public static void setDebug() {
		debugON = true;
		debugLevel = SUMMARY;
	}
	/**
	 * Turn debug on with corresponding level.
	 * This method can be called with int that corresponding
	 * to the debug level. If a value above TRACE is specified,
	 * then the level of Detailed is assumed.
	 * @see #SUMMARY
	 * @see #MODERATE
	 * @see #DETAILED
	 * @see #TRACE
	*/
	public static void setDebug(int level) {
		debugON = true;
		setDebugLevel(level);
	}	
	/**
	 * Returns if Debug is on
	 */
	public static boolean isDebugOn() { return debugON; }
	
	/**
	 * Returns the current debug level.
	 * @see #SUMMARY
	 * @see #MODERATE
	 * @see #DETAILED
	 * @see #TRACE
	 */
	public static  int getDebugLevel() { return debugLevel; }


	/**
	 * Sets the current debug level.
	 * This method can be called with int that corresponding
	 * to the debug level. If a value above TRACE is specified,
	 * then the level of Detailed is assumed.
	 * @see #SUMMARY
	 * @see #MODERATE
	 * @see #DETAILED
	 * @see #TRACE
	 */
	public static  void setDebugLevel(int level) { 
		// A level above TRACE becomes DETAILED; zero or negative values are stored unchanged and
		// then match no level test.
		if (level > TRACE)
			debugLevel = DETAILED;
		else 
			debugLevel = level;
	}
 
	public static void resetDebug() {
		// Only the flag is cleared; the level remains for the next setDebug(int) or query.
		debugON = false;
	}

	/**
	 * Tests if the current debug level is of type summary or not.
	 */ 	
	public static boolean isSummarize() {
		// Exact match: at TRACE, isSummarize is false.
		if (debugON && debugLevel == SUMMARY)
			return true;
		else 
			return false;
	}
	/**
	 * Tests if the current debug level is of type moderate or not.
	 */
	public static boolean isModerate() {
		if (debugON && debugLevel == MODERATE)
			return true;
		else 
			return false;
	}
	/**
	 * Tests if the current debug level is of type detailed or not.
	 */
	public static boolean isDetailed() {
		if (debugON && debugLevel == DETAILED)
			return true;
		else 
			return false;
	}
	/**
	 *Tests if the current debug level is of type trace or not.
	 */
	public static boolean isTrace() {
		if (debugON && debugLevel == TRACE)
			return true;
		else 
			return false;
	}

	/**
	 * Display the string onto the console if debug is enabled.
	 */	
	public static void print(String s) {
		if (debugON) {
			System.out.println(" VJ Debug: " + s);
		}
	}
}
