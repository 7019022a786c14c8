package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpro.vj.util.VJClassUtil;
import com.sun.jpropub.vj.vjcomp.InvalidDataTypeException;
import com.sun.jpropub.vj.vjcomp.OutputDataTransfer;
import com.sun.jpropub.vj.vjcomp.UnsupportedTypeException;

import java.io.IOException;
import java.io.ObjectInputStream;

import sunw.io.Serializable;

/** Class StringToBasicOutputTransfer will accept a String type field
 *  and convert it to one of the target basic type's (below).  This
 *  transfer object can output a String type or a String that
 *  has been converted to one of the following types:
 *  String, Integer, Long, Float or Double
 *
*/
public class StringToBasicOutputTransfer 
                            implements Serializable, OutputDataTransfer {

    private static final long serialVersionUID = 6236629368294414784L;

    /**
     * Counts live instances. The constructor and readObject increment it, finalize decrements it,
     * and setRefCount overwrites it.
     */
    static int refCount = 0;

    Class[] transferTypes;
    Class   dataType;
    int numTypes;

    /** Constructs a StringToBasicOutputTransfer class.
     *  Target's may query for Strings, Integers, Longs, Floats
     *  or Doubles.
    */
    public StringToBasicOutputTransfer () {
        try {
            transferTypes = new Class[5];
            transferTypes[0] = Class.forName("java.lang.String");
            transferTypes[1] = Class.forName("java.lang.Integer");
            transferTypes[2] = Class.forName("java.lang.Long");
            transferTypes[3] = Class.forName("java.lang.Float");
            transferTypes[4] = Class.forName("java.lang.Double");
            // numTypes is set only after every lookup succeeds. If one lookup throws, numTypes
            // stays 0 and isOutputTransferTypeSupported returns false for every class.
            numTypes = 5;
            // The accepted data type is String. Only String messages pass the check in
            // getOutputTransferData.
            this.dataType = transferTypes[0];
        } catch (Exception e) {
            ConsoleWarning.print 
                       ("This must never happen, cannot find a basic class!");
        }
        synchronized (StringToBasicOutputTransfer.class) {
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
        // This is true if any offered type can be assigned to the target class f.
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

        Class msgClass = msg.getClass();
        // msg must be non-null and assignable to String before the cast below. Any other class
        // raises InvalidDataTypeException.
        if (!VJClassUtil.isAssignable (msgClass, dataType)) {
            throw new InvalidDataTypeException
                       (msgClass.getName() + 
                        " unsupported by StringToBasicOutputTransfer");
        }
        String stringMsg = (String)msg;
        // The first matching type wins. String is tested first, so a target that accepts String
        // gets the unconverted text.
        if (VJClassUtil.isAssignable (transferTypes[0], type)) {
            return stringMsg;
        } else if (VJClassUtil.isAssignable (transferTypes[1], type)) {
            // The wrapper constructors parse the text. For example, "42" gives Integer 42. Text
            // such as "4.2" or "" makes new Integer throw NumberFormatException, which is
            // unchecked and not caught here.
            return new Integer (stringMsg);
        } else if (VJClassUtil.isAssignable (transferTypes[2], type)) {
            return new Long (stringMsg);
        } else if (VJClassUtil.isAssignable (transferTypes[3], type)) {
            return new Float (stringMsg);
        } else if (VJClassUtil.isAssignable (transferTypes[4], type)) {
            return new Double (stringMsg);
        }
        // Boolean and any other type not in the list end here.
        throw new UnsupportedTypeException
                                 ("StringToBasicOutput:Unsupported output type");
    }
    
    protected void finalize() throws Throwable {
	synchronized (StringToBasicOutputTransfer.class) {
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
        s.defaultReadObject();
        synchronized (StringToBasicOutputTransfer.class) {
            refCount++;
        }
    }
}
