package com.sun.jpropub.vj.vjcomp;

import sunw.util.EventListener;

/**
 * Listener interface for changes in a VJPort's connection state.
 */
public interface VJConnectionChangeListener
    extends EventListener {
    /**
     * Invoked to report that a VJPort's connection state may have changed.
     */
    public void connectionChange(VJConnectionChangeEvent evt);
}
