package com.sun.jpropub.vj.vjcomp;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpro.vj.util.Debug;
import com.sun.jpro.vj.util.VJClassUtil;
import com.sun.jpro.vj.util.VJMessage;
import com.sun.jpro.vj.util.Warning;
import com.sun.jpropub.vj.vjcomp.util.BasicToBooleanInputTransfer;
import com.sun.jpropub.vj.vjcomp.util.VJDynamicInputTransfer;
import com.sun.jpropub.vj.vjcomp.util.VJDynamicOutputTransfer;

import java.awt.Component;
import java.awt.Container;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Implements the containment functionality of VJBuilder.
 *
 * <p>A VJContainer can host other VJComponents.
 * It notifies listeners that implement VJPortMonitorListener
 * of messages sent from its ports.
 *
 * <p>The user should capture 'arcs' created in the scene 
 * using this object. Note that the arcs tracked by this object must
 * be JUST the arcs created at this level and must not include
 * arcs created at any level inside.
 *
 */

public class VJContainer extends VJComponent implements VJConnectionChangeListener {

    // Collection objects at this level of the scene. Subclasses may
    // further populate these representations according to need.
    //
    private static final long serialVersionUID = 5322863460422913482L;
    private VJContainer parent;
    protected Vector components;
    private Vector arcs;
    // Convenience declaration for the class object, loaded in this
    // object's constructor.
    //
    private Class netportClass;
    // Dynamic transfer objects used for the VJNetPorts assoc. with this container
    // the objects are used to set the transfer types on the net ports
    // they are the basic transfer implementations and mainly implement no behavior
    // Since these objects have no state and can be shared, we simply initialize
    // them once and pass references, reducing object creation at run time
    //
    private VJDynamicOutputTransfer dOut;
    private VJDynamicInputTransfer dIn;
    // Convenient place to store whether, for each port, we should update the
    // transfer types on connection change. The flag is cleared once the
    // transfer types are set on the port and set again when they are unset.
    // This flag is kept at the container, since the container handles port
    // events, and because this is the only place it is needed
    //
    private Vector updateTransferList;
    //
    // The VJContainer maintains Associations between its VJPorts
    // and the internal VJPorts and Net Components.
    // The following vector stores associations between 
    // the internal net ports and the container's external 
    // ports.
    //
    // This Vector should / must have a one-to-one correspondence
    // to the Vector portList that is maintaind in the superclass
    // VJComponent.
    //
    private Vector associatedNetPortList;

    // This list keeps track of all VJPortMonitorListeners that
    // need to be notified of messages sent at a container's ports.
    //
    private transient Vector portListeners;

    // The most basic thing that a container needs to do is
    // collect and organize components in the scene.
    // The most basic facilities are part of this constructor
    //
    public VJContainer() {
	components = new Vector();
	arcs = new Vector();

	// Initialize convenience object
	//
	try {
	    netportClass = Class.forName("com.sun.jpropub.vj.vjcomp.VJNetPortComponent");
	}
	catch (Exception e) {
	    ConsoleWarning.print("Internal error, unable to find VJNetPortComponent");
	    Warning.print(VJMessage.get("com.sun.jpropub.vj.vjcomp.InternalError", Warning.InternalError));
	    netportClass = null;
	}

	dOut = new VJDynamicOutputTransfer();
	dIn = new VJDynamicInputTransfer();
	updateTransferList = new Vector();
	associatedNetPortList = new Vector();

	// For show hide ports
	//
	// The user can create such a port by invoking the method:
	//
	// addShowHideDynamicPort()
	//
	// Other than adding the port this method does a few other bookeeping things
	// so it does not exactly work just to do an 'addDynamicPort'
	//
	showHidePort = null;
	showHideNetPort = null;
    }

    // Get the components that this container holds
    // warning, could use some synchronization code
    //
    public Enumeration getComponents() {
	return components.elements();
    }

    // Get this containers arc list
    //
    public Enumeration getArcs() {
	return arcs.elements();
    }

    // Get the number of components
    //
    public int getNumberOfComponents() {
	return components.size(); 
    }

