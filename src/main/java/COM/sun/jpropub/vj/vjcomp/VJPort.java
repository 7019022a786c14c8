package com.sun.jpropub.vj.vjcomp;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpro.vj.util.Debug;
import com.sun.jpro.vj.util.VJClassUtil;
import com.sun.jpro.vj.util.VJMessage;
import com.sun.jpro.vj.util.Warning;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import sunw.io.Serializable;

/**
 * A port is a point of interface for a component. This contains the
 * valid data transfer objects which can be used for sending and
 * receiving messages, and the list of arcs that use this port.
 */

public class VJPort implements Serializable {

    private static final long serialVersionUID =
        -8476578989759516642L;

    /**
     * Type codes. isInPort and isOutPort compare for equality, so IN_OUT must stay a distinct
     * value that each of them tests. Every constructor here sets mode to UNICAST.
     */
    private static int IN_ONLY = 1, OUT_ONLY = 2;
    private static int IN_OUT = 3;
    private static int UNICAST = 1, MULTICAST = 2;
    /**
     * Loaded on the first send from any port and then shared by all ports.
     */
    private static Class dynobjClass = null;

    int type, mode;
    VJComponent parent;
    OutputDataTransfer outputTransfer;
    InputDataTransfer inputTransfer;
    /**
     * Transient because a Class is rebuilt by name in readObject.
     */
    transient Class inputTargetType;
        // type from inputTransfer

    Vector arcList;
    /**
     * The enabled flags start false. addArc sets them by arc direction, and enableForBeanInput
     * sets input. Disconnecting never clears them.
     */
    boolean connected, outputEnabled, inputEnabled, visible;

    /**
     * Stays -1 until setIndex is called.
     */
    int index = -1;
        // index in parent component

    Vector connectListeners;
        // VJConnectionChangeListeners

    /**
     * Create an unicast output-only port.
     * @param comp The parent component
     * @param out Output data transfer
     * @exception InvalidPortException Possibly thrown when created the port
     */

    public VJPort(VJComponent comp, OutputDataTransfer out)
	throws InvalidPortException {
	this(comp, out, true);
    }

    /**
     * Create an unicast input-only port.
     * @param comp The parent component
     * @param in Input data transfer
     * @exception InvalidPortException Possibly thrown when created the port
     */

    public VJPort(VJComponent comp, InputDataTransfer in)
	throws InvalidPortException {
	this(comp, in, true);
    }

    /**
     * Create an unicast input-output port.
     * @param comp The parent component
     * @param out Output data transfer
     * @param in Input data transfer
     * @exception InvalidPortException Possibly thrown when created the port
     */

    public VJPort(VJComponent comp, OutputDataTransfer out,
		  InputDataTransfer in) throws InvalidPortException {
	this(comp, out, in, true);
    }

    /**
     * Create an unicast output-only port.
     * @param comp The parent component
     * @param out Output data transfer
     * @param visible Enable visibility in visual builders
     * @exception InvalidPortException Possibly thrown when created the port
     */

    public VJPort(VJComponent comp, OutputDataTransfer out,
		  boolean visible) throws InvalidPortException {
	this.type = OUT_ONLY;
	this.mode = UNICAST;
	this.parent = comp;
	this.visible = visible;
	if (out == null)
	    throw new InvalidPortException("Output data transfer object "+
					   "cannot be null");
	this.outputTransfer = out;
	this.arcList = new Vector();
	this.connected = false;
	this.outputEnabled = false;
	this.inputEnabled = false;
	if (Debug.isDetailed())
	    Debug.print("Created out only port of " + comp.toString());
    }

    /**
     * Create an unicast input-only port.
     * @param comp The parent component
     * @param in Input data transfer
     * @param visible Enable visibility in visual builders
     * @exception InvalidPortException Possibly thrown when created the port
     */

    public VJPort(VJComponent comp, InputDataTransfer in,
		  boolean visible) throws InvalidPortException {
	this.type = IN_ONLY;
	this.mode = UNICAST;
	this.visible = visible;
	this.parent = comp;
	if (in == null)
	    throw new InvalidPortException("Input data transfer object " +
					   "cannot be null");
	this.inputTransfer = in;
	// Taken from the transfer once. updateInputTransferObject does not refresh it.
	this.inputTargetType = in.getDataType();
	this.arcList = new Vector();
	this.connected = false;
	this.outputEnabled = false;
	this.inputEnabled = false;
	if (Debug.isDetailed())
	    Debug.print("Created In only port of " + comp.toString());
    }

