package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpro.vj.util.VJClassUtil;
import com.sun.jpropub.vj.vjcomp.InputDataTransfer;
import com.sun.jpropub.vj.vjcomp.UnsupportedTypeException;
import com.sun.jpropub.vj.vjcomp.VJTriggerObject;

import java.io.IOException;
import java.io.ObjectInputStream;

import sunw.io.Serializable;

/** This InputTransfer accepts any valid VJTrigger Object as is.
 *  Any other Object is accepted as input and replaced by a new
 *  VJTriggerObject.
 *
*/

public class VJTriggerInputTransfer  
                            implements Serializable, InputDataTransfer {

    private static final long serialVersionUID = 7147686766860237585L;

    /**
     * Counts live instances. It is raised by the constructor and by a successful readObject, and
     * lowered by finalize.
     */
    static int refCount = 0;

    /**
     * These fields are transient and are rebuilt in readObject. numTypes is serialized but is also
     * reset there.
     */
    transient Class[] transferTypes;
    transient Class   dataType;
    int numTypes;

    /**
     * Constructs a trigger input transfer object that will accept
     * any Object.
     */
    public VJTriggerInputTransfer () {
        try {
            numTypes = 2;
            transferTypes = new Class[numTypes];
            this.transferTypes[0] = 
                    Class.forName("com.sun.jpropub.vj.vjcomp.VJTriggerObject");
            this.transferTypes[1] = Class.forName("java.lang.Object");
            // The offered data type is always VJTriggerObject.
            this.dataType = transferTypes[0];
        } catch (Exception e) {
            ConsoleWarning.print ("This must never happen, cannot find a basic class!");
        }
        synchronized (VJTriggerInputTransfer.class) {
            refCount++;
        }
    }

    /** Returns the possible transfer types this InputTransfer object 
     *  can offer.
     *
     *  @return Class [] containing possible transferTypes.
     */
    public Class[] getInputTransferTypes() {
        return transferTypes;
    }
    
    /** Returns the actual data type of the data that this InputTransfer
     *  object can offer for transfer.
     *
     *  @return Class the data type for this InputTransfer object.
     */
    public Class getDataType() {
        return dataType;
    }
    
    /** Determines if this InputTransfer object can offer any of it's transfer
     *  types for the specified class f.
     *
     *  @return boolean true if one of this InputTransfer objects transfer 
     *  types can be offered for class f.
     */
    public boolean isInputTransferTypeSupported(Class f) {
        for (int i = 0; i < numTypes; i++) {
            if (VJClassUtil.isAssignable(f, transferTypes[i])) return true;
        }
        return false;
    }
    
    /** Retrieves the data using any of the supported transfer types for the 
     *  input transfer object.  The returned object will be of one of the 
     *  supported transfer types for this input transfer object.
     *
     *  @return Object the retrieved data that can be interpreted as one of the
     *  supported transfer types for this InputDataTransfer object.
     */
    public Object getInputTransferData(Object data)
                  throws UnsupportedTypeException {
        // data must not be null, because getClass on null throws NullPointerException.
        Class dataClass = data.getClass();

        // VJTriggerObject is tested before Object, so an existing trigger passes through unchanged
        // instead of being replaced.
        if (VJClassUtil.isAssignable (dataClass, transferTypes[0])) return data;
        // Any other object is replaced by a new VJTriggerObject built with null. The incoming
        // value is discarded, and only its arrival is passed on.
        if (VJClassUtil.isAssignable (dataClass, transferTypes[1]))
                                   return new VJTriggerObject (null);
        throw new UnsupportedTypeException
                      ("VJTriggerInputTransfer does not support: " +
                       dataClass.getName());
    }

    protected void finalize() throws Throwable {
	synchronized (VJTriggerInputTransfer.class) {
	    refCount--;
	}
    }

    public static int getRefCount() {
        return refCount;
    }

    public static void setRefCount(int c) {
        refCount = c;
    }

    private void readObject (ObjectInputStream s)
                             throws ClassNotFoundException, IOException {
        // A failure to read the stream reaches the caller.
        s.defaultReadObject();
        try {
            // This rebuilds the transient types after default reading, and refCount is raised
            // only when every step succeeds.
            numTypes = 2;
            transferTypes = new Class[numTypes];
            this.transferTypes[0] = 
                    Class.forName("com.sun.jpropub.vj.vjcomp.VJTriggerObject");
            this.transferTypes[1] = Class.forName("java.lang.Object");
            this.dataType = this.transferTypes[0];
            synchronized (VJTriggerInputTransfer.class) {
                refCount++;
            }
        } catch (Exception e) {
        }
    }
}