    // Get the parent container
    //
    public VJContainer getParent() {
	return parent; 
    }

    // Set the parent container
    //
    public void setParent(VJContainer parent) {
	this.parent = parent; 
    }

    // Get the net ports associated with this
    // container's ports
    //
    public Vector getAssociatedNetPorts() {
	// The live list is returned. Changes made through it break its index match with portList.
	return associatedNetPortList;
    }

    // Get a list of all of this container's VJPorts used in connections
    // with external VJComponents.
    //
    // This uses access to the superclass' portList.
    //
    public Vector getContainerPorts() {
	// This is the superclass list itself, not a copy.
	return portList;
    }

    // The following methods are used to add and remove
    // VJPortMonitorListeners with this container. The listeners
    // are notified when a message is forwarded out of one of
    // this container's ports.
    //
    public void addVJPortMonitorListener(VJPortMonitorListener l) {
	if (portListeners == null)
	    portListeners = new Vector();
	portListeners.addElement(l);
    }

    public void removeVJPortMonitorListener(VJPortMonitorListener l) {
	if (portListeners == null)
	    return;
	portListeners.removeElement(l);
    }


    public void addShowHideDynamicPort() throws InvalidPortException {

	// Show/hide ports are created only at design time and at most once per container.
	if (!isDesignTime())
	    return;

	if (showHidePort != null)
	    return;
	
	// Make sure that we have a UI for this container
	//
	if (getUIComponent() == null)
	    throw new InvalidPortException("Show/Hide port can only be added to a container that has a UI");
	
	try {
	    // The design-time class is loaded by name, so run-time use does not need it on the class
	    // path.
	    Class c = Class.forName("com.sun.jpropub.vj.vjcomp.VJContainerDesignTime");
	    VJDesignTimeInterface dt = (VJDesignTimeInterface) c.newInstance();
	    dt.createDefaultDynamicPorts(this);
	}
	catch(Exception e) {
	}
    }

    public void removeShowHideDynamicPort() {
	if (!isDesignTime())
	    return;

	if (showHidePort == null)
	    return;

	// remove the net port component
	//
	removeComponent(showHideNetPort);
	showHidePort = null;
	showHideNetPort = null;
    }
    
    
    // Add a component to the scene
    //
    public void addComponent(VJComponent component) {

	// Check if the user is adding a net component,
	// if she is, add a corresponding port to this
	// container
	//
	Class compClass = component.getClass();
	// The container port is created before the component joins components.
	if (VJClassUtil.isAssignable(compClass, netportClass)) {
	    // Add a port corresponding to the netport component
	    //
	    addCorrespondingPort((VJNetPortComponent)component);
	}

	components.addElement(component);

	// Pass the child VJComponent to a method that
	// adds it to the UI, if both have a UI component.
	//
	addUIComponent(component);
    }

    protected void addUIComponent(VJComponent component) {
	// A non-null UI component of a container must be a java.awt.Container, or this cast throws.
	// The child is added only when both sides have a UI.
	Container uiComp = (Container) getUIComponent();
	Component childUIComp = component.getUIComponent();
	if (uiComp != null && childUIComp != null) {
	    uiComp.add(childUIComp);
	}
    }

    // Remove a component from the scene
    //
    public boolean removeComponent(VJComponent component) {
	// Check if the user is removing a net port, if he is,
	// removing the corresponding container port
	//
	Class compClass = component.getClass();
	if (VJClassUtil.isAssignable(compClass, netportClass)) {
	    // Remove a port corresponding to the netport component
	    //
	    removeCorrespondingPort((VJNetPortComponent)component);
	}

	// Net port bookkeeping above happens even if the component was not in the list. The return
	// value reports only whether it was removed from components.
	boolean retVal = components.removeElement(component);

	removeUIComponent(component);

	return retVal;
    }

    protected void removeUIComponent(VJComponent component) {
	Container uiComp = (Container) getUIComponent();
	Component childUIComp = component.getUIComponent();
	if (uiComp != null && childUIComp != null) {
	    uiComp.remove(childUIComp);
	}
    }

    // Add an arc to this container. This method is typically
    // used by subclass containers when they have dynamic
    // ports and create arcs themselves.
    //
    public void addArc(Object arc) {
	arcs.addElement(arc);
    }

