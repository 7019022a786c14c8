package com.sun.jpro.vj.components.button;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.event.ActionEvent;
import java.util.Vector;

import sunw.io.Serializable;

/**
 * Button that tells registered BeanButtonListeners when it is pressed
 * and when its label changes.
 */
public class BeanButton extends Button implements Serializable {
    /**
     * Kept fixed so that serialized buttons still load after this class changes.
     */
    static final long serialVersionUID = 2937563810725467161L;

    /**
     * Created on first add; transient, so listeners are not serialized.
     */
    private transient Vector listeners;

    public BeanButton(String label) {
	super(label);
	// Action events are delivered to processActionEvent even when no
	// ActionListener is registered.
	enableEvents(AWTEvent.ACTION_EVENT_MASK);
    }

    /**
     * Duplicates are kept, so a listener added twice is called twice for each event.
     */
    public synchronized void addBeanButtonListener(BeanButtonListener bl) {
	if (listeners == null) {
	    listeners = new Vector();
	}
	listeners.addElement(bl);
    }

    /**
     * Listeners get componentChanged after the new label is set, even when it equals the old one.
     */
    public void setLabel(String label) {
	super.setLabel(label);
	fireEvent(false);
    }

    /**
     * A press of the button calls push on every listener.
     */
    protected void processActionEvent(ActionEvent e) {
	// ActionListeners are told first by the superclass, and BeanButtonListeners after them.
	super.processActionEvent(e);
	fireEvent(true);
    }

    /**
     * push true calls push and false calls componentChanged; all listeners share one event object.
     */
    private void fireEvent(boolean push) {
	Vector targets;
	synchronized (this) {
	    if (listeners == null) {
		return;
	    }
	    // Listeners are called on a copy and outside the lock, so they may
	    // add listeners without deadlock or affecting this loop.
	    targets = (Vector) listeners.clone();
	}
	BeanButtonEvent event = new BeanButtonEvent(this);
	for (int i = 0; i < targets.size(); i++) {
	    BeanButtonListener l = (BeanButtonListener) targets.elementAt(i);
	    if (push) {
		l.push(event);
	    } else {
		l.componentChanged(event);
	    }
	}
    }
}
