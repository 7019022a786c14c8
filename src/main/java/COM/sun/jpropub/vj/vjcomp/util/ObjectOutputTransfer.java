package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpro.vj.util.VJClassUtil;
import com.sun.jpropub.vj.vjcomp.InvalidDataTypeException;
import com.sun.jpropub.vj.vjcomp.OutputDataTransfer;
import com.sun.jpropub.vj.vjcomp.UnsupportedTypeException;

import sunw.io.Serializable;

/** Class ObjectOutputTransfer will accept the "ObjectVal"
 *  field value tag specified for the output key.  This
 *  tag is set to be an Object type.  The target output must
 *  be java.lang.Object.
*/

public class ObjectOutputTransfer implements Serializable, OutputDataTransfer {

    private static final long serialVersionUID = 631200871636111610L;

    Class[] transferTypes;
    Class   dataType;
    int numTypes;

    /** Constructs an ObjectOutputTransfer class.
     *  Target's may query only for java.lang.Object.
    */
    public ObjectOutputTransfer () {
        try {
            transferTypes = new Class[1];
            transferTypes[0] = Class.forName("java.lang.Object");
            numTypes = 1;
            // Any message is accepted and it is offered only as java.lang.Object.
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
        // Only a java.lang.Object target passes, since Object is assignable to nothing else.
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
        if (!VJClassUtil.isAssignable (msgClass, dataType)) {
            throw new InvalidDataTypeException
                       (msgClass.getName() + 
                        " unsupported by ObjectOutputTransfer");
        }
        // The message is handed on unchanged to a java.lang.Object target.
        if (VJClassUtil.isAssignable (transferTypes[0], type)) {
            return msg;
        }
        throw new UnsupportedTypeException
                                 ("ObjectOutput:Unsupported output type");
    }
}
