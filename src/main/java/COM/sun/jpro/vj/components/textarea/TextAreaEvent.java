/*
 * Carries which change an OurTextArea reported (reshape, enable or visibility) with the text area
 * as the event source.
 */
package com.sun.jpro.vj.components.textarea;

import java.awt.Component;

import sunw.util.EventObject;

public class TextAreaEvent extends EventObject {
    public static final int RESHAPE_EVENT = 0;
    public static final int ENABLE_EVENT = 1;
    public static final int VISIBLE_EVENT = 2;
    
    private int eventID;
    
    public TextAreaEvent(Component source, int evtID) {
	super(source);
	eventID = evtID;
    }
    
    public int getEventId() {
	return eventID;
    }
}
