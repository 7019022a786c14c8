package com.sun.jpro.vj.components.button;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpropub.vj.vjcomp.VJComponent;
import com.sun.jpropub.vj.vjcomp.VJPort;
import com.sun.jpropub.vj.vjcomp.util.BasicToBooleanInputTransfer;
import com.sun.jpropub.vj.vjcomp.util.BasicToStringInputTransfer;
import com.sun.jpropub.vj.vjcomp.util.StringToBasicOutputTransfer;
import com.sun.jpropub.vj.vjcomp.util.VJDynamicInputTransfer;

import sunw.io.Serializable;

/**
 * A button component.  This wraps a BeanButton and enables
 * it to be used in visual programming.
 */
public class VJButton extends VJComponent implements BeanButtonListener, Serializable {
    static final long serialVersionUID = 4411475985012511695L;
    /** The action trigger port.  A message should be sent to this port
     *  whenever the button should be "pushed".
     */
    final static int TRIGGER_PORT		= 0;
    /** The enable port.  A true or false valued message should be sent
     *  to this port if the button should be enabled or disabled.
     */
    final static int ENABLE_PORT                = 1;
    /** The input port for the label value. Any message sent here is 
     *  converted to a String and used to set the label of the button.
     */
    final static int SET_LABEL_PORT		= 2;
    /** The output port for the label value. A message will be sent by
     *  this port whenever the button is "pushed".  The message will be
     *  the String value of the label.
     */
    final static int BUTTON_PRESS_OUT     = 3;
    /** The visible property port.  Any true or false message sent to
     *  this port affects the visibility of the button.
     */
    final static int VISIBLE_PORT               = 4;
    final static int MAX_PORTS			= 5;
    VJPort[] myPorts	= new VJPort[MAX_PORTS];
    int[] dynamicPorts;  //used for deployment

    /**
     * Initialize the button component.
     * @param nm The visual programming name of the button.  This is 
     * not the label of the button.
     */
    public void VJComponentInit(String nm){
      b = new BeanButton(nm);
      setTransitional(true);
      StringToBasicOutputTransfer sOut = new StringToBasicOutputTransfer();
      try{
	// Only the output and set-label ports are static. The trigger, enable and visible ports are
	// created later by setDeployPorts, so their myPorts slots stay null until then.
	VJPort[] portList = new VJPort[2];
	VJPort setLabelPort = new VJPort(this, new BasicToStringInputTransfer());
	VJPort outPort = new VJPort(this, sOut);
	myPorts[BUTTON_PRESS_OUT] = outPort;
	myPorts[SET_LABEL_PORT] = setLabelPort;
	portList[0] = outPort;
	portList[1] = setLabelPort;
	// The listener is registered only after super init succeeds. If init throws, the button never
	// reports pushes.
	super.VJComponentInit(b,portList,b);
	b.addBeanButtonListener(this);
      }
      catch(Exception e){
	ConsoleWarning.print("Couldn't get Button's method: " + e.getMessage());
      }
    }
    BeanButton b;
    
    private void emitLabel(String labelName){
      // The output port slot may be null if init failed, so emitting is skipped rather than
      // throwing.
      if (myPorts[BUTTON_PRESS_OUT] == null){
	return;
      }
      try{
	myPorts[BUTTON_PRESS_OUT].sendMessage(labelName);
      }
      catch(Exception e1){
	ConsoleWarning.print("Exception when sending message: " + e1.getMessage());
	ConsoleWarning.printStackTrace(e1);
      }
    }
    
    private void EnableComponent(boolean boolVal) {
      BeanButton button = (BeanButton)getEnclosedBean();
      button.enable(boolVal);
    }
    
