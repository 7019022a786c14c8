/*
 * Adapts a VJTriggerObject for output as one of three types: the trigger itself, its toString
 * text, or a plain Object. The constructor and readObject build the same three-entry type table,
 * and its first slot doubles as the data type. isOutputTransferTypeSupported and
 * getOutputTransferData both scan that table with VJClassUtil.isAssignable. A class-wide refCount
 * rises on construction and deserialization and falls in finalize, each time under the class lock.
 */
package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpro.vj.util.VJClassUtil;
import com.sun.jpropub.vj.vjcomp.InvalidDataTypeException;
import com.sun.jpropub.vj.vjcomp.OutputDataTransfer;
import com.sun.jpropub.vj.vjcomp.UnsupportedTypeException;
import com.sun.jpropub.vj.vjcomp.VJTriggerObject;

import java.io.IOException;
import java.io.ObjectInputStream;

import sunw.io.Serializable;

/**
 Output transfer for trigger data.
 <p>
 The data type for this OutputTransferInterface is VJTriggerObject.
 <p>
 Supported output transfer types are:<ul>
 <li>VJTriggerObject.
 <li>java.lang.String  (applies toString)
 <li>java.lang.Object  same as VJTriggerObject
 </ul>
 */
public class VJTriggerOutputTransfer
          implements Serializable, OutputDataTransfer {

    private static final long serialVersionUID = 4807822210067909754L;
    
    /**
     * Count of live instances shared by all instances, changed under the
     * VJTriggerOutputTransfer.class lock.
     */
    static int refCount ;
    
    /**
     * Transient, so readObject has to rebuild this array and dataType after the default fields are
     * read.
     */
    transient Class [] transferTypes ;
    transient Class dataType ;
    int numTypes ;
    
    public VJTriggerOutputTransfer() {
        try {
            // Slot order matters because getOutputTransferData checks slot 0, then 1, then 2, and
            // slot 0 must stay the data type.
            transferTypes = new Class[3] ;
            transferTypes[0] = Class.forName("com.sun.jpropub.vj.vjcomp.VJTriggerObject") ;
            transferTypes[1] = Class.forName("java.lang.String") ;
            transferTypes[2] = Class.forName("java.lang.Object") ;
            numTypes = 3 ;
            // Data type is VJTriggerObject.
            dataType = transferTypes[0] ;
        }
        catch (Exception ex) {
            // A failed class lookup leaves the type table incomplete, so construction fails
            // outright.
            throw new Error("VJ Internal Error in constructing VJTriggerOutput transfer") ;
        }
        synchronized (VJTriggerOutputTransfer.class) {
            ++refCount ;
        }
    }
    public Class[] getOutputTransferTypes() {
        return transferTypes ;
    }

    public Class getDataType() {
        return dataType ;
    }
    
    public boolean isOutputTransferTypeSupported(Class type) {
        boolean isTypeOK = false ;
        // Stops at the first table entry that VJClassUtil.isAssignable accepts, and returns false
        // when none does.
        for (int i = 0;
        i < numTypes;
        ++i) {
            if (VJClassUtil.isAssignable(transferTypes[i], type)) {
                isTypeOK = true ;
                break ;
            }
        }
        return isTypeOK ;
    }
    
    /**
     msg must be a VJTriggerObject; it is returned converted to the requested type.
     * See OutputDataTransfer.
     */
    public Object getOutputTransferData(Object msg, Class type)
    throws InvalidDataTypeException, UnsupportedTypeException {
        Class msgClass = msg.getClass() ;
        // Rejects a msg whose class fails the check against the data type, before the cast below.
        if (!VJClassUtil.isAssignable(msgClass, dataType)) {
            throw new InvalidDataTypeException(msgClass.getName() + " unsupported by VJTriggerOutputTransfer") ;
        }
        VJTriggerObject trigger = (VJTriggerObject)msg ;
        // The entries are checked in table order. String is the only request that yields a
        // different object, the text from toString; the other two branches return the trigger
        // itself.
        if (VJClassUtil.isAssignable(transferTypes[0], type)) {
            return trigger ;
        }
        else if (VJClassUtil.isAssignable(transferTypes[1], type)) {
            return trigger.toString() ;
        }
        else if (VJClassUtil.isAssignable(transferTypes[2], type)) {
            return trigger ;
        }
        // Reached when none of the three entries passes the check.
        throw new UnsupportedTypeException("VJTriggerOutput:Unsupported output type") ;
    }
    
    protected void finalize() throws Throwable {
        synchronized (VJTriggerOutputTransfer.class) {
            // Pairs with the increment in the constructor or in readObject.
            --refCount ;
        }
    }
    
    public static int getRefCount() {
        return refCount ;
    }
    
    /**
     * Replaces the count outright, without taking the class lock.
     */
    public static void setRefCount(int ct) {
        refCount = ct ;
    }
    
    /**
     For serialization.
     */
    private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
        // Reads the default fields first, then rebuilds the transient type table exactly as the
        // constructor does.
        s.defaultReadObject() ;
        try {
            transferTypes = new Class[3] ;
            transferTypes[0] = Class.forName("com.sun.jpropub.vj.vjcomp.VJTriggerObject") ;
            transferTypes[1] = Class.forName("java.lang.String") ;
            transferTypes[2] = Class.forName("java.lang.Object") ;
            numTypes = 3 ;
            dataType = transferTypes[0] ;
            // Counted here as well, so finalize's decrement has a matching increment for
            // deserialized copies.
            synchronized (VJTriggerOutputTransfer.class) {
                ++refCount ;
            }
        }
        catch (Exception e) {}
    }
    
}
