package com.sun.jpropub.vj.vjcomp;

import sunw.util.EventListener;

/**
 * An event listener interface for monitoring VJPorts messages 
 * sent/received.
 */

public interface VJPortMonitorListener extends EventListener {
	/**
	 * Invoked after the message is sent.
	 * @param evt Event describing the sent message
	 */
	public void messageSent(VJPortMonitorEvent evt);

	/**
	 * Invoked when the message is received.
	 * @param evt Event describing the received message
	 */
	public void messageReceived(VJPortMonitorEvent evt);
}
