package com.sun.jpro.vj.components.label;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpropub.vj.vjcomp.VJComponent;
import com.sun.jpropub.vj.vjcomp.VJPort;
import com.sun.jpropub.vj.vjcomp.util.BasicToBooleanInputTransfer;
import com.sun.jpropub.vj.vjcomp.util.BasicToStringInputTransfer;
import com.sun.jpropub.vj.vjcomp.util.StringToBasicOutputTransfer;
import com.sun.jpropub.vj.vjcomp.util.VJDynamicInputTransfer;

import sunw.io.Serializable;

/**
 * A label component.  This wraps an OurLabel and enables
 * it to be used in visual programming.
 */

public class VJLabel extends VJComponent implements Serializable {
    static final long serialVersionUID = -9026089618397923764L;

    /** The action trigger port.  Any message sent to this port causes
     *  the label text to be sent out the GET_LABEL_PORT.
     */
    final static int TRIGGER_PORT  = 0;
    /** The enable port.  A true or false valued message should be sent
     *  to this port if the label should be enabled or disabled.
     */
    final static int ENABLE_PORT = 1;
    /** The visible property port.  Any true or false message sent to
     *  this port affects the visibility of the label.
     */	
    final static int VISIBLE_PORT = 2;
    /** The input port for the label value. Any message sent here is 
     *  converted to a String and used to set the text of the label.
     */
    final static int SET_LABEL_PORT  = 3;
    /** The output port for the label value. A message will be sent by
     *  this port whenever the trigger port receives a message.  The
     *  message will be the String value of the label.
     */
    final static int GET_LABEL_PORT  = 4;
    final static int MAX_PORTS = 5;
    VJPort[] myPorts = new VJPort[MAX_PORTS];
    int[] dynamicPorts;  //used for deployment


    OurLabel label;
    /**
     * Initialize the label component.
     * @param nm The visual programming name of the label.  This is 
     * not the text of the label.
     */
    public void VJComponentInit(String nm){
      label = new OurLabel(nm);
      setTransitional(true);
      try{
	// A null port list means the label has no static ports. All five ports come from
	// setDeployPorts, and the myPorts slots stay null until then.
	super.VJComponentInit(label, null, label);
      }
      catch(Exception e){
	  ConsoleWarning.printStackTrace(e);
      }
    }
    
    private void emitLabel(String labelName){
      // The get-label port is dynamic and may not exist, in which case nothing is sent.
      if (myPorts[GET_LABEL_PORT] == null){
	return;
      }
      try{
	myPorts[GET_LABEL_PORT].sendMessage(labelName);
      }
      catch(Exception e1){
	ConsoleWarning.print("Exception when sending message: " + e1.getMessage());
	ConsoleWarning.printStackTrace(e1);
      }
    }
    
    private void EnableComponent(boolean boolVal) {
      OurLabel b = (OurLabel)getEnclosedBean();
      b.enable(boolVal);
    }
    
    public void receiveMessage(Object msg, int portIndex){
      VJPort port = getPortAt(portIndex);
      OurLabel b = (OurLabel)getEnclosedBean();
      if (port == myPorts[TRIGGER_PORT]){
	emitLabel(b.getText());
      }else if (port == myPorts[ENABLE_PORT]){
	// The enable and visible ports use boolean input transfers, so the messages are Booleans.
	EnableComponent(((Boolean)msg).booleanValue());
      }else if (port == myPorts[VISIBLE_PORT]){
	b.show(((Boolean)msg).booleanValue());
      }else if (port == myPorts[SET_LABEL_PORT]){
	b.setText((String)msg);
      }
    }
    
    VJPort[] getCustomPorts(){
      return myPorts;
    }

    //**********  Deeployment time stuff
    public int getDeployPorts(int i) {
      if (dynamicPorts != null) 
	if (i < dynamicPorts.length)
	  return dynamicPorts[i];
      return -1;
    }
    public void setDeployPorts(int i, int j){
      return;
    }
    
    /**
     * Every label port is dynamic, so each one past the static count maps back to its myPorts
     * index. For example, 0 static and 3 total ports give 3 codes.
     */
    public int[] getDeployPorts(){
      int totalPorts = getNumberOfPorts();
      int staticPorts = getNumberOfStaticPorts();
      if (staticPorts == totalPorts)
	return null;
      dynamicPorts = new int[totalPorts - staticPorts];

      for (int i=staticPorts; i<totalPorts; i++) {
	VJPort port = getPortAt(i);
	if (port == myPorts[TRIGGER_PORT]) {
	  dynamicPorts[i - staticPorts] = TRIGGER_PORT;
	}else if (port == myPorts[ENABLE_PORT]){
	  dynamicPorts[i - staticPorts] = ENABLE_PORT;
	}else if (port == myPorts[VISIBLE_PORT]){
	  dynamicPorts[i - staticPorts] = VISIBLE_PORT;
	}else if (port == myPorts[SET_LABEL_PORT]){
	  dynamicPorts[i - staticPorts] = SET_LABEL_PORT;
	}else if (port == myPorts[GET_LABEL_PORT]){
	  dynamicPorts[i - staticPorts] = GET_LABEL_PORT;
	}
      }	
      return dynamicPorts;
    } 
    
    /**
     * Codes must be myPorts indices as written by getDeployPorts. Unknown codes are ignored, and
     * an exception stops the rest with a warning.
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
	  }else if (dynamicPorts[i] == SET_LABEL_PORT){
	    myPorts[SET_LABEL_PORT] = new VJPort(this, new BasicToStringInputTransfer());
            addDynamicPort(myPorts[SET_LABEL_PORT]);
	  }else if (dynamicPorts[i] == GET_LABEL_PORT){
	    myPorts[GET_LABEL_PORT] = new VJPort(this, new StringToBasicOutputTransfer());
            addDynamicPort(myPorts[GET_LABEL_PORT]);
	  }
	}
      }
      catch(Exception e) {
	ConsoleWarning.print("Cannot restore the deployed ports: " + e.getMessage());
      }
    }

    /**
     * Transient state is restored by the wrapped label itself.
     */
    public void loadTransient(String s) {
	label.loadTransient(s);
    }
}