    // Remove an arc from this container. See note in addArc above
    //
    public boolean removeArc(Object arc) {
	return arcs.removeElement(arc);
    }

    // Set an association of one of this container's
    // VJPorts with a VJNetPort. This is the opposite
    // of remove. This method can be used by subclasses
    // as well if they are aware that their associated
    // ports actually need to talk to a VJNetPort internally
    //
    // Note: Calling programs must have added the port to the
    //       container's port list otherwise the association
    //       will never take effect
    //
    public void setAssociatedVJNetPort(VJPort p, VJNetPortComponent netcomp) {
	// Get the index of this port and make sure that the port
	// 'actually' belongs to this container
	//
	int index = p.getIndex();
	if (getPortAt(index) != p) {
	    ConsoleWarning.print("Internal error: container cannot assoc. net port with port: " + p.toString() + " port does not belong to container");
	    Warning.print(VJMessage.get("com.sun.jpropub.vj.vjcomp.InternalError", Warning.InternalError));
	    return;
	}
	
	// Insert this association into the associatedNetPortList and
	// set the flag corresponding to this association
	//
	associatedNetPortList.insertElementAt(netcomp, index);
	netcomp.setParentContainerAndPort(this, p);
	updateTransferList.insertElementAt(new Boolean(true), index);
    }
    
    // Reverse the effects of the method above
    //
    public void unsetAssociatedVJNetPort(VJPort p) {
	// There is no ownership check here. The entry at p's index in both lists is removed and later
	// entries shift down by one.
	int index = p.getIndex();
	VJNetPortComponent netcomp = (VJNetPortComponent) associatedNetPortList.elementAt(index);
	associatedNetPortList.removeElementAt(index);
	netcomp.unsetParentPort();
	updateTransferList.removeElementAt(index);
    }

