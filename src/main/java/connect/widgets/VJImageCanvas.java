/*
 * Wraps an ImageCanvas bean as a VJComponent. Init loads the image named by imageTag through
 * VJGlobals, sizes the bean to it and registers a single trigger out port. Each action event from
 * the bean is forwarded as a trigger message on that port. An optional input port, switched by
 * setDynamicVisiblePort, is attached only at run time, and messages on its index toggle the bean's
 * visibility. The image tag is the only value written by save and saveTransient and read by load
 * and loadTransient.
 */
package connect.widgets;

import COM.elrorio.compat102.ActionJSCompatEvent;
import COM.elrorio.compat102.ActionJSCompatListener;

import com.sun.jpropub.vj.globals.VJGlobals;
import com.sun.jpropub.vj.vjcomp.VJComponent;
import com.sun.jpropub.vj.vjcomp.VJPort;
import com.sun.jpropub.vj.vjcomp.VJTriggerObject;
import com.sun.jpropub.vj.vjcomp.util.VJTriggerInputTransfer;
import com.sun.jpropub.vj.vjcomp.util.VJTriggerOutputTransfer;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.util.StringTokenizer;

/**
 *     VJImageCanvas.java Connect wrapper for the ImageCanvas bean.
 */

public class VJImageCanvas extends VJComponent 
    implements ActionJSCompatListener{
    
    
    /**
     *     ********Event Out Port Declarations********
     */
    VJPort outPortTrigger;
    /**
     * One trigger object, reused as the payload of every message sent on outPortTrigger.
     */
    VJTriggerObject trigger = new VJTriggerObject(this);
    
    /**
     *     ********Event In Port Declarations********:
     */
    VJPort inPortVisible;

    
    boolean dpVisible = false;
    /**
     * Index of the attached dynamic input port, compared against incoming port indexes in
     * receiveMessage; reset to -1 whenever the port is removed.
     */
    int dynamicVisiblePortIndex = -1;
    
    /**
     *     Set up temporary dynamic port "master" arrays
     *     to allow for dynamic port addition/removal in Prototype
     */
    VJPort customPorts[] = new VJPort[1];
    /**
     * Holds the dynamic port whether or not it is attached, and is what getCustomPorts reports;
     * customPorts tracks only the port actually added to the component.
     */
    VJPort tempCustomPorts[] = new VJPort[1];
    
    String imageTag;
    String fileName;
    
    /**
     *     Wraps the original Prototype bean with the VJComponent.
     */
    public void VJComponentInit(String initData){
        ImageCanvas bean = new ImageCanvas();
        bean.addActionJSCompatListener(this);
        
        //Code to load the image from the imageTag
        if (getImageTag() != null){
            // The image is loaded only when a tag was set before init, for example by load.
            Image image = VJGlobals.getImage(this, getImageTag());
            MediaTracker tracker = new MediaTracker(bean);
            tracker.addImage(image,0);
            // Blocks until the image has loaded, so the width and height passed to setImage are
            // known rather than -1.
            try{ tracker.waitForAll(); }
            catch(Exception e){ System.out.println(e); }
            bean.setImage(image,image.getWidth(null),image.getHeight(null));
            bean.repaint();
        }
        
        try{
            outPortTrigger = new VJPort(this, new VJTriggerOutputTransfer());
            
            
            
            // The out port array holds only the trigger port, so outPortTrigger must be built
            // before this call.
            super.VJComponentInit(
                bean,//The renamed bean
                new VJPort[]{//Out port array
                    
                    outPortTrigger
                                        
                });
            super.setTransitional(true);
            
        }
        
        catch(Exception e){
            System.out.println(
                "Exception occurred: " + e.getMessage());
        }
    }
    
    public void setImageTag(String imageTag){
        this.imageTag = imageTag;
    }
    public String getImageTag() {
        return imageTag;
    }
    
    public void setFileName(String fileName){
        this.fileName = fileName;
    }
    public String getFileName() {
        return fileName;
    }
    
    /***********************************************************************
     *    Functions for Enclosed Bean Event Listener:
     *               actionPerformed
     ***********************************************************************/
    
    
    public void actionPerformed(ActionJSCompatEvent event) {
        try{
            // Every bean action sends the same trigger object; the event's contents are not passed
            // on.
            outPortTrigger.sendMessage(trigger);
        }
        catch(Exception e){
            System.out.println(
                "VJImageCanvas Exception while sending message: " + 
                    e.getMessage());
        }
    }
    
    
    
    
    public void setDynamicVisiblePort(boolean dynamic){
        try{
            dpVisible = dynamic; 
        
            if(dynamic){
               /**
                *     The port is only attached to the component at run time;
                *     otherwise it is just kept in the temporary array.
                */
                VJPort dpPort = new VJPort(this, new VJTriggerInputTransfer());
                // Outside run time the port is only remembered in tempCustomPorts and never added
                // to the component.
                if(isRunTime())
                    setCustomPortAt(0, dpPort);
                tempCustomPorts[0] = dpPort;
            }
            else{
                if(isRunTime())
                    setCustomPortAt(0, null);
                tempCustomPorts[0] = null;
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
    
    
    public boolean getDynamicVisiblePort(){return dpVisible;}
    
    
    public void setDynamicVisiblePortIndex(int i){
        dynamicVisiblePortIndex = i;
    }
    
    
    public int getDynamicVisiblePortIndex(){return dynamicVisiblePortIndex;}
    
    
    public VJPort[] getCustomPorts(){
        return tempCustomPorts;
    }
    
    
    /**
     * A null port removes any attached port and sets the stored index to -1; a non-null port first
     * removes the previous one, so at most one dynamic port is attached, and records the new
     * port's index for receiveMessage.
     */
    public void setCustomPortAt(int index, VJPort port){
        if(port == null){
            if(customPorts[index] != null){
                removeDynamicPort(customPorts[index]);
                customPorts[0] = null;
            }
            setDynamicVisiblePortIndex(-1);
        }
        else{
            if(customPorts[index] != null){
               removeDynamicPort(customPorts[index]);
            }

            addDynamicPort(port);
            customPorts[0] = port;
            setDynamicVisiblePortIndex(port.getIndex());
        }
    }
    
    public void receiveMessage(Object message, int portIndex){
        Component bean = (ImageCanvas)getEnclosedBean();
        // For example, if the dynamic port was added with index 1, each message arriving on port 1
        // flips visibility, whatever the message holds.
        if(portIndex == this.getDynamicVisiblePortIndex()){
            if(bean.isVisible())
                bean.hide();
            else
                bean.show();
        }
    }
    
    /**
     * Only the image tag is saved; fileName is not part of the saved string.
     */
    public String save() {
       return getImageTag();
    }
    
    public String saveTransient(){
        return getImageTag();
    }
    
    public void load(String data){
        // StringTokenizer splits on whitespace, so only the first token becomes the tag, and an
        // empty string makes nextToken throw NoSuchElementException.
        StringTokenizer tokenizer = new StringTokenizer(data);
        setImageTag(tokenizer.nextToken());
    }
    
    public void loadTransient(String data){
        // Unlike load, this needs the enclosed bean to exist already, because it reloads and
        // repaints the image right away.
        ImageCanvas bean = (ImageCanvas)getEnclosedBean();
        StringTokenizer tokenizer = new StringTokenizer(data);
        setImageTag(tokenizer.nextToken());
        
        //Code to load the image from the imageTag
        Image image = VJGlobals.getImage(this, getImageTag());
        MediaTracker tracker = new MediaTracker(bean);
        tracker.addImage(image,0);
        // A failed wait is ignored here, so the image may be set with a width or height still
        // unknown.
        try{ tracker.waitForAll(); }
        catch(Exception e){ }
        bean.setImage(image,image.getWidth(null),image.getHeight(null));
        bean.repaint();
    }
    
}
