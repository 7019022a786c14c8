package com.sun.jpropub.vj.vjcomp;

import sunw.io.Serializable;

/**
 * <code>VJDynamicObject</code> wraps a message payload together with
 * its output transfer object.
 */

public class VJDynamicObject implements Serializable {
    private static final long serialVersionUID = 1604292087409827432L;
 
    /**
     * Payload of the message
     */
    protected transient Object data;
    
    /**
     * Output transfer object of the message
     */
    protected transient OutputDataTransfer outTransfer;
    
    /**
     * Constructs a <code>VJDynamicObject</code>
     */
    public VJDynamicObject(Object data, OutputDataTransfer outTransfer) {
	this.data = data;
	this.outTransfer = outTransfer;
    }

    public VJDynamicObject(Object data) {
	this(data, null);
    }
    
    /**
     * Return the data part of this <code>VJDynamicObject</code>
     */
    public Object getData() {
	return data;
    }

    /**
     * Return the output transfer part of this <code>VJDynamicObject</code>
     */
    public OutputDataTransfer getOutputTransferObject() {
	return outTransfer;
    }
    
    /**
     * Return a String representation of this <code>VJDynamicObject</code>
     */
    public String toString() {
	StringBuffer sb = new StringBuffer();
	// A null data or outTransfer shows as null.
	sb.append("VJDynamicObject has Message of type: " +
		  (data == null ? null : data.getClass()) + " and out trnsfr of type: " +
		  (outTransfer == null ? null : outTransfer.getClass()));
	return sb.toString();
    }
}
