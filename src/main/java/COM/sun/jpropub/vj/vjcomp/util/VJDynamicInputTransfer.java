package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpro.vj.util.VJClassUtil;
import com.sun.jpropub.vj.vjcomp.InputDataTransfer;
import com.sun.jpropub.vj.vjcomp.UnsupportedTypeException;
import com.sun.jpropub.vj.vjcomp.VJDynamicObject;

import java.io.IOException;
import java.io.ObjectInputStream;

import sunw.io.Serializable;

/** This InputDataTransfer accepts a VJDynamicObject and offers it
 *  as a VJDynamicObject.  Alternatively, VJDynamicInputTransfer
 *  will accept any other java.lang.Object and wrap it in a new
 *  VJDynamicObject.
*/
public class VJDynamicInputTransfer implements Serializable, InputDataTransfer {

    private static final long serialVersionUID = -5112270263774221060L;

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
    
    public VJDynamicInputTransfer () {
        try {
            numTypes = 2;
            transferTypes = new Class[numTypes];
            transferTypes[0] = Class.forName("com.sun.jpropub.vj.vjcomp.VJDynamicObject");
            transferTypes[1] = Class.forName("java.lang.Object");
            this.dataType = transferTypes[0];
        } catch (Exception e) {
            ConsoleWarning.print ("This must never happen, cannot find a basic class!");
        }
        synchronized (VJDynamicInputTransfer.class) {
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

        // VJDynamicObject is tested before Object. Otherwise data that is already a
        // VJDynamicObject would be wrapped a second time.
        if (VJClassUtil.isAssignable (dataClass, transferTypes[0])) return data;
        // Any other non-null object is wrapped in a new VJDynamicObject.
        if (VJClassUtil.isAssignable (dataClass, transferTypes[1])) return new VJDynamicObject(data);
        throw new UnsupportedTypeException
                      ("VJDynamicInputTransfer does not support: " +
                       dataClass.getName());
    }
    
    protected void finalize() throws Throwable {
	synchronized (VJDynamicInputTransfer.class) {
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
        // The transfer types are transient and are rebuilt here, after the stream is read.
        s.defaultReadObject();
        try {
            numTypes = 2;
            transferTypes = new Class[numTypes];
            transferTypes[0] = Class.forName("com.sun.jpropub.vj.vjcomp.VJDynamicObject");
            transferTypes[1] = Class.forName("java.lang.Object");
            this.dataType = transferTypes[0];
            // The count is raised only when the rebuild succeeds.
            synchronized (VJDynamicInputTransfer.class) {
                refCount++;
            }
        } catch (Exception ignore) {
        }
    }
}
