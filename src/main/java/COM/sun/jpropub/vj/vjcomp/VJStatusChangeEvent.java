/*
 * Describes a port change either for one port or for a batch; each constructor fills one form and
 * leaves the other's fields null, or -1 for the single index.
 */
package com.sun.jpropub.vj.vjcomp;

import sunw.util.EventObject;

/**
 * Event interface for notifying changes to a particular
 * port.
 */
public class VJStatusChangeEvent extends EventObject {

    private static final long serialVersionUID = -8917401519261691976L;
    int index;
    int []indices;
    VJPort changedPort;
    VJPort []changedPorts;

    public VJStatusChangeEvent(Object source, 
		int index, VJPort changedPort) {
        super(source);
	this.index = index;
	this.indices = null;
	this.changedPort = changedPort;
	this.changedPorts = null;
    }

    /**
     * The arrays are stored by reference, not copied, so later changes by the caller show through
     * the getters.
     */
    public VJStatusChangeEvent(Object source, 
		int []indices, VJPort[] changedPorts) {
        super(source);
	this.index = -1;
	this.indices = indices;
	this.changedPort = null;
	this.changedPorts = changedPorts;
    }

    
    /**
     * Returns the index of the changed port.
     */

    public int getChangedPortIndex() { return index; }
    public int []getChangedPortIndices() { return indices; }

    /**
     * The changed port.
     */

    public VJPort getChangedPort() { return changedPort; }
    public VJPort []getChangedPorts() { return changedPorts; }
}
