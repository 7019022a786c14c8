package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpro.vj.util.VJClassUtil;
import com.sun.jpropub.vj.vjcomp.InvalidDataTypeException;
import com.sun.jpropub.vj.vjcomp.OutputDataTransfer;
import com.sun.jpropub.vj.vjcomp.UnsupportedTypeException;

import sunw.io.Serializable;

/** Class FloatToBasic will Transfer a float Output to a Basic
 *  type. This transfer class can output a Float type that has
 *  been converted to one of the above basic types:
 *  String, Integer, Long, Float or Double
 *  Float is offered first, so a target taking Float, Number or Object gets the message unchanged; narrowing is as intValue() etc.
*/
public class FloatToBasicOutputTransfer 
                            implements Serializable, OutputDataTransfer {

    private static final long serialVersionUID = -1566622676683807415L;

    Class[] transferTypes;
    Class   dataType;
    int numTypes;

    /** Constructs a FloatToBasicOutputTransfer class.
     *  Target's may query for Floats, Strings, Integers, Longs
     *  or Doubles.
    */
    public FloatToBasicOutputTransfer () {
        try {
            transferTypes = new Class[5];
            transferTypes[0] = Class.forName("java.lang.Float");
            transferTypes[1] = Class.forName("java.lang.String");
            transferTypes[2] = Class.forName("java.lang.Integer");
            transferTypes[3] = Class.forName("java.lang.Long");
            transferTypes[4] = Class.forName("java.lang.Double");
            // numTypes is set only after every lookup succeeds. If one lookup throws, numTypes
            // stays 0 and isOutputTransferTypeSupported returns false for every class.
            numTypes = 5;
            // The accepted data type is Float, which is also the first offered type.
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
        // msg must be assignable to Float before the cast below. Any other class raises
        // InvalidDataTypeException.
        if (!VJClassUtil.isAssignable (msgClass, dataType)) {
            throw new InvalidDataTypeException
                       (msgClass.getName() + 
                        " unsupported by FloatToBasicOutputTransfer");
        }
        Float floatMsg = (Float)msg;
        // The first matching type wins. Float is tested first, so a target that accepts Float
        // gets the message unchanged.
        if (VJClassUtil.isAssignable (transferTypes[0], type)) {
            return floatMsg;
        } else if (VJClassUtil.isAssignable (transferTypes[1], type)) {
            return floatMsg.toString();
        } else if (VJClassUtil.isAssignable (transferTypes[2], type)) {
            return new Integer (floatMsg.intValue());
        } else if (VJClassUtil.isAssignable (transferTypes[3], type)) {
            return new Long (floatMsg.longValue());
        } else if (VJClassUtil.isAssignable (transferTypes[4], type)) {
            return new Double (floatMsg.doubleValue());
        }
        // Boolean and any other type not in the list end here.
        throw new UnsupportedTypeException
                                 ("FloatToBasicOutput:Unsupported output type");
    }
}
