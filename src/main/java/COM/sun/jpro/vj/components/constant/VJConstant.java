package com.sun.jpro.vj.components.constant;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpropub.vj.vjcomp.VJComponent;
import com.sun.jpropub.vj.vjcomp.VJPort;
import com.sun.jpropub.vj.vjcomp.util.BasicToStringInputTransfer;
import com.sun.jpropub.vj.vjcomp.util.StringToBasicOutputTransfer;
import com.sun.jpropub.vj.vjcomp.util.VJTriggerInputTransfer;

/**
 * A constant component.  This contains a String and is able to output
 * that String in messages.
 */
public class VJConstant extends VJComponent {
    static final long serialVersionUID = 7330254326712137101L;
    /** The input trigger port.  Any message received by this port will
     *  cause the output port to send a message with the contained 
     *  contant string.
     */
    final static int TRIGGER_PORT              = 0;
    /** The output port of the component.  Any message sent by this port
     *  will consist of the contained constant String.
     */
    final static int OUTPUT_PORT               = 1;
    /** The setValue port.  Any message sent to this port will be used
     *  contain the value that is output.  The message will be converted
     *  to a String before it is saved.
     */
    final static int SET_VALUE_PORT            = 2;
    final static int MAX_PORTS                 = 3;

    VJPort[] myPorts        = new VJPort[MAX_PORTS];
    private String the_constant;

    /** Initialize the constant component.
     *  @param nm The name of the component.  This is not the same as the
     *  the contained constant String.
     */
    public void VJComponentInit(String nm){
      // Default value output until setConstant or the set-value port changes it.
      the_constant = "0";
      setTransitional(true);
      StringToBasicOutputTransfer getOut = new StringToBasicOutputTransfer();

      try{
	myPorts[TRIGGER_PORT] = new VJPort(this, new VJTriggerInputTransfer());
	myPorts[OUTPUT_PORT] = new VJPort(this, getOut);

	// The set-value port is not static. It exists only if setSetValuePortPresent(true) is called
	// at run time.
	VJPort[] portList = {myPorts[TRIGGER_PORT],
			     myPorts[OUTPUT_PORT]};
	super.VJComponentInit(null, portList, null);
      }
      catch (Exception e){
	System.out.println("Exception occurred: " + e.getMessage());
      }
    }
  
  public void receiveMessage(Object msg, int portIndex) {
    VJPort port = getPortAt(portIndex);
    if (port == myPorts[TRIGGER_PORT]){
	// Guards against a failed init that left the output slot empty.
	if (myPorts[OUTPUT_PORT] == null){
	  return;
	}
	try{
	  myPorts[OUTPUT_PORT].sendMessage(the_constant);
	}
	catch(Exception e1){
	  ConsoleWarning.print("Exception when sending message: " + e1.getMessage());
	  ConsoleWarning.printStackTrace(e1);
	}
    }
    else if(port == myPorts[SET_VALUE_PORT]){
      // The set-value port converts messages to String, so this cast matches its transfer.
      setConstant((String)msg);
    }
  }

  public boolean isSetValuePortPresent() {
    if (myPorts[SET_VALUE_PORT] != null)
      return true;
    else
      return false;
  }

  public void setSetValuePortPresent(boolean val) {
    // Passing false, or calling this outside run time, does nothing, and an existing port is never
    // removed. Each true call at run time adds another port.
    if (val==true && this.isRunTime()==true) {
      try {
	  myPorts[SET_VALUE_PORT] = new VJPort(this, new BasicToStringInputTransfer());
	  addDynamicPort(myPorts[SET_VALUE_PORT]);
      }
      catch (Exception e) {
	  ConsoleWarning.print("Cannot add the set value port: " + e.getMessage());
      }
    }
  }

  public String getConstant(){
    return the_constant;
  }
  
  public void setConstant(String s){
    the_constant = s;
  }

  VJPort[] getCustomPorts(){
    return myPorts;
  }
}
