package com.sun.jpropub.vj.vjcomp;

import sunw.util.EventListener;

/**
 * An event listener interface for notifying changes to a particular
 * VJComponent. Listeners can be registered using VJComponent.
 * 
 */
public interface VJStatusChangeListener extends EventListener {
	/**
	 * Invoked after a port is added.
	 * @param evt Event describing changes to VJComponent
	 */
	public void addedPort(VJStatusChangeEvent evt);

	/**
	 * Invoked prior to a port being deleted.
	 * @param evt Event describing changes to VJComponent
	 */
	public void removedPort(VJStatusChangeEvent evt);

	/**
	 * Invoked after port, arc updates.
	 * @param evt Event describing changes to VJComponent
	 */
	public void addedPorts(VJStatusChangeEvent evt);

	/**
	 * Invoked prior to bulk port & arc updates.
	 * @param evt Event describing changes to VJComponent
	 */
	public void removedPorts(VJStatusChangeEvent evt);

}
