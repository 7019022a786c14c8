/*
 * Carries one port message event: its source, the port index, a kind code and the message, with
 * two predicates that test the kind code.
 */
package com.sun.jpropub.vj.vjcomp;

import sunw.util.EventObject;

/**
 * Event for monitoring VJPort messages sent/received.
 */
public class VJPortMonitorEvent extends EventObject {
    static int MESSAGE_SENT = 1, 
	       MESSAGE_RECEIVED = 2;

    private int portindex,
		type;
    private Object msg;

    /**
     * The type is stored unchecked, so a value other than MESSAGE_SENT or MESSAGE_RECEIVED makes
     * both predicates return false.
     */
    public VJPortMonitorEvent(Object source, int index, 
            int type, 
            Object msg) {
        super(source);
	this.portindex = index;
	this.type = type;
	this.msg = msg;
    }

    public int getChangedPortIndex() { return portindex; }
    
    public boolean isMessageSentEvent() {
	if (type == MESSAGE_SENT)
	    return true;
	else
	    return false;
    }

    public boolean isMessageReceivedEvent() {
	if (type == MESSAGE_RECEIVED)
	    return true;
	else
	    return false;
    }

    public Object getMessage() { return msg; }
}
