package com.sun.jpro.vj.components.button;

import sunw.util.EventListener;

/**
 * Receives BeanButtonEvents from BeanButton.
 */
public interface BeanButtonListener extends EventListener {
    /**
     * The button was pressed.
     */
    public void push(BeanButtonEvent evt);

    /**
     * The button's label was changed.
     */
    public void componentChanged(BeanButtonEvent evt);
}
