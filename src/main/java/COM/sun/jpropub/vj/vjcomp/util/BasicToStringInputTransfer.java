package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpro.vj.util.VJClassUtil;
import com.sun.jpropub.vj.vjcomp.InputDataTransfer;
import com.sun.jpropub.vj.vjcomp.UnsupportedTypeException;

import java.io.IOException;
import java.io.ObjectInputStream;

import sunw.io.Serializable;

/** Transfers String, Integer, Long, Float, Double or Boolean input into
 *  a type of String.  If these types are converted to String, the normal 
 *  toString returned String will be used.  No error checking is performed as the
 *  string will contain the correct representation of the type.
 *
 */
public class BasicToStringInputTransfer implements Serializable, InputDataTransfer {

    private static final long serialVersionUID = 8792548204032006426L;

    /**
     * Counts live instances. The constructor and readObject increment it, finalize decrements it,
     * and setRefCount overwrites it. It is a plain static int shared by all instances of this
     * class.
     */
    static int refCount = 0;

    Class[] transferTypes;
    Class   dataType;
    int numTypes;
    
    public BasicToStringInputTransfer () {
        try {
            // numTypes bounds the loop in isInputTransferTypeSupported, so it must match the
            // length of transferTypes.
            numTypes = 6;
            transferTypes = new Class[numTypes];
            transferTypes[0] = Class.forName("java.lang.String");
            transferTypes[1] = Class.forName("java.lang.Integer");
            transferTypes[2] = Class.forName("java.lang.Long");
            transferTypes[3] = Class.forName("java.lang.Float");
            transferTypes[4] = Class.forName("java.lang.Double");
            transferTypes[5] = Class.forName("java.lang.Boolean");
            // The offered data type is always String, the first entry.
            this.dataType = transferTypes[0];
        } catch (Exception e) {
            ConsoleWarning.print ("This must never happen, cannot find a basic class!");
        }
        synchronized (BasicToStringInputTransfer.class) {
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
        // The first listed type the class is assignable to ends the search. The argument order is
        // the reverse of the check in the output transfers.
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

        // A String is returned as the same object, without calling toString on it.
        if (VJClassUtil.isAssignable (dataClass, transferTypes[0])) return data;
        
        if (isInputTransferTypeSupported (dataClass)) {
            // Integer, Long, Float, Double and Boolean become their toString text. For example,
            // Integer 42 gives "42" and Boolean true gives "true".
            return data.toString();
        } else {
            throw new UnsupportedTypeException
                      ("BasicToStringInputTransfer does not support: " +
                       dataClass.getName());
        }
    }
    
    protected void finalize() throws Throwable {
	synchronized (BasicToStringInputTransfer.class) {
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
        s.defaultReadObject();
        synchronized (BasicToStringInputTransfer.class) {
            refCount++;
        }
    }
}