    // Get the associated VJNetPort for the passed
    // VJ Container Port
    //
    public VJNetPortComponent getAssociatedVJNetPort(VJPort p) {
	// Get the index of this port and make sure that the port
	// 'actually' belongs to this container
	//
	int index = p.getIndex();
	if (getPortAt(index) != p) {
	    ConsoleWarning.print("Internal Error: Get associated VJNetPort passed invalid port: " + p.toString());
	    Warning.print(VJMessage.get("com.sun.jpropub.vj.vjcomp.InternalError", Warning.InternalError));
	    return null;
	}

	return (VJNetPortComponent) associatedNetPortList.elementAt(index);
    }
    
    
    // This method is invoked if the user adds a net port
    // to the container.
    //
    void addCorrespondingPort(VJNetPortComponent netPort) {

	Debug.print("Adding container port correspondign to net port: " + netPort.toString());
	// Now to find the type of the net port we check the first
	// port of the net port, if it is an IN Only port, then 
	// our new container port will be an Out ONLY port !
	// On the other hand if the net port is out only, we can
	// create an in only container port
	// If the net port is both in and out only we create
	// a port of the similar type.
	//
	try {
	    // Check if the net port has any ports, if it does
	    // not, then simply set the parent container and
	    // return
	    //
	    if (netPort.getNumberOfPorts() < 1) {
		Debug.print("Net Port does not have any ports, simply set parent container and return");
		netPort.setParentContainer(this);
		return;
	    }

	    // Check for de-serialized case
	    //
	    int index = associatedNetPortList.indexOf(netPort);
	    if (index > -1) {
		// The net port is already associated, simply
		// re-associate it with the container port at
		// the same index.
		//
		Debug.print("Serialized net port being re-added, re-associated container port");
		VJPort contPort = getPortAt(index);
		Debug.print("Associating parent port at: " + index + " with netport: " + netPort.getName());
		netPort.setParentContainerAndPort(this, contPort);
		return;
	    }

	    // Now we have a new net component
	    //
	    Debug.print("New net port being added to container, create and assoc. container port");
	    VJPort p = netPort.getPortAt(0);
	    
	    VJPort dynPort = null;
	    
	    // Direction is mirrored: an in-only net port gets an output-only container port (dOut), an
	    // out-only one gets an input-only port (dIn), and anything else gets both.
	    if (p.isInOnlyPort()) {
		dynPort = new VJPort(this, dOut);
	    }
	    else if (p.isOutOnlyPort()) {
		dynPort = new VJPort(this, dIn);
	    }
	    else {
		dynPort = new VJPort(this, dOut, dIn);
	    }

	    if (dynPort != null) {
		// The port must be in portList before setAssociatedVJNetPort runs, because that method
		// checks getPortAt(index) == p. Otherwise it only warns and leaves the net port
		// unassociated.
		addDynamicPort(dynPort);
		dynPort.addVJConnectionChangeListener(this);
		setAssociatedVJNetPort(dynPort, netPort);
		Debug.print("Added port: " + dynPort.toString() + " to container: " + toString() + " corresponding to net port: " + netPort.toString());
	    }
	}
	catch (Exception e) {
	    ConsoleWarning.print("Unable to create port on container, got exception: " + e.getMessage());
	    Warning.print(VJMessage.get("com.sun.jpropub.vj.vjcomp.InternalError", Warning.InternalError));
	}
    }
    
    
    // If the user remnoves a net port, this method is called
    // to remove the corresponding port.
    //
    void removeCorrespondingPort(VJNetPortComponent netPort) {
	Debug.print("Removing container port correspondign to net port: " + netPort.toString());
	// From the assoc. port, get the position of the port
	// in the container, remove the port, and reset the
	// port's corresponding information
	//
	int index = associatedNetPortList.indexOf(netPort);
	if (index == -1) {
	    ConsoleWarning.print("No associated port for netport: " + netPort.toString());
	    return;
	}
	VJPort p = getPortAt(index);
	if (p == null) {
	    ConsoleWarning.print("No Assoc. port at index: " + index + " for netport: " + netPort.toString());
	    return;
	}
	Debug.print("Unset assoc. of net port and container port");
	// The association is undone first, while p still holds its index in this container. Both index
	// lists drop the entry together with the port, keeping them aligned with portList.
	unsetAssociatedVJNetPort(p);
	
	Debug.print("Removing container port: " + p);
	// Now remove the port itself
	//
	removeDynamicPort(p);
    }
    

    // Required method for the VJConnectionChangeListener
    // interface. This method is invoked when a connection
    // is made at one of this container's ports
    //
    public void connectionChange(VJConnectionChangeEvent evt) {
	// Set the transfer types on the associated net port
	// to the types of the last connection made at the 
	// corresponding container port
	//
	try {
	    VJPort curPort = getPortAt(evt.getVJPortIndex());
	    if (curPort == null) {
		Debug.print("Internal problem, VJContainer got connection change for invalid port index: " + evt.getVJPortIndex());
		return;
	    }
	    
	    //
	    // Check if the conn. did not change from before
	    // (recall that the boolean flag is TRUE even if
	    //  the port was disconnected if it was disconnected
	    //  but the transfer type not manually set for the port)
	    //
	    boolean setType = ((Boolean)updateTransferList.elementAt(evt.getVJPortIndex())).booleanValue();
	    // A false flag means setTransferTypes fixed this port's types. Connection changes are then
	    // ignored until unsetTransferTypes sets the flag again.
	    if (setType == false)
		return;
	    
	    VJNetPortComponent assocNetPort = getAssociatedVJNetPort(curPort);
	    
	    if (assocNetPort == null) {
		ConsoleWarning.print("Cannot set transfer types, assoc. net port for container is null");
		Warning.print(VJMessage.get("com.sun.jpropub.vj.vjcomp.InternalError", Warning.InternalError));
		return;
	    }
	    
	    // Debug
	    if (Debug.isDetailed())
		Debug.print("Parent container now set transfer types on net port: " + assocNetPort.toString());
	    
	    if (evt.isConnected()) {	    
		
		// Connection made
		//
		Vector curList = curPort.getArcList();
		
		// Each port should have an arc ALREADY attached to itself
		// when it raised the event to us. If it had no arcs it should
		// not have raised the connection change to start with
		//
		// Note: For now the above holds, but since container ports can
		// generate messages, they may initiate connections
		// For now the following message is okay
		//
		if (curList.size() != 1) {
		    ConsoleWarning.print("Container ports can currently deal only with unicast arcs");
		    Warning.print(VJMessage.get("com.sun.jpropub.vj.vjcomp.InternalError", Warning.InternalError));
		    return;
		}
		
		VJArc a = (VJArc) curList.firstElement();
		
		// The far end is the arc's source when the container port is its dest
		VJPort trgt = (a.getDestPort() == curPort) ? a.getSourcePort() : a.getDestPort();
		OutputDataTransfer curOut = trgt.getOutputTransferObject();
		InputDataTransfer curIn = trgt.getInputTransferObject();
		assocNetPort.setTransferTypes(curPort, curOut, curIn);
	    }
	    else {
		assocNetPort.unsetTransferTypes(curPort);
	    }
	}
	catch (Exception e) {
	    ConsoleWarning.print("Exception when processing container's connection change: " + e.getMessage());
	}
    }


