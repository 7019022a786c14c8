package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpro.vj.util.VJClassUtil;
import com.sun.jpropub.vj.vjcomp.InputDataTransfer;
import com.sun.jpropub.vj.vjcomp.UnsupportedTypeException;

import sunw.io.Serializable;

/** Class ObjectInputTransfer will accept any Java Object
 *  input, as well as String, Integer, Long, Float, Double or Boolean input
 *
 *  java.lang.Object stored internally as "ObjectVal" tags -- , as
 *  set in the constructor.  
*/

public class ObjectInputTransfer implements Serializable, InputDataTransfer {

    private static final long serialVersionUID = -2391255910322615627L;

    Class[] transferTypes;
    Class   dataType;
    int numTypes;

    public ObjectInputTransfer () {
        try {
            transferTypes = new Class[1];
            transferTypes[0] = Class.forName("java.lang.Object");
            numTypes = 1;
            // The offered data type is java.lang.Object, so every class is taken.
            this.dataType = transferTypes[0];
        } catch (Exception e) {
            ConsoleWarning.print ("This must never happen, cannot find a basic class!");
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

        // Any object is handed on unchanged.
        if (VJClassUtil.isAssignable (dataClass, dataType)) return data;
        throw new UnsupportedTypeException
                      ("ObjectInputTransfer does not support: " +
                       dataClass.getName());
    }
}
