package com.sun.jpro.vj.components.label;

import java.awt.Label;

import sunw.io.Serializable;

/**
 * The AWT label wrapped by VJLabel.
 */
public class OurLabel extends Label implements Serializable {
    /**
     * Kept fixed so that serialized labels still load after this class changes.
     */
    static final long serialVersionUID = -3121845520378851736L;

    public OurLabel(String text) {
	super(text);
    }

    /**
     * The label keeps no transient state: its text and look are ordinary
     * fields, so there is nothing to restore.
     */
    public void loadTransient(String s) {
    }
}
