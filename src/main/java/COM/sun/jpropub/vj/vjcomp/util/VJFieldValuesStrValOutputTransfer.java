package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpro.vj.util.VJClassUtil;
import com.sun.jpropub.vj.vjcomp.InvalidDataTypeException;
import com.sun.jpropub.vj.vjcomp.OutputDataTransfer;
import com.sun.jpropub.vj.vjcomp.UnsupportedTypeException;
import com.sun.jpropub.vj.vjcomp.vjtypes.VJFieldValues;

import sunw.io.Serializable;

/** Class VJFieldValuesStrValOutputTransfer is a transfer class
 *  to convert a VJFieldValuesHash to a key-val String value array
 *  to some external output target.  This transfer is used when the
 *  external target is a String array.
 *
 *  The array is the field name followed by the values' toString() (null stays null): { name, value0, value1, ... }.
*/

public class VJFieldValuesStrValOutputTransfer implements Serializable, OutputDataTransfer {

    private static final long serialVersionUID = -2395781123580436947L;

    Class[] transferTypes;
    Class   dataType;
    int numTypes;

    /** Constructs a VJFieldValuesStrValOutputTransfer.  It accepts
     *  VJFieldValues messages and offers String[].
     */
    public VJFieldValuesStrValOutputTransfer () {
        try {
            transferTypes = new Class[1];
            transferTypes[0] = Class.forName("[Ljava.lang.String;");
            numTypes = 1;
            this.dataType = Class.forName("com.sun.jpropub.vj.vjcomp.vjtypes.VJFieldValues");
        } catch (Exception e) {
            ConsoleWarning.print 
                       ("This must never happen, cannot find a basic class!");
        }
    }

    /** Returns the possible output transfer types this OutputDataTransfer 
     *  object can offer, String[] only.
     *
     *  @return Class [] containing possible transferTypes.
     */
    public Class[] getOutputTransferTypes() {
        return transferTypes;
    }
    
    /** Returns the actual data type of the data that this OutputDataTransfer
     *  object can accept for transfer, VJFieldValues.
     *
     *  @return Class the data type for this OutputTransfer object.
     */
    public Class getDataType() {
        return dataType;
    }
    
    /** Determines if this OutputTransfer object can offer any of it's transfer
     *  types to the specified class f.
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
    
    /** Converts a VJFieldValues message to a String array holding the field
     *  name followed by each value's toString() (a null value stays null).
     *  For example, field "size" with values 1 and 2 gives
     *  { "size", "1", "2" }.
     *
     *  @return Object the String array.
     *  @exception InvalidDataTypeException if msg is not a VJFieldValues.
     *  @exception UnsupportedTypeException if String[] is not assignable to type.
     */
    public Object getOutputTransferData (Object msg, Class type)
              throws InvalidDataTypeException, UnsupportedTypeException {

        // msg must not be null, because getClass on null throws NullPointerException.
        Class msgClass = msg.getClass();
        if (!VJClassUtil.isAssignable (msgClass, dataType)) {
            throw new InvalidDataTypeException
                       (msgClass.getName() + 
                        " unsupported by VJFieldValuesStrValOutputTransfer");
        }
        if (!VJClassUtil.isAssignable (transferTypes[0], type)) {
            throw new UnsupportedTypeException
                                 ("VJFieldValuesStrValOutput:Unsupported output type");
        }
        VJFieldValues fields = (VJFieldValues)msg;
        Object[] values = fields.getValues();
        if (values == null) values = new Object[0];
        String[] strVal = new String[values.length + 1];
        strVal[0] = fields.getName();
        for (int i = 0; i < values.length; i++) {
            strVal[i + 1] = (values[i] == null) ? null : values[i].toString();
        }
        return strVal;
    }
}