    // These methods are used to set the transfer types
    // of the port on behalf of the container's port.
    //
    public void setTransferTypes(VJPort p, OutputDataTransfer newOut, InputDataTransfer newIn) {
	try {
	    // Get the index of this port and make sure that the port
	    // 'actually' belongs to this container
	    //
	    int index = p.getIndex();
	    if (getPortAt(index) != p) {
		ConsoleWarning.print("Internal error: container cannot set transfer types on port : " + p.toString() + " port does not belong to container");
		Warning.print(VJMessage.get("com.sun.jpropub.vj.vjcomp.InternalError", Warning.InternalError));
		return;
	    }
	    
	    // A null transfer type is replaced by the
	    // corresponding dynamic transfer
	    //
	    if (newOut == null)
		newOut = dOut;
	    if (newIn == null)
		newIn = dIn;
	    
	    p.updateOutputTransferObject(newOut);
	    p.updateInputTransferObject(newIn);
	    // Clearing the flag keeps later connection changes from overwriting these explicitly set
	    // types.
	    updateTransferList.setElementAt(new Boolean(false), index);
	}
	catch (Exception e) {
	    ConsoleWarning.print("Internal error: Unable to set container port's transfer types, got exception: " + e.getMessage());
	    Warning.print(VJMessage.get("com.sun.jpropub.vj.vjcomp.InternalError", Warning.InternalError));
	}
    }
    
    
    public void unsetTransferTypes(VJPort p) {
	try {
	    // Get the index of this port and make sure that the port
	    // 'actually' belongs to this container
	    //
	    int index = p.getIndex();
	    if (getPortAt(index) != p) {
		ConsoleWarning.print("Internal error: container cannot unset transfer types on port : " + p.toString() + " port does not belong to container");
		Warning.print(VJMessage.get("com.sun.jpropub.vj.vjcomp.InternalError", Warning.InternalError));
		return;
	    }
	    
	    // Simply set the dynamic objects and re-set
	    // the flag in the update transfer list
	    //
	    p.updateOutputTransferObject(dOut);
	    p.updateInputTransferObject(dIn);
	    // Setting the flag lets the next connection change derive the types from the connected
	    // port again.
	    updateTransferList.setElementAt(new Boolean(true), index);
	}
	catch (Exception e) {
	    ConsoleWarning.print("Internal error: Unable to unset container port's transfer types, got exception: " + e.getMessage());
	    Warning.print(VJMessage.get("com.sun.jpropub.vj.vjcomp.InternalError", Warning.InternalError));
	}
    }


