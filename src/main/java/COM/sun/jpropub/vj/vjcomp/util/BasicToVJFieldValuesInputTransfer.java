package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpro.vj.util.VJClassUtil;
import com.sun.jpropub.vj.vjcomp.InputDataTransfer;
import com.sun.jpropub.vj.vjcomp.UnsupportedTypeException;
import com.sun.jpropub.vj.vjcomp.vjtypes.SimpleVJFieldValues;

import sunw.io.Serializable;

/** Transfers String, Integer, Long, Float, Double or Boolean input into
 *  the field value of the FieldValuesHash.
 *
 *  Input conformation is based on Class.forName(String) values.
 *
 *  The output of this InputTransfer should be target's output,
 *  and the input of this transfer should be input to the target.
 *
 *  The field name would be specified by:
 *      the output name of the source component -- the name given
 *          the field is the output name of the source component
 *      the FieldValHash input DataTransfer -- the name given
 *          is defined by DataTransfer class 
 *          (for example, the default field name
 *          of the FieldVal resulting from a conversion of a "keyVal"
 *          of a KeyValLink object is "key")
 *
 *  The result is a VJFieldValues named "Column 0" holding the input object as its single value.
*/

public class BasicToVJFieldValuesInputTransfer implements Serializable, InputDataTransfer {

    private static final long serialVersionUID = 2947530018823640907L;

    Class[] transferTypes;
    Class   dataType;
    int numTypes;

    /** Constructs a BasicToVJFieldValuesInputTransfer.  The accepted types
     *  are String, Integer, Long, Float, Double and Boolean; the offered
     *  data type is VJFieldValues.
     */
    public BasicToVJFieldValuesInputTransfer () {
        try {
            numTypes = 6;
            transferTypes = new Class[numTypes];
            transferTypes[0] = Class.forName("java.lang.String");
            transferTypes[1] = Class.forName("java.lang.Integer");
            transferTypes[2] = Class.forName("java.lang.Long");
            transferTypes[3] = Class.forName("java.lang.Float");
            transferTypes[4] = Class.forName("java.lang.Double");
            transferTypes[5] = Class.forName("java.lang.Boolean");
            this.dataType = Class.forName("com.sun.jpropub.vj.vjcomp.vjtypes.VJFieldValues");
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
     *  @return Class the data type for this InputTransfer object, VJFieldValues.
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
    
    /** Puts a String, Integer, Long, Float, Double or Boolean into a new
     *  VJFieldValues as its single value; the value object itself is kept,
     *  not converted.
     *
     *  @return Object a VJFieldValues.
     *  @exception UnsupportedTypeException for any other class of data.
     */
    public Object getInputTransferData(Object data)
                  throws UnsupportedTypeException {
        // data must not be null, because getClass on null throws NullPointerException.
        Class dataClass = data.getClass();
        if (isInputTransferTypeSupported (dataClass)) {
            return new SimpleVJFieldValues("Column 0", new Object[] { data });
        }
        throw new UnsupportedTypeException
                      ("BasicToVJFieldValuesInputTransfer does not support: " +
                       dataClass.getName());
    }
}
