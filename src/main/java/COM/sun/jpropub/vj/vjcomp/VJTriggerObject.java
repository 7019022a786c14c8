package com.sun.jpropub.vj.vjcomp;

import sunw.io.Serializable;

/**
 * An implementation of Serializable interface for
 * generating trigger messages. 
 *
 */
public class VJTriggerObject implements Serializable {

    private static final long serialVersionUID = -8689808776499217004L;

    /**
     * Transient, so the source is not serialized and is null after deserialization.
     */
    transient protected Object source;

    /**
     * Constructs a trigger object with the specified source object.
     */
    public VJTriggerObject(Object source) {
        this.source = source;
    }

    public String toString() {
        return "Trigger Object from: " + source;
    }

    public Object getSource() { return source; }
}