    /**
     * Create an unicast input-output port.
     * @param comp The parent component
     * @param out Output data transfer
     * @param in Input data transfer
     * @param visible Enable visibility in visual builders
     * @exception InvalidPortException Possibly thrown when created the port
     */

    public VJPort(VJComponent comp, OutputDataTransfer out,
		  InputDataTransfer in, boolean visible) 
	throws InvalidPortException {
	// The input transfer is checked before the output transfer, so if both are null the message
	// names the input.
	this.type = IN_OUT;
	this.mode = UNICAST;
	this.visible = visible;
	this.parent = comp;
	if (in == null)
	    throw new InvalidPortException("Input transfer object must not be null");
	this.inputTransfer = in;
	this.inputTargetType = in.getDataType();
	if (out == null)
	    throw new InvalidPortException("Output transfer object must not be null");
	this.outputTransfer = out;
	this.arcList = new Vector();
	this.connected = false;
	this.outputEnabled = false;
	this.inputEnabled = false;
	if (Debug.isDetailed())
	    Debug.print("Created TwoWay (InOut)" + "port of " +
			comp.toString());
    }

    /**
     * Checks if port can receive data
     * @return true if condition is satisfied
     */
    public boolean isInPort() {
	if (type == IN_ONLY || type == IN_OUT)
	    return true;
	else
	    return false;
    }

    /**
     * Checks if port can send data
     * @return true if condition is satisfied
     */
    public boolean isOutPort() {
	if (type == OUT_ONLY || type == IN_OUT)
	    return true;
	else
	    return false;
    }

    /**
     * Checks if port is a two-way port
     * @return true if condition is satisfied
     */
    public boolean isTwoWayPort() {
	if (type == IN_OUT)
	    return true;
	else
	    return false;
    }

    /**
     * Checks if port is an input-only port
     * @return true if condition is satisfied
     */
    public boolean isInOnlyPort() {
	if (type == IN_ONLY)
	    return true;
	else
	    return false;
    }

    /**
     * Checks if port is an output-only port
     * @return true if condition is satisfied
     */
    public boolean isOutOnlyPort() {
	if (type == OUT_ONLY)
	    return true;
	else
	    return false;
    }

    /**
     * Checks if port is an unicast-port
     * @return true if condition is satisfied
     */
    public boolean isUnicastPort() {
	if (mode == UNICAST)
	    return true;
	else
	    return false;
    }

    /**
     * Checks if port is a multicast-port
     * @return true if condition is satisfied
     */
    public boolean isMulticastPort() {
	if (mode == MULTICAST)
	    return true;
	else
	    return false;
    }

    /**
     * Checks if port is connected
     * @return true if condition is satisfied
     */
    public boolean isConnected() {
	return connected;
    }	

    /**
     * Returns index of port
     * @return index
     */

    public int getIndex() {
	return index;
    }

    /**
     * Sets the index of port.
     */

    public void setIndex(int newIndex) {
	index = newIndex;
    }
    
    /**
     * Returns the input transfer object specified at the time when
     * the port was created. No checks are made for whether the port
     * can receive inputs
     * @return the InputDataTransfer object
     */

    public InputDataTransfer getInputTransferObject() {
	if (isOutOnlyPort())
	    return null;
	synchronized(inputTransfer) {
	    return inputTransfer;
	}
    }

    /**
     * Returns the output transfer object specified at the time when
     * the port was created. No checks are made for whether the port
     * can send outputs
     * @return the OutputDataTransfer object
     */

    public OutputDataTransfer getOutputTransferObject() {
	if (isInOnlyPort())
	    return null; 
	synchronized(outputTransfer) {
	    return outputTransfer;
	}
    }

    /**
     * Update with new data transfer object. 
     * Note: No checks are made for whether the derived port can still
     * send messages over connected arcs, or can still receive data etc.
     * @param newOut new output data transfer object
     */

    public void updateOutputTransferObject(OutputDataTransfer newOut) {
	// A null check is needed first because synchronizing on null throws NullPointerException. The
	// lock is held on the old object, not the new one.
	if (outputTransfer == null) {
	    outputTransfer = newOut;
	} else {
	    synchronized(outputTransfer) {
		outputTransfer = newOut;
	    }
	}
    }

