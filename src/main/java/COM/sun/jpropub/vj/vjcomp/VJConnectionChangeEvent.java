package com.sun.jpropub.vj.vjcomp;

import sunw.util.EventObject;

/**
 * This class carries the change of a VJPort's connection state
 * to the listener of the event
 */
public class VJConnectionChangeEvent
    extends EventObject {
    private static final long serialVersionUID = -3375422948486911138L;

    /**
     * The index the port was given...
     */
    int index;

    Boolean oldValue;

    Boolean newValue;

    public VJConnectionChangeEvent(Object source, int index, Boolean oldValue, Boolean newValue) {
        super(source);
        this.index = index;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    /**
     * Returns the VJPort index
     * @return The VJPort index of the port which had its state changed
     */
    public int getVJPortIndex() {
        return this.index;
    }

    /**
     * Returns whether the VJPort is now connected or disconnected...
     * @return A boolean indicating if the VJPort index is now connected...
     */
    public boolean isConnected() {
        // A missing new value counts as disconnected.
        if (newValue == null) {
            return false;
        }
        return newValue.booleanValue();
    }

    /**
     * @return A boolean indicating if the VJPort was connected before the change
     */
    public boolean getOldValue() {
        // A missing old value counts as previously disconnected, so both getters always return a
        // plain boolean.
        if (oldValue == null) {
            return false;
        }
        return oldValue.booleanValue();
    }
}
