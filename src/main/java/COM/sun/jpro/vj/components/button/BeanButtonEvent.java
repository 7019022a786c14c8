package com.sun.jpro.vj.components.button;

import java.awt.Component;

import sunw.util.EventObject;

/**
 * Event sent by a BeanButton to its listeners; the source is the button.
 */
public class BeanButtonEvent extends EventObject {
    /**
     * BeanButton passes itself, but any Component is accepted as the source.
     */
    public BeanButtonEvent(Component source) {
	super(source);
    }
}
