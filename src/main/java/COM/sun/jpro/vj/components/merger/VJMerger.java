/*
 * Merges several message streams into one by forwarding whatever arrives on any input port to a
 * single output port. VJComponentInit puts the output port at index 0 and the MAX_INPORTS input
 * ports after it, and receiveMessage relies on that order to reject index 0.
 * setAdditionalDynamicPorts can add more input ports later, and getAdditionalDynamicPorts works
 * out how many were added from the total port count.
 */
package com.sun.jpro.vj.components.merger;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpropub.vj.vjcomp.VJComponent;
import com.sun.jpropub.vj.vjcomp.VJPort;
import com.sun.jpropub.vj.vjcomp.util.VJDynamicInputTransfer;
import com.sun.jpropub.vj.vjcomp.util.VJDynamicOutputTransfer;

import sunw.io.Serializable;

public class VJMerger extends VJComponent implements Serializable{
static final long serialVersionUID = 5178008386378212487L;

/**
 * Number of input ports VJComponentInit creates; it also sizes inPorts when the object is
 * constructed, so both follow the value at that moment.
 */
public int MAX_INPORTS = 2;
/**
 * Count of input ports made at init, subtracted when counting the extra ports.
 */
static final int FIXED_INPORTS = 2;


    private VJPort outPort;

    private VJPort[] inPorts = new VJPort[MAX_INPORTS];

public void VJComponentInit(String nm){
    setTransitional(true);
    
    try {
	VJDynamicInputTransfer inType = new VJDynamicInputTransfer();
	VJDynamicOutputTransfer outType = new VJDynamicOutputTransfer();
	
	// One slot for the output plus one per input, with the output first so it gets port index 0.
	VJPort[] portList = new VJPort[MAX_INPORTS+1];

	outPort =  new VJPort(this, outType);
	
	portList[0] = outPort;
	
	for(int i = 0; i < MAX_INPORTS; i++){
	    VJPort port = new VJPort(this, inType);
	    inPorts[i] = port;
	    portList[i+1] = port;
	}
	
	
	
        super.VJComponentInit(null, portList );

    } catch (Exception e){
	ConsoleWarning.print("Cannot initialize the component: " + e.getMessage());
    }
}

public void receiveMessage(Object msg, int portIndex){
    // Index 0 is the output port, so a message arriving there is logged and dropped.
    if (portIndex == 0){
	ConsoleWarning.print("VJMerge: Invalid Receive on PortIndex" + portIndex);
	return;
    }
    try {
	ConsoleWarning.print("Sending out message");
	outPort.sendMessage(msg);
    } catch (Exception e){
	ConsoleWarning.print("Exception when sending message: " + e.getMessage() + " on port ");
	ConsoleWarning.printStackTrace(e);
    }

}

    public int getAdditionalDynamicPorts(){
	// Total ports less the two fixed inputs and the one output; e.g. 5 ports gives 2 extra.
	return (getNumberOfPorts()-FIXED_INPORTS-1);
    }
    
    public void setAdditionalDynamicPorts(int extra){
	
	// A zero or negative count adds nothing.
	if (extra > 0){

	    VJPort[] extraPorts = new VJPort[extra];
	    
	    try {
		for (int i =0; i<extra; i++){
		    extraPorts[i] = new VJPort(this, new VJDynamicInputTransfer());
		}

		// The ports are added only after all of them are built, so an exception while building
		// adds none.
		this.addDynamicPorts(extraPorts);
		
	    } catch (Exception e){
		ConsoleWarning.print("Cannot add the additional ports: " + e.getMessage());
	    }
	}
    }

}