    /**
     * Update with new data transfer object.
     * Note: No checks are made for whether derived port can still
     * send messages over connected arcs, or can still receive data etc.
     * @param newIn new input data transfer object
     */

    public void updateInputTransferObject(InputDataTransfer newIn) {
	// A null check is needed first because synchronizing on null throws NullPointerException.
	if (inputTransfer == null) {
	    inputTransfer = newIn;
	} else {
	    synchronized(inputTransfer) {
		inputTransfer = newIn;
	    }
	}
    }

    /**
     * Returns a reference to parent component
     * @return a <code>VJComponent</code> which is the parent component
     */

    public VJComponent getParent() {
	return parent;
    }
    
    /**
     * Notifies connection change to any listeners.
     */

    public void fireConnectionChange(int index,
				     Boolean oldValue,
		                     Boolean newValue) { 
	// The listener list is copied under the lock, so listeners can add or remove themselves while
	// the event is being delivered. If one listener throws, the rest get nothing this round. The
	// exception is logged, not rethrown.
	Vector targets = null;
	try {	
	    synchronized (this) {
		if (connectListeners == null)
		    return;
		targets = (Vector) connectListeners.clone();
	    }
	    VJConnectionChangeEvent evt = 
		new VJConnectionChangeEvent(this,
					    index,
					    oldValue,
		                            newValue);
	    VJConnectionChangeListener listener;
	    for (int i = 0; i < targets.size(); i++) {
		listener = (VJConnectionChangeListener)
			    targets.elementAt(i);
		listener.connectionChange(evt);
	    }
	} catch (Exception e) {
	    ConsoleWarning.print(" A connection change "+
				 "listener threw exception: "+
				 e.getMessage());
	    ConsoleWarning.print(" Ignoring exception and "+
				 "continuing");
	}
    }

    /**
     * Adds a specified VJConnectionChangeListener to the list
     * of listeners interested in changes to whether this
     * port is connected or not.
     */

    public synchronized void addVJConnectionChangeListener(
					VJConnectionChangeListener listener)
    {
	// Created on the first add. Until then fireConnectionChange returns at once.
	if (connectListeners == null)
	    connectListeners = new Vector();
	connectListeners.addElement(listener);
    }

    /**
     * Removes a specified VJConnectionChangeListener from the list
     * of listeners interested in changes to whether this
     * port is connected or not.
     */

    public synchronized void removeVJConnectionChangeListener(
					VJConnectionChangeListener listener)
    {
	if (connectListeners == null)
	    return;
	connectListeners.removeElement(listener);
    } 

    /**
     * Checks if a port is visible in visual builders.
     * @return true if visible, false otherwise
     */

    public boolean isVisible() {
	return visible;
    }

    /**
     * Explicitly set input port as being enabled. Application
     * builders should call this.
     */

    public void enableForBeanInput() {
	if (isInPort())
	    this.inputEnabled = true;
    }

    // ----------------------------------------------------------------------
    // Access by VJArc
    // ----------------------------------------------------------------------

    /**
     * Adds an arc to port
     * @param arc the <code>VJArc</code> to add
     */
    
    public void addArc(VJArc arc) {
	// The arc is stored and connected is set in every branch, even when this port is neither end
	// of the arc. A bidirectional arc enables both directions.
	arcList.addElement(arc);
	if (arc.isBiDirectional()) {
	    outputEnabled = true;
	    inputEnabled = true;
	} else if (arc.getSourcePort() == this) {
	    outputEnabled = true;
	} else if (arc.getDestPort() == this) {
	    inputEnabled = true;
	} else {
	    ConsoleWarning.print("Internal Error: Invalid arc, "+
				 "specified end-point should either "+
				 "be source or dest of arc: "+
				 arc);
	    Warning.print(VJMessage.get("com.sun.jpropub.vj."+
					"vjcomp.InternalError",
					Warning.InternalError));
	}
	connected = true;
    }

    /**
     * Returns the list of connected arcs
     * @return list of connected arcs
     */
    
    public Vector getArcList() {
	// This is the live list, not a copy. Changing it bypasses the connected bookkeeping.
	return arcList;
    }	
	
