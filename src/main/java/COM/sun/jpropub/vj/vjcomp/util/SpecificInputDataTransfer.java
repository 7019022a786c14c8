package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpro.vj.util.VJClassUtil;
import com.sun.jpropub.vj.vjcomp.InputDataTransfer;
import com.sun.jpropub.vj.vjcomp.UnsupportedTypeException;

import sunw.io.Serializable;

/** Class SpecificInputTransfer will accept any class
 *  as specified in the constructor
*/

public class SpecificInputDataTransfer implements Serializable, InputDataTransfer {

    private static final long serialVersionUID = 6488255561890694923L;

    Class[] transferTypes;
    Class   dataType;
    int numTypes;

    /** Constructs a transfer that takes objects of class c, or of a
     *  class assignable to c, and offers them unchanged as c.
     *
     *  @param c the only class this transfer offers; it must not be null.
     */
    public SpecificInputDataTransfer (Class c) {
        transferTypes = new Class[1];
        transferTypes[0] = c;
        numTypes = 1;
        this.dataType = c;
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

        // An object of the given class, or of a subclass, is handed on unchanged.
        if (VJClassUtil.isAssignable (dataClass, dataType)) return data;
        throw new UnsupportedTypeException
                      ("SpecificInputDataTransfer for " + dataType.getName() +
                       " does not support: " + dataClass.getName());
    }
}