    // Forwards a message out of one of this container's ports,
    // notifying the port monitor listeners first.
    //
    public void forwardOutgoingMessage(VJPort p, Object msg) {
	try {
	    // Get the index of this port and make sure that the port
	    // 'actually' belongs to this container
	    //
	    int index = p.getIndex();
	    // A port from another container is ignored without a warning, and neither listeners nor
	    // the port see the message.
	    if (getPortAt(index) != p) {
		// Note: Should not log a warning since it may be possible
		// that we have come here via a recursive call
		//
		return;
	    }

	    // Notify the port monitor listener of this send
	    //
	    // Note: This comes before the the actual sending of the
	    //       message since we would like to preserve event generation
	    //       order, and if a listener chooses to
	    //       send a message out due to the previous message
	    //       this ensures that message sent notifications are
	    //       fired in order
	    //
	    // Note: We clone the portListeners vector before notifying
	    // the listeners, this way we do not hold a lock on the
	    // vector when the listner event handler is invoked.
	    //
	    if (portListeners != null) {
		Vector targets;
		// Only the copy is taken under the lock. Listener callbacks run unlocked, and the loop is
		// not disturbed by listeners added or removed meanwhile.
		synchronized(this) {
		    targets = (Vector) portListeners.clone();
		}

		// Construct the event
		//
		VJPortMonitorEvent evt = new VJPortMonitorEvent(this,
						index,
						VJPortMonitorEvent.MESSAGE_SENT,
						msg);
		for (int j = 0; j < targets.size(); j++) {
		    VJPortMonitorListener c = (VJPortMonitorListener) targets.elementAt(j);
		    c.messageSent(evt);
		}
	    }

	    // Send the message (let the port handle the synchronization and checking
	    //
	    p.sendMessage(msg);
	}
	catch (Exception e) {
	    ConsoleWarning.print("Container got exception when forwarding message: " + e.getMessage());
	}
    }


    // This method is always invoked in response to an
    // explicit event notification raised by the VJPort
    // This is a callback method
    //
    public void receiveMessage(Object msg, int portIndex) {
	// Check if the port is the show/hide port
	// and show or hide the UI accordingly
	//
	if (showHidePort != null) {
	    int i = showHidePort.getIndex();
	    if (i == portIndex) {
		Debug.print("Got a message on the show/hide container port!");
		Component ui = getUIComponent();
		if (ui != null) {
		    // A message on the show/hide port must be a Boolean, or the cast throws. The same
		    // message is still forwarded to the associated net port below.
		    ui.show(((Boolean)msg).booleanValue());
		}
	    }
	}

	// Get the netport associated with this port
	// and send the message over the netport (in
	// case of a non-null associated netport)
	//
	VJNetPortComponent c = getAssociatedVJNetPort(getPortAt(portIndex));
	if (c != null) {
	    // Messages entering a container port leave through output 0 of its net port.
	    c.sendMessage(msg, 0);
	}	
    }


    // Standard initialiser method
    //
    public void VJComponentInit(String nm) {
	try {
	    super.VJComponentInit(null, null);
	}
	catch (Exception e) {
	    ConsoleWarning.print("Internal error; unable to initialize VJContainer!");
	    Warning.print(VJMessage.get("com.sun.jpropub.vj.vjcomp.InternalError", Warning.InternalError));
	}
    }


    public void start() {
	// Handle show/hide ports
	//
	if (showHidePortIndex != -1) {
	    // The stored index is resolved only once ports exist, then reset to -1 so later starts
	    // skip this step. With no ports yet, it is kept for a later start.
	    if (getNumberOfPorts() > 0) {
		try {
		    showHidePort = getPortAt(showHidePortIndex);
		    showHideNetPort = getAssociatedVJNetPort(showHidePort);
		}
		catch(Exception e) {
		    ConsoleWarning.print("Internal Error, invalid port index for showhide port "+showHidePortIndex);
		}
		showHidePortIndex = -1;
	    }
	}

	// Get all the components and start them
	//
	Enumeration comps = getComponents();
	// Children are started, stopped and destroyed in the order they were added.
	while (comps.hasMoreElements()) {
	    VJComponent comp = (VJComponent)comps.nextElement();
	    comp.start();
	}
    }
	

    // Called when the processor wants to suspend the execution
    // of the program. 
    //
    public void stop() {
	// Get all the components and stop them
	//
	Enumeration comps = getComponents();
	while (comps.hasMoreElements()) {
	    VJComponent comp = (VJComponent)comps.nextElement();
	    comp.stop();
	}
    }
    