    public void receiveMessage(Object msg, int portIndex){
      VJPort port = getPortAt(portIndex);
      BeanButton b = (BeanButton)getEnclosedBean();
      // Ports are matched by identity against myPorts, so a port counts only if it is the exact
      // instance stored in its slot.
      if (port == myPorts[TRIGGER_PORT]){
	emitLabel(b.getLabel());
      }else if (port == myPorts[ENABLE_PORT]){
	// The enable port is built with a boolean input transfer, so the message is expected to be a
	// Boolean here.
	EnableComponent(((Boolean)msg).booleanValue());
      }else if (port == myPorts[SET_LABEL_PORT]){
	// The set-label port converts incoming messages to String before they reach this cast.
	b.setLabel((String)msg);
      }else if (port == myPorts[VISIBLE_PORT]){
	b.show(((Boolean)msg).booleanValue());
      }
    }
    
    /** Is invoked by the bean to notify the vj button component that
     *  the button was pressed. The vj button the passes this event to
     *  a method that will send a message containing the button label
     *  out the BUTTON_PRESS_OUT port.
     */
    public void push(BeanButtonEvent e){
      BeanButton b = (BeanButton)getEnclosedBean();
      emitLabel(b.getLabel());
    }

    /** Is invoked by the bean to notify the vj button component that
     *  the button's value was changed. This method will not do
     *  anything as the BeanButton does not record any state
     *  information that needs to be updated in the custom
     *  component.
     */
    public void componentChanged(BeanButtonEvent e){

    }
    
    public VJPort[] getCustomPorts(){    
      return myPorts;
    }

    //*********  Deployment Time Stuff
    public int getDeployPorts(int i) {
      // Returns -1 when no deploy data has been recorded or i is past the end. A negative i is not
      // guarded.
      if (dynamicPorts != null)
	if (i < dynamicPorts.length)
	  return dynamicPorts[i];
      return -1;
    }
    public void setDeployPorts(int i, int j){
      return;
    }
    
    /**
     * Encodes each dynamic port, that is each port past the static ones, as its myPorts index. For
     * example, 2 static and 5 total ports give an array of 3 codes. Returns null when there are no
     * dynamic ports.
     */
    public int[] getDeployPorts(){
      int totalPorts = getNumberOfPorts();
      int staticPorts = getNumberOfStaticPorts();
      if (staticPorts == totalPorts)
	return null;
      // Kept in a field so that getDeployPorts(int) can read the last result.
      dynamicPorts = new int[totalPorts - staticPorts];

      for (int i=staticPorts; i<totalPorts; i++) {
	VJPort port = getPortAt(i);
	if (port == myPorts[TRIGGER_PORT]) {
	  dynamicPorts[i - staticPorts] = TRIGGER_PORT;
	}else if (port == myPorts[ENABLE_PORT]){
	  dynamicPorts[i - staticPorts] = ENABLE_PORT;
	}else if (port == myPorts[VISIBLE_PORT]){
	  dynamicPorts[i - staticPorts] = VISIBLE_PORT;
	}
      }	
      return dynamicPorts;
    }

    /**
     * Recreates dynamic ports from the codes produced by getDeployPorts, in the same order. The
     * first exception stops the remaining entries with a warning.
     */
    public void setDeployPorts(int[] dynamicPorts){
      if (dynamicPorts == null)
	return;
      
      try{
	for(int i=0; i<dynamicPorts.length; i++){
	  //Check the trigger port
	  if (dynamicPorts[i] == TRIGGER_PORT){
	    myPorts[TRIGGER_PORT] = new VJPort(this, new VJDynamicInputTransfer());
	    addDynamicPort(myPorts[TRIGGER_PORT]);
	  }else if (dynamicPorts[i] == ENABLE_PORT){
	    myPorts[ENABLE_PORT] = new VJPort(this, new BasicToBooleanInputTransfer());
	    addDynamicPort(myPorts[ENABLE_PORT]);
	  }else if (dynamicPorts[i] == VISIBLE_PORT){
            myPorts[VISIBLE_PORT] = new VJPort(this, new BasicToBooleanInputTransfer());
            addDynamicPort(myPorts[VISIBLE_PORT]);
	  }
	}
      }
      catch(Exception e) {
	ConsoleWarning.print("Cannot restore the deployed ports: " + e.getMessage());
      }
    }

    /**
     * Re-registers this component as a listener of the bean after a load.
     */
    public void loadTransient(String s) {
	b.addBeanButtonListener(this);
    }
}