    /**
     * Checks if the input port is a valid port corresponding
     * to the given port id
     * @param b the VJComponent to connect to
     * @return true if condition is satisfied
     */
  
    public boolean isValidPort(VJComponent b) {
        return true;
    }

    /**
     * Check to see if we can use it for input
     */

    public boolean isInputEnabled() {
        return this.inputEnabled;
    }

    /**
     * Check to see if we can use it for output
     */

    public boolean isOutputEnabled() {
        return this.outputEnabled;
    }

    /**
     * Returns a string representation
     * @return the string representation
     */

    public String toString() {
	// Any port that is neither in-only nor out-only is labelled two-way. parent must be non-null.
	StringBuffer sb = new StringBuffer();
	sb.append("VJPortID: "+index);
	if (isInOnlyPort()) {
	    sb.append(" In Port ");
	} else if (isOutOnlyPort()) {
	    sb.append(" Out Port ");
	} else {
	    sb.append(" Two Way Port ");
	}
	if (isVisible()) {
	    sb.append(" Visible Port ");
	} else {
	    sb.append(" Invisible Port ");
	}
	sb.append(" Of Parent "+parent.getName()+
		  " and Parent ID: "+parent.getID());
	return sb.toString();
    }
    
    /**
     * Sends the message over each connected arc.
     *
     * Note: May be called even if the output port was
     * not successfully connected to anything. In this
     * case, behaviour is no-op.
     */
     
    public synchronized void sendMessage(Object msg)
	throws InvalidMessageException, 
               InvalidPortTypeException,
	       UnableToDeliverException {
	// Sending on an unconnected or non-output port returns silently instead of throwing.
	if (!connected) {
	    if (Debug.isDetailed())
		Debug.print(" No message sent on port "+index+
			    " since port is not connected ");
	    return;
	}

	if (!outputEnabled) {
	    if (Debug.isDetailed())
	        Debug.print(" No message sent on port "+index+
			" since port cannot send outputs");
	    return;
	}

	OutputDataTransfer out = getOutputTransferObject();

	// msg must be non-null, and its class must be assignable to the output data type.
	if (!VJClassUtil.isAssignable(msg.getClass(),
				      out.getDataType())) {
	    if (Debug.isDetailed())
		Debug.print("Message type "+msg.getClass().getName()+
			    " incompatible with port transfer type");
	    throw new InvalidMessageException("Message type incompatible with port output type");
	}
	
	Vector arcs;
	synchronized (this) {
	    // The arc list is copied so that changes to it during delivery don't affect this loop.
	    arcs = (Vector) arcList.clone();
	}
	    
	int i = 0;

	// i advances only after a successful send. The first failure stops delivery to later arcs,
	// while earlier arcs have already received the message.
	while (i < arcs.size()) {
	    
	    VJArc arc = (VJArc) arcs.elementAt(i);
	    Class transferType = arc.getTransferType(this);
	    if (Debug.isDetailed())
		Debug.print(" Out port to send message "+
			    "along arc: "+arc.toString()+
			    " of type: "+transferType.toString());
	    try {
	    	Object outmsg;
		// A plain message goes out wrapped in a VJDynamicObject when the arc carries dynamic
		// objects. Otherwise the output transfer converts it to the arc's type.
		if (dynobjClass == null)
		    dynobjClass = Class.forName(
			"com.sun.jpropub.vj.vjcomp."+
			"VJDynamicObject");
		// wrap plain messages when the arc expects a dynamic object
		if (VJClassUtil.isAssignable(
			transferType, dynobjClass) && 
			!VJClassUtil.isAssignable(
				msg.getClass(), dynobjClass)) {
		    outmsg = new VJDynamicObject(msg, out);
		} else { 
		    outmsg = out.getOutputTransferData(
				   msg, transferType);
		}
		try {
		    arc.sendMessage(outmsg, this);
		    i = i + 1;
		} catch (Exception e) { 
		    if (Debug.isDetailed()) {
			Debug.print("Got exception when trying to send message: "+
				    e);
			e.printStackTrace();
		    }
		    throw new UnableToDeliverException("Unable to deliver message");
		}
	    } catch (Exception e) {
	        if (Debug.isDetailed()) {
		    Debug.print("Got exception when trying to convert message "+
				"to be sent: "+e);
		    e.printStackTrace();
		}
		throw new UnableToDeliverException("Unable to convert "+
						   "message for delivery");
	    }
	}

    }

