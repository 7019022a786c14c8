package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpro.vj.util.VJClassUtil;
import com.sun.jpropub.vj.vjcomp.InputDataTransfer;
import com.sun.jpropub.vj.vjcomp.UnsupportedTypeException;
import com.sun.jpropub.vj.vjcomp.vjtypes.SimpleVJFieldValues;

import sunw.io.Serializable;

/** Transfers an Aggregate List of fields to a VJFieldValuesHash.  
 *  Each aggregate object
 *  is considered to be another VJFieldValhash view or a view of another
 *  VJFieldVal object.
 *  The VJFieldValuesHash created with the multiple VJFieldValHashes will be
 *  a MultiViewVJFieldValuesHash.
 *
 *  This transfer class can offer  transfers from 
 *  the following aggregate types:
 *  List, Set, SortedSet, Map, SortedMap, ListModel and ComboBoxModel.
 *
 *  The VJFieldHashes are input values.
 *
 *  Each aggregate element is one value of the resulting VJFieldValues, in the aggregate's order, and the field is named "Column 0".
*/
public class AggToVJFieldValuesInputTransfer implements Serializable, InputDataTransfer {

    private static final long serialVersionUID = 4402816356720913538L;

    Class[] transferTypes;
    Class   dataType;
    int numTypes;

    /** Constructs an AggToVJFieldValuesInputTransfer.  The accepted types are,
     *  in this order: List, Set, SortedSet, Map, SortedMap, ListModel and
     *  ComboBoxModel; the offered data type is VJFieldValues.
     */
    public AggToVJFieldValuesInputTransfer () {
        try {
            numTypes = 7;
            transferTypes = new Class[numTypes];
            transferTypes[0] = Class.forName("java.util.List");
            transferTypes[1] = Class.forName("java.util.Set");
            transferTypes[2] = Class.forName("java.util.SortedSet");
            transferTypes[3] = Class.forName("java.util.Map");
            transferTypes[4] = Class.forName("java.util.SortedMap");
            transferTypes[5] = Class.forName("javax.swing.ListModel");
            transferTypes[6] = Class.forName("javax.swing.ComboBoxModel");
            this.dataType = Class.forName("com.sun.jpropub.vj.vjcomp.vjtypes.VJFieldValues");
        } catch (Exception e) {
            ConsoleWarning.print ("This must never happen, cannot find an aggregate class!");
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
    
    /** Converts an aggregate into a VJFieldValues holding its elements as
     *  values in the aggregate's order (a Map's values() order).
     *
     *  @return Object a VJFieldValues.
     *  @exception UnsupportedTypeException if data is not one of the aggregates.
     */
    public Object getInputTransferData(Object data)
                  throws UnsupportedTypeException {
        Object[] values = AggToVJColumnInputTransfer.aggregateValues(this, data);
        return new SimpleVJFieldValues("Column 0", values);
    }
}
