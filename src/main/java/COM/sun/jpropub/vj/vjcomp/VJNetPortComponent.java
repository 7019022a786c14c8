package com.sun.jpropub.vj.vjcomp;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpro.vj.util.VJMessage;
import com.sun.jpro.vj.util.Warning;
import com.sun.jpropub.vj.vjcomp.util.VJDynamicInputTransfer;
import com.sun.jpropub.vj.vjcomp.util.VJDynamicOutputTransfer;

/**
 * A net port is the inside end of one of a container's ports.
 * It has a single port, port 0, which passes any message.
 * A message that comes in at the container's port leaves through
 * the net port, and a message that reaches an in net port from the
 * inner components leaves through the container's port.
 * An applet or application parameter is sent out of a net port.
 */
public class VJNetPortComponent extends VJComponent {

    private static final long serialVersionUID = -2764036553191206573L;

    // Port direction codes, the same as VJPort's
    //
    private static final int IN_ONLY = 1, OUT_ONLY = 2, IN_OUT = 3;

    // The container this net port is in and the container port
    // that it is associated with
    //
    private VJContainer parentContainer;
    private VJPort parentPort;

    // True when the container made this net port itself,
    // as for the show/hide port
    //
    private boolean createdByContainer;

    // The dynamic transfers that let any message pass
    //
    private VJDynamicOutputTransfer dOut;
    private VJDynamicInputTransfer dIn;

    /**
     * The dynamic transfers exist before any port, because setNetPort and unsetTransferTypes fall
     * back to them.
     */
    public VJNetPortComponent() {
	dOut = new VJDynamicOutputTransfer();
	dIn = new VJDynamicInputTransfer();
    }

    // A net port starts with no port, setNetPort gives it one
    //
    public void VJComponentInit(String initParameter) {
	try {
	    // Starts with no ports; initParameter is not used.
	    super.VJComponentInit(null, null);
	}
	catch (Exception e) {
	    ConsoleWarning.print("Internal error; unable to initialize VJNetPortComponent!");
	    Warning.print(VJMessage.get("com.sun.jpropub.vj.vjcomp.InternalError", Warning.InternalError));
	}
    }

    // Gives the net port its port 0 in the given direction:
    // 1 in only, 2 out only, 3 both
    //
    public void setNetPort(int type) {
	try {
	    VJPort p;
	    // IN_ONLY takes the input transfer, OUT_ONLY the output and IN_OUT both. Any other code is
	    // only reported, and no container port is added.
	    if (type == IN_ONLY)
		p = new VJPort(this, dIn);
	    else if (type == OUT_ONLY)
		p = new VJPort(this, dOut);
	    else if (type == IN_OUT)
		p = new VJPort(this, dOut, dIn);
	    else
		throw new InvalidPortException("Invalid net port type: " + type);
	    super.VJComponentInit(null, new VJPort[] {p});
	}
	catch (Exception e) {
	    ConsoleWarning.print("Unable to create port on net port, got exception: " + e.getMessage());
	    Warning.print(VJMessage.get("com.sun.jpropub.vj.vjcomp.InternalError", Warning.InternalError));
	    // On failure the container is not asked for a matching port.
	    return;
	}

	// The container could not make its matching port when this
	// net port was added to it without a port, so it makes it now
	//
	if (parentContainer != null && !createdByContainer)
	    parentContainer.addCorrespondingPort(this);
    }

    public void setParentContainer(VJContainer c) {
	parentContainer = c;
    }

    public void setParentContainerAndPort(VJContainer c, VJPort p) {
	// Used when the container port already exists; setParentContainer alone leaves parentPort as
	// it was.
	parentContainer = c;
	parentPort = p;
    }

    public void unsetParentPort() {
	parentPort = null;
    }

    public void setCreatedByContainer() {
	// Never cleared once set, and setNetPort then leaves the matching port to the container.
	createdByContainer = true;
    }

    // Sends the message out of the given port. A message from outside comes
    // wrapped; a port that has taken the far port's output transfer sends
    // the data itself
    //
    public void sendMessage(Object msg, int portIndex) {
	// A failure such as a bad port index is printed, and the message is dropped.
	try {
	    VJPort p = getPortAt(portIndex);
	    if (msg instanceof VJDynamicObject && p.getOutputTransferObject() != dOut)
		msg = ((VJDynamicObject) msg).getData();
	    p.sendMessage(msg);
	}
	catch (Exception e) {
	    ConsoleWarning.print("Exception when sending message: " + e.getMessage());
	    ConsoleWarning.printStackTrace(e);
	}
    }

    // A message from the inner components leaves the container
    // through the associated container port
    //
    public void receiveMessage(Object msg, int portIndex) {
	// Dropped until both the container and its port are set, and again after unsetParentPort;
	// portIndex is ignored.
	if (parentContainer != null && parentPort != null)
	    parentContainer.forwardOutgoingMessage(parentPort, msg);
    }

    // Port 0 takes the transfer types of the connection made at the
    // container port; a null one is replaced by the dynamic transfer
    //
    public void setTransferTypes(VJPort containerPort, OutputDataTransfer newOut, InputDataTransfer newIn) {
	// containerPort is not used; only port 0 changes.
	VJPort p = getPortAt(0);
	p.updateOutputTransferObject(newOut == null ? dOut : newOut);
	p.updateInputTransferObject(newIn == null ? dIn : newIn);
    }

    // The connection at the container port is gone, port 0 passes
    // any message again
    //
    public void unsetTransferTypes(VJPort containerPort) {
	// containerPort is not used here either.
	VJPort p = getPortAt(0);
	p.updateOutputTransferObject(dOut);
	p.updateInputTransferObject(dIn);
    }
}
