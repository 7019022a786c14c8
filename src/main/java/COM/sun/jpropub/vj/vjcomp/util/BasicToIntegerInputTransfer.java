package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpro.vj.util.VJClassUtil;
import com.sun.jpropub.vj.vjcomp.InputDataTransfer;
import com.sun.jpropub.vj.vjcomp.UnsupportedTypeException;

import sunw.io.Serializable;

/** Transfers String, Integer, Long, Float, Double or Boolean input into
 *  a type of Integer.
 *
 *  Input conformation is based on Class.forName(String) values.
 *  Boolean true/false gives 1/0; text goes through new Integer(String), and text that is not an integer ("4.5") throws UnsupportedTypeException.
*/
public class BasicToIntegerInputTransfer implements Serializable, InputDataTransfer {

    private static final long serialVersionUID = 6733131366023003391L;

    Class[] transferTypes;
    Class   dataType;
    int numTypes;
    
    public BasicToIntegerInputTransfer () {
        try {
            transferTypes = new Class[6];
            transferTypes[0] = Class.forName("java.lang.String");
            transferTypes[1] = Class.forName("java.lang.Integer");
            transferTypes[2] = Class.forName("java.lang.Long");
            transferTypes[3] = Class.forName("java.lang.Float");
            transferTypes[4] = Class.forName("java.lang.Double");
            transferTypes[5] = Class.forName("java.lang.Boolean");
            // numTypes is set only after every lookup succeeds, so a failed lookup leaves
            // no type supported.
            numTypes = 6;
            // The offered data type is always Integer.
            this.dataType = transferTypes[1];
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

        // An Integer is returned as the same object.
        if (VJClassUtil.isAssignable (dataClass, dataType)) return data;

        if (!isInputTransferTypeSupported (dataClass)) {
            throw new UnsupportedTypeException
                      (getClass().getName() + " does not support: " +
                       dataClass.getName());
        }
        if (VJClassUtil.isAssignable (dataClass, transferTypes[0])) {
            // The wrapper's own parsing reads the text. NumberFormatException is unchecked, so it
            // is turned into the declared UnsupportedTypeException.
            try {
                return new Integer ((String)data);
            } catch (NumberFormatException e) {
                throw new UnsupportedTypeException
                          (getClass().getName() + " cannot convert \"" + data + "\"");
            }
        }
        if (VJClassUtil.isAssignable (dataClass, transferTypes[5])) {
            // Boolean true is 1 and false is 0.
            return new Integer (((Boolean)data).booleanValue() ? 1 : 0);
        }
        // Every other supported class is a Number (Integer, Long, Float, Double, or any Number for
        // the NumberTo subclass). It converts as
        // Number.intValue() does, so a narrowing conversion drops the fraction or high bits.
        return new Integer (((Number)data).intValue());
    }
}
