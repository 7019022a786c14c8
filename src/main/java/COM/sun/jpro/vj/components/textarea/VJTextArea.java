/*
 * Wraps an OurTextArea as a component driven by messages on ports. Init creates only the append
 * input. setDeployPorts creates the other ports from numeric codes and stores each one in the
 * myPorts slot matching its code. receiveMessage finds the slot that holds the arriving port and
 * performs that action on the text area; a trigger sends the current text out. getDeployPorts
 * turns the dynamic ports back into codes, so passing that array to setDeployPorts rebuilds them.
 */
package com.sun.jpro.vj.components.textarea;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpropub.vj.vjcomp.VJComponent;
import com.sun.jpropub.vj.vjcomp.VJPort;
import com.sun.jpropub.vj.vjcomp.util.BasicToBooleanInputTransfer;
import com.sun.jpropub.vj.vjcomp.util.BasicToStringInputTransfer;
import com.sun.jpropub.vj.vjcomp.util.StringToBasicOutputTransfer;
import com.sun.jpropub.vj.vjcomp.util.VJDynamicInputTransfer;

public class VJTextArea extends VJComponent {
    
    static final long serialVersionUID = 1908554474766394508L;
    
    /**
     * These constants are both the deploy codes and the myPorts slots; they are not the ports'
     * positions in the component.
     */
    static final int TRIGGER_PORT = 0;
    static final int ENABLE_PORT = 1;
    static final int VISIBLE_PORT = 2;
    static final int SET_TEXT_PORT = 3;
    static final int CLEAR_TEXT_PORT = 4;
    static final int EDITABLE_PORT = 5;
    static final int OUTPUT_PORT = 6;
    static final int INSERT_PORT = 7;
    static final int APPEND_PORT = 8;
    static final int MAX_PORTS = 9;
    /**
     * A slot stays null until its port is created; ports are matched against the slots by
     * identity.
     */
    VJPort[] myPorts = new VJPort[MAX_PORTS];
    
    /**
     * Array last built by getDeployPorts(), read one element at a time by getDeployPorts(int).
     */
    int[] dynamicPorts;
    OurTextArea textArea;
    
    public void VJComponentInit(String nm){
	textArea = new OurTextArea("");
	setTransitional(true);
	
	BasicToStringInputTransfer sIn = new BasicToStringInputTransfer();
	try{
	    VJPort inPort = new VJPort(this,  sIn);
	    VJPort[] portList = new VJPort[1];
	    portList[0] = inPort;
	    myPorts[APPEND_PORT] = inPort;
	    super.VJComponentInit(textArea, portList, textArea);
	} catch (Exception e){
	    ConsoleWarning.print("Couldn't get Textarea's method: "+e.getMessage() );
	}
    }
    
    public void receiveMessage(Object msg, int portIndex){
      
	// Dispatch compares the port object, not the index, because port indexes and the constants are
	// separate numberings.
	VJPort port = getPortAt(portIndex);
	
	if (port == myPorts[TRIGGER_PORT]){
	    sendText();
	} else if (port == myPorts[ENABLE_PORT]){
	    EnableComponent(((Boolean)msg).booleanValue());
	} else if (port == myPorts[VISIBLE_PORT]){
	    textArea.show(((Boolean)msg).booleanValue());
	} else if (port == myPorts[SET_TEXT_PORT]){
	    textArea.setText((String)msg);
	} else if (port == myPorts[CLEAR_TEXT_PORT]){
	    textArea.setText("");
	} else if (port == myPorts[EDITABLE_PORT]){
	    // The message content is ignored; each message flips the editable state.
	    textArea.setEditable(!textArea.isEditable());
	} else if (port == myPorts[INSERT_PORT]){
	    textArea.insertText((String)msg, 0);
	} else if (port == myPorts[APPEND_PORT]){
	    textArea.appendText((String)msg);
	}

    }
    
    private void sendText(){
	// With no output port, a trigger does nothing.
	if (myPorts[OUTPUT_PORT] != null){
	    try{
		myPorts[OUTPUT_PORT].sendMessage(textArea.getText());
	    } catch (Exception e1){
		ConsoleWarning.print("Exception when sending message: " + e1.getMessage());
		ConsoleWarning.printStackTrace(e1);
	    }
	}
    }
    
    private void EnableComponent(boolean boolVal){
	// The enclosed bean is the OurTextArea given in init; going through enable also fires an
	// ENABLE_EVENT to its listeners.
	OurTextArea textArea = (OurTextArea) getEnclosedBean();
	if (boolVal){
	    textArea.enable(true);
	} else {
	    textArea.enable(false);
	}
    }
    
    VJPort[] getCustomPorts() {
    	return myPorts;
    }
    
    /**
     * Returns -1 until getDeployPorts() has built the array, or when the index is past its end.
     */
    public int getDeployPorts(int i) {
    	if (dynamicPorts == null || i >= dynamicPorts.length) {
	    return -1;
	} else {
	    return dynamicPorts[i];
	}
    }
    
