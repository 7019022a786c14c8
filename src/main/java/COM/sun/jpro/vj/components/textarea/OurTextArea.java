/*
 * An AWT TextArea that tells registered TextAreaListeners, through a TextAreaEvent, when it is
 * reshaped, enabled or disabled, or shown or hidden. The overridden reshape, enable and show
 * methods call AWT first and then fire the matching event ID. Listeners are kept in a Vector that
 * is created only when needed and changed under the object's lock. Because the Vector is
 * transient, it is null again after deserialization until a listener is added.
 */
package com.sun.jpro.vj.components.textarea;

import java.awt.Dimension;
import java.awt.TextArea;
import java.util.Vector;

import sunw.io.Serializable;

public class OurTextArea extends TextArea implements Serializable {
    static final long serialVersionUID = -8739207350216981786L;
    
    /**
     * Null until the first listener is added; each method treats null as having no listeners.
     */
    private transient Vector listeners;
    
    public OurTextArea() {
	this("A Text area");
    }
    
    public OurTextArea(String label) {
	super(label);
    }
    
    public synchronized void addTextAreaListener(TextAreaListener bl) {
	if (listeners == null) {
	    listeners = new Vector();
	}
	listeners.addElement(bl);
    }
    
    public synchronized void removeTextAreaListener(TextAreaListener bl) {
	if (listeners != null) {
	    listeners.removeElement(bl);
	}
    }
    
    public synchronized boolean containsTextAreaListener(TextAreaListener bl) {
	if (listeners != null) {
	    return (listeners.indexOf(bl) >= 0);
	} else {
	    return false;
	}
    }
    
    /**
     * A fixed size, whatever the text holds.
     */
    public Dimension preferredSize() {
    	return new Dimension(150, 100);
    }
    
    public synchronized void reshape(int x, int y, int width, int height) {
	super.reshape(x, y, width, height);
	propagateComponentEvent(TextAreaEvent.RESHAPE_EVENT);
    }
    
    public void enable(boolean bEnable) {
	super.enable(bEnable);
	propagateComponentEvent(TextAreaEvent.ENABLE_EVENT);
    }
    
    public void show(boolean cond) {
	super.show(cond);
	propagateComponentEvent(TextAreaEvent.VISIBLE_EVENT);
    }
    
    private void propagateComponentEvent(int eventID) {
	// This unlocked check is only a quick exit; the copy below is taken under the lock.
	if (listeners == null || listeners.size() <= 0) {
	    return; // No listeners
	}
	final TextAreaEvent event = new TextAreaEvent(this, eventID);
	Vector tempListeners;
	synchronized (this) {
	    // Create a copy of the listeners Vector to guard against
	    // changes taking place while we loop through the listeners.
	    tempListeners = (Vector) listeners.clone();
	}
	// Listeners run outside the lock on the copy, so a listener that adds or removes listeners
	// does not change who is called this round.
	for (int i = 0; i < tempListeners.size(); i++) {
	    TextAreaListener listener =
	    	(TextAreaListener) tempListeners.elementAt(i);
	    listener.componentChanged(event);
	}
    }
}
