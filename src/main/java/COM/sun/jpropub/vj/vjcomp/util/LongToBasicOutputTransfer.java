package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpro.vj.util.VJClassUtil;
import com.sun.jpropub.vj.vjcomp.InvalidDataTypeException;
import com.sun.jpropub.vj.vjcomp.OutputDataTransfer;
import com.sun.jpropub.vj.vjcomp.UnsupportedTypeException;

import sunw.io.Serializable;

/** Class LongToBasic will Transfer a long Output to a Basic
 *  type. This transfer class can output a Long type that has
 *  been converted to one of the above basic types:
 *  String, Integer, Long, Float or Double
 *  Long is offered first, so a target taking Long, Number or Object gets the message unchanged; narrowing is as intValue() etc.
*/
public class LongToBasicOutputTransfer 
                            implements Serializable, OutputDataTransfer {

    private static final long serialVersionUID = -3692030070762553288L;

    Class[] transferTypes;
    Class   dataType;
    int numTypes;

    /** Constructs a LongToBasicOutputTransfer class.
     *  Target's may query for Longs, Strings, Integers, Floats
     *  or Doubles.
    */
    public LongToBasicOutputTransfer () {
        try {
            transferTypes = new Class[5];
            transferTypes[0] = Class.forName("java.lang.Long");
            transferTypes[1] = Class.forName("java.lang.String");
            transferTypes[2] = Class.forName("java.lang.Integer");
            transferTypes[3] = Class.forName("java.lang.Float");
            transferTypes[4] = Class.forName("java.lang.Double");
            // numTypes is set only after every lookup succeeds. If one lookup throws, numTypes
            // stays 0 and isOutputTransferTypeSupported returns false for every class.
            numTypes = 5;
            // The accepted data type is Long, which is also the first offered type.
            this.dataType = transferTypes[0];
        } catch (Exception e) {
            ConsoleWarning.print 
                       ("This must never happen, cannot find a basic class!");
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
        // msg must be assignable to Long before the cast below. Any other class raises
        // InvalidDataTypeException.
        if (!VJClassUtil.isAssignable (msgClass, dataType)) {
            throw new InvalidDataTypeException
                       (msgClass.getName() + 
                        " unsupported by LongToBasicOutputTransfer");
        }
        Long longMsg = (Long)msg;
        // The first matching type wins. Long is tested first, so a target that accepts Long
        // gets the message unchanged.
        if (VJClassUtil.isAssignable (transferTypes[0], type)) {
            return longMsg;
        } else if (VJClassUtil.isAssignable (transferTypes[1], type)) {
            return longMsg.toString();
        } else if (VJClassUtil.isAssignable (transferTypes[2], type)) {
            return new Integer (longMsg.intValue());
        } else if (VJClassUtil.isAssignable (transferTypes[3], type)) {
            return new Float (longMsg.floatValue());
        } else if (VJClassUtil.isAssignable (transferTypes[4], type)) {
            return new Double (longMsg.doubleValue());
        }
        // Boolean and any other type not in the list end here.
        throw new UnsupportedTypeException
                                 ("LongToBasicOutput:Unsupported output type");
    }
}
