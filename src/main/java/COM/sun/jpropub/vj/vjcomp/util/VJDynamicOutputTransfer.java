package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpro.vj.util.VJClassUtil;
import com.sun.jpropub.vj.vjcomp.InvalidDataTypeException;
import com.sun.jpropub.vj.vjcomp.OutputDataTransfer;
import com.sun.jpropub.vj.vjcomp.UnsupportedTypeException;
import com.sun.jpropub.vj.vjcomp.VJDynamicObject;

import java.io.IOException;
import java.io.ObjectInputStream;

import sunw.io.Serializable;

/** VJDynamicOutputTransfer accepts any Object as output data and
 *  transfers it to a VJDynamicObject target.  Data that is not
 *  already a VJDynamicObject is wrapped in a new VJDynamicObject.
*/

public class VJDynamicOutputTransfer implements Serializable, OutputDataTransfer {

    private static final long serialVersionUID = -4912254568457312404L;

    /**
     * Counts live instances. It is raised by the constructor and readObject, and lowered by
     * finalize.
     */
    static int refCount = 0;

    /**
     * These fields are transient and are rebuilt in readObject.
     */
    transient Class[] transferTypes;
    transient Class   dataType;
    int numTypes;

    /** Constructs a VJDynamicOutputTransfer class.
     *
     *  @throws Error thrown if a required class cannot be found
    */
    public VJDynamicOutputTransfer () {
        try {
            transferTypes = new Class[1];
            transferTypes[0] = Class.forName("com.sun.jpropub.vj.vjcomp.VJDynamicObject");
            numTypes = 1;
            // The accepted data type is Object, while the only offered type is VJDynamicObject.
            // Any data is taken in and handed out only as a VJDynamicObject.
            this.dataType = Class.forName("java.lang.Object");
        } catch (Exception e) {
            // Unlike the input transfers, a failed lookup throws Error, so no partly built
            // instance is returned.
            throw new Error ("VJ Internal Error in constructing VJDynamicOutput transfer");
        }
        synchronized (VJDynamicOutputTransfer.class) {
            refCount++;
        }
    }

    /** Returns the possible output transfer types this OutputDataTransfer 
     *  object can 
     *  accept.  Output transfer data type will be one of the types 
     *  defined by this method.
     *
     *  @return Class [] containing possible transferTypes.
     */
    public Class[] getOutputTransferTypes() {
        return transferTypes;
    }
    
    /** Returns the actual data type of the data that this OutputDataTransfer
     *  object can accept for transfer.  The transfer type of 
     *  this output transfer will be 
     *  one of the types controlled by the class of this object.
     *
     *  @return Class the data type for this OutputTransfer object.
     */
    public Class getDataType() {
        return dataType;
    }
    
    /** Determines if this OutputTransfer object can offer any of it's transfer
     *  types to the specified class f.  If this object's transfer type
     *  is assignable to the output class, this OutputTransfer will convert
     *  it's data to the input 
     *  format of it's output target, if it has the capability to do so.
     *
     *  @return boolean true if one of this OutputTransfer objects data types
     *  can be offered for class f.
     */
    public boolean isOutputTransferTypeSupported(Class f) {
        // There is one offered type, so this is true only when a VJDynamicObject can be assigned
        // to f.
        for (int i = 0; i < numTypes; i++) {
            if (VJClassUtil.isAssignable(transferTypes[i], f)) return true;
        }
        return false;
    }
    
    /** Retrieves the data for the specified transfer type
     *  object can accept for transfer.  The transfer type of 
     *  this output transfer will be 
     *  one of the types controlled by the class of this object.
     *  The targetClass parameter is one of the class types defined
     *  by this Object in public Class getOutputTransferTypes().
     *
     *  @return Object the retrieved data that has been converted
     *                 to the type of the targetclass parameter.
     */
    public Object getOutputTransferData (Object msg, Class type)
              throws InvalidDataTypeException, UnsupportedTypeException {

        // msg must not be null, because getClass on null throws NullPointerException.
        Class msgClass = msg.getClass();
        // The target type decides whether the transfer happens. The message class only decides
        // whether to pass the message through or wrap it.
        if (VJClassUtil.isAssignable (transferTypes[0], type)) {
           if (VJClassUtil.isAssignable (msgClass, transferTypes[0])) {
              return msg;
           } else {
              // Data that is not already a VJDynamicObject is wrapped, so the target always
              // receives that type.
              return new VJDynamicObject (msg);
           }
        }
        throw new UnsupportedTypeException
                                 ("VJDynamicOutput:Unsupported output type");
    }
    
    protected void finalize() throws Throwable {
	synchronized (VJDynamicOutputTransfer.class) {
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
            transferTypes = new Class[1];
            transferTypes[0] = Class.forName("com.sun.jpropub.vj.vjcomp.VJDynamicObject");
            numTypes = 1;
            synchronized (VJDynamicOutputTransfer.class) {
                refCount++;
            }
            this.dataType = Class.forName("java.lang.Object");
        } catch (Exception ignore) {
        }
    }
}