    // Called when the processor wants to destroy the container
    //
    public void destroy() {
	// Get all the components and destroy them
	//
	Enumeration comps = getComponents();
	while (comps.hasMoreElements()) {
	    VJComponent comp = (VJComponent)comps.nextElement();
	    comp.destroy();
	}
    }



    private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
	// Do default de-serialization; a failure reaches the caller
	//
	s.defaultReadObject();
	try {
	    // Now get the container ports and re-associate each net port
	    // with the corresponding parent port if the association exists
	    // in the associatedNetPorList
	    //
	    Vector cPorts = getContainerPorts();
	    for (int i = 0; i < cPorts.size(); i++) {
		VJPort contPort = (VJPort) cPorts.elementAt(i);
		VJNetPortComponent assoc = getAssociatedVJNetPort(contPort);
		if (assoc != null) {
		    Debug.print("Re-assoc. net port with parent during de-serialization");
		    assoc.setParentContainerAndPort(this, contPort);
		}
		else {
		    Debug.print(" Problem, cont port has NO assoc. net port");
		}
	    }
	}
	catch(Exception e) {
	    Debug.print("Read Object failed for container with exception: " + e);
	}
    }

    // Returns the component with the given variable name
    //
    public VJComponent getCompByVarName(String varname) {
	int total = components.size();
	for (int i = 0; i < total; i++) {
	    VJComponent comp = (VJComponent) components.elementAt(i);
	    // varname must not be null. The first component with an equal variable name wins.
	    if (varname.equals(comp.getVariableName()))
	        return comp;
	}
	return null;
    }


    // Saved transient state of the children
    private String[] saveTransientStateForChildern;

    // save the state for all children
    //
    public String saveTransient() {
	int total = components.size();
	// Children's states are kept here in components order. The return value is always null.
	saveTransientStateForChildern = new String[total];
	for (int i = 0; i < total; i++) {
	    VJComponent comp = (VJComponent) components.elementAt(i);
	    saveTransientStateForChildern[i] = comp.saveTransient();
	}
	return null;
    }

    // Load the state that was save for all children
    //
    public void loadTransient(String s) {

	// Without a prior saveTransient nothing is loaded. The argument s is not used.
	if (saveTransientStateForChildern == null)
	    return;

	if (components.size() != saveTransientStateForChildern.length) {
	    ConsoleWarning.print("Internal error, size mismatch in VJContainer loadTransient");
	    return;
	}

	// States are matched by position, so the children and their order must be unchanged since
	// saveTransient.
	for (int i = 0; i < saveTransientStateForChildern.length; i++) {
            VJComponent comp = (VJComponent) components.elementAt(i);
	    comp.loadTransient(saveTransientStateForChildern[i]);
	}
    }

    // The show/hide port and the net port associated with it
    // 
    private VJPort showHidePort;
    private VJNetPortComponent showHideNetPort;

    void createShowHidePorts() {
	try {
	    BasicToBooleanInputTransfer bIn = new BasicToBooleanInputTransfer();
	    showHidePort = new VJPort(this, bIn);
	    showHideNetPort = new VJNetPortComponent();
	    showHideNetPort.setCreatedByContainer();
	    showHideNetPort.VJComponentInit("");
	    showHideNetPort.setNetPort(2);
	}
	catch(Exception e) {
	}
    }

    VJPort getShowHidePort() {
	return showHidePort;
    }

    VJNetPortComponent getShowHideNetPort() {
	return showHideNetPort;
    }
    
    // Adds the show/hide port and its net port to this container
    // and associates them with each other
    //
    void associateShowHidePort() {
	// The port is added before the association, for the same index check as in
	// addCorrespondingPort.
	addDynamicPort(showHidePort);
	// The net port goes straight into components rather than through addComponent. That avoids
	// addCorrespondingPort creating a second container port, and no UI child is added.
	components.addElement(showHideNetPort);
	setAssociatedVJNetPort(showHidePort, showHideNetPort);
    }

    public void setShowHidePortIndex(int i) {
	showHidePortIndex = i;
    }

    public int getShowHidePortIndex() {
	if (showHidePort == null)
	    return -1;
	return showHidePort.getIndex();
    }
    
    // For show hide ports
    //
    private int showHidePortIndex = -1;
}
