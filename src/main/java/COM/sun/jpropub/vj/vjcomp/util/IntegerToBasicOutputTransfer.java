package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpro.vj.util.VJClassUtil;
import com.sun.jpropub.vj.vjcomp.InvalidDataTypeException;
import com.sun.jpropub.vj.vjcomp.OutputDataTransfer;
import com.sun.jpropub.vj.vjcomp.UnsupportedTypeException;

import sunw.io.Serializable;

/** Class IntegerToBasic will Transfer an integer Output to a Basic
 *  type. This transfer class can output a Integer type that has
 *  been converted to one of the above basic types:
 *  String, Integer, Long, Float or Double
 *  Integer is offered first, so a target taking Integer, Number or Object gets the message unchanged; narrowing is as intValue() etc.
*/
public class IntegerToBasicOutputTransfer 
                            implements Serializable, OutputDataTransfer {

    private static final long serialVersionUID = -3196725921109904760L;

    Class[] transferTypes;
    Class   dataType;
    int numTypes;

    /** Constructs a IntegerToBasicOutputTransfer class.
     *  Target's may query for Integers, Strings, Longs, Floats
     *  or Doubles.
    */
    public IntegerToBasicOutputTransfer () {
        try {
            transferTypes = new Class[5];
            transferTypes[0] = Class.forName("java.lang.Integer");
            transferTypes[1] = Class.forName("java.lang.String");
            transferTypes[2] = Class.forName("java.lang.Long");
            transferTypes[3] = Class.forName("java.lang.Float");
            transferTypes[4] = Class.forName("java.lang.Double");
            // numTypes is set only after every lookup succeeds. If one lookup throws, numTypes
            // stays 0 and isOutputTransferTypeSupported returns false for every class.
            numTypes = 5;
            // The accepted data type is Integer, which is also the first offered type.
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
        // msg must be assignable to Integer before the cast below. Any other class raises
        // InvalidDataTypeException.
        if (!VJClassUtil.isAssignable (msgClass, dataType)) {
            throw new InvalidDataTypeException
                       (msgClass.getName() + 
                        " unsupported by IntegerToBasicOutputTransfer");
        }
        Integer integerMsg = (Integer)msg;
        // The first matching type wins. Integer is tested first, so a target that accepts Integer
        // gets the message unchanged.
        if (VJClassUtil.isAssignable (transferTypes[0], type)) {
            return integerMsg;
        } else if (VJClassUtil.isAssignable (transferTypes[1], type)) {
            return integerMsg.toString();
        } else if (VJClassUtil.isAssignable (transferTypes[2], type)) {
            return new Long (integerMsg.longValue());
        } else if (VJClassUtil.isAssignable (transferTypes[3], type)) {
            return new Float (integerMsg.floatValue());
        } else if (VJClassUtil.isAssignable (transferTypes[4], type)) {
            return new Double (integerMsg.doubleValue());
        }
        // Boolean and any other type not in the list end here.
        throw new UnsupportedTypeException
                                 ("IntegerToBasicOutput:Unsupported output type");
    }
}