    public void setDeployPorts(int i, int j) {
    }
    
    public int[] getDeployPorts() {
    	int totalPorts = getNumberOfPorts();
	int staticPorts = getNumberOfStaticPorts();
	
	// Only static ports exist, so there is nothing to record.
	if (staticPorts == totalPorts) {
	    return null;
	}
	
	dynamicPorts = new int[totalPorts - staticPorts];
	
	// Maps each port after the static ones back to its code; e.g. with 1 static and 3 total ports,
	// indexes 1 and 2 fill entries 0 and 1.
	for (int i = staticPorts; i < totalPorts; i++) {
	    VJPort port = getPortAt(i);
	    if (port == myPorts[TRIGGER_PORT]) {
	    	dynamicPorts[i - staticPorts] = TRIGGER_PORT;
	    } else if (port == myPorts[ENABLE_PORT]) {
	    	dynamicPorts[i - staticPorts] = ENABLE_PORT;
	    } else if (port == myPorts[VISIBLE_PORT]) {
	    	dynamicPorts[i - staticPorts] = VISIBLE_PORT;
	    } else if (port == myPorts[SET_TEXT_PORT]) {
	    	dynamicPorts[i - staticPorts] = SET_TEXT_PORT;
	    } else if (port == myPorts[CLEAR_TEXT_PORT]) {
	    	dynamicPorts[i - staticPorts] = CLEAR_TEXT_PORT;
	    } else if (port == myPorts[EDITABLE_PORT]) {
	    	dynamicPorts[i - staticPorts] = EDITABLE_PORT;
	    } else if (port == myPorts[OUTPUT_PORT]) {
	    	dynamicPorts[i - staticPorts] = OUTPUT_PORT;
	    } else if (port == myPorts[INSERT_PORT]) {
	    	dynamicPorts[i - staticPorts] = INSERT_PORT;
	    }
	}
	
	return dynamicPorts;
    }

    /**
     * Creates one port per code, in order, each with the transfer its kind needs. Codes with no
     * branch are skipped, a repeated code leaves only the newest port in its slot, and an
     * exception stops the remaining ports.
     */
    public void setDeployPorts(int[] dynamicPorts) {
    	if (dynamicPorts == null) {
	    return;
	}
	
	try {
	    for (int i = 0; i < dynamicPorts.length; i++) {
	    	if (dynamicPorts[i] == TRIGGER_PORT) {
		    // Trigger, clear and editable ports use a dynamic transfer because receiveMessage
		    // ignores their content.
		    myPorts[TRIGGER_PORT] = new VJPort(this, new VJDynamicInputTransfer());
		    addDynamicPort(myPorts[TRIGGER_PORT]);
		} else if (dynamicPorts[i] == ENABLE_PORT) {
		    // receiveMessage casts enable and visible messages to Boolean, and set-text and insert
		    // messages to String, so these ports convert to those types.
		    myPorts[ENABLE_PORT] = new VJPort(this, new BasicToBooleanInputTransfer());
		    addDynamicPort(myPorts[ENABLE_PORT]);
		} else if (dynamicPorts[i] == VISIBLE_PORT) {
		    myPorts[VISIBLE_PORT] = new VJPort(this, new BasicToBooleanInputTransfer());
		    addDynamicPort(myPorts[VISIBLE_PORT]);
		} else if (dynamicPorts[i] == SET_TEXT_PORT) {
		    myPorts[SET_TEXT_PORT] = new VJPort(this, new BasicToStringInputTransfer());
		    addDynamicPort(myPorts[SET_TEXT_PORT]);
		} else if (dynamicPorts[i] == CLEAR_TEXT_PORT) {
		    myPorts[CLEAR_TEXT_PORT] = new VJPort(this, new VJDynamicInputTransfer());
		    addDynamicPort(myPorts[CLEAR_TEXT_PORT]);
		} else if (dynamicPorts[i] == EDITABLE_PORT) {
		    myPorts[EDITABLE_PORT] = new VJPort(this, new VJDynamicInputTransfer());
		    addDynamicPort(myPorts[EDITABLE_PORT]);
		} else if (dynamicPorts[i] == OUTPUT_PORT) {
		    myPorts[OUTPUT_PORT] = new VJPort(this, new StringToBasicOutputTransfer());
		    addDynamicPort(myPorts[OUTPUT_PORT]);
		} else if (dynamicPorts[i] == INSERT_PORT) {
		    myPorts[INSERT_PORT] = new VJPort(this, new BasicToStringInputTransfer());
		    addDynamicPort(myPorts[INSERT_PORT]);
		}
	    }
	} catch (Exception e) {
	    ConsoleWarning.print("Cannot restore the deployed ports: " + e.getMessage());
	}
    }
}