    /**
     * Receives the given message and forwards it to the parent component.
     */


    public synchronized void receiveMessage(Object msg) 
	throws InvalidMessageException, InvalidPortTypeException,
		UnableToDeliverException {

	Debug.print("Port received message, forwarding to component");
	// inputEnabled comes from addArc or enableForBeanInput. The parent gets the message tagged
	// with this port's index.
	if (!inputEnabled)
	    throw new InvalidPortTypeException("Only input ports can receive messages");

	parent.receiveMessage(msg, getIndex());
    }

    /**
     * Removes all arcs connected.
     */

    public void disconnectAllArcs()
    {
	// An event fires only on a true-to-false change, so a second call is silent.
	arcList.removeAllElements();
	boolean oldConnected = connected;
	connected = false;
	if (oldConnected)
	    fireConnectionChange(getIndex(),
		new Boolean(true),
		new Boolean(false));
    }

    /**
     * Removes the given arc from arcList.
     * Example, for updating change in state in application builders.
     */

    public void disconnectArc(VJArc arc) throws InvalidArcException 
    {
	// An arc that is not held here throws. The connected flag and the event change only when the
	// last arc goes.
	if (!arcList.removeElement(arc))
	    throw new InvalidArcException("disconnectArc failed: Given arc: "+
		    arc.toString()+"does not belong to port:"+
		    toString());
	if (arcList.isEmpty()) {
	    boolean oldConnected = connected;
	    connected = false;
	    if (oldConnected)
		fireConnectionChange(getIndex(),
		    new Boolean(true),
		    new Boolean(false));
	}
    }

    // Temporarily sever the given arc, without notifying listeners.
    public void severArc(VJArc arc)
    {
	// connected is cleared even if other arcs remain, and rejoinArc sets it again. No event fires.
	arcList.removeElement(arc);
	connected = false;
    }

    // The arc becomes valid again. See above.
    public void rejoinArc(VJArc arc)
    {
	arcList.addElement(arc);
	connected = true;
    }

    // Sever all arcs, without notifying listeners.
    public void severAllArcs()
    {
	arcList.removeAllElements();
	connected = false;
    }

    // Custom serialization so that both primitive and object
    // input target types can be restored.

    private String inputTargetTypeClassName;
    private boolean inputTargetPrimitive;

    /**
     * The name and the primitive flag are filled in before defaultWriteObject so that they are
     * written with the other fields.
     */
    private void 
    writeObject(ObjectOutputStream stream)
	throws IOException 
    {
	if (inputTargetType != null) {
	    if (inputTargetType.isPrimitive())
		inputTargetPrimitive = true;
	    else
		inputTargetPrimitive = false;
	    // A primitive name such as "int" cannot be looked up with Class.forName, so the flag
	    // records which lookup to use on reading.
	    inputTargetTypeClassName = 
		inputTargetType.getName();
	} else {
	    inputTargetTypeClassName = null;
	}
	stream.defaultWriteObject();
    }

    private void 
    readObject(ObjectInputStream stream) 
	throws IOException, ClassNotFoundException 
    {
	// The fields must be read before inputTargetType can be rebuilt from them. A null name
	// leaves it null.
	stream.defaultReadObject();
	// Order is important ...
	if (inputTargetTypeClassName != null) {
	    if (inputTargetPrimitive)
		inputTargetType = 
		    getPrimitiveType(inputTargetTypeClassName);
	    else 
		inputTargetType = Class.forName(
		    inputTargetTypeClassName);
	}
    }
    
    /**
     * Maps a primitive name such as "int" to int.class. An unrecognised name gives null.
     */
    private Class getPrimitiveType(String typeName)
    {
	if (typeName.equals("boolean")) return boolean.class;
	if (typeName.equals("byte")) return byte.class;
	if (typeName.equals("char")) return char.class;
	if (typeName.equals("short")) return short.class;
	if (typeName.equals("int")) return int.class;
	if (typeName.equals("long")) return long.class;
	if (typeName.equals("float")) return float.class;
	if (typeName.equals("double")) return double.class;
	if (typeName.equals("void")) return void.class;
	return null;
    }
 
}
