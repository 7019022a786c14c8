package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpro.vj.util.VJClassUtil;
import com.sun.jpropub.vj.vjcomp.InvalidDataTypeException;
import com.sun.jpropub.vj.vjcomp.OutputDataTransfer;
import com.sun.jpropub.vj.vjcomp.UnsupportedTypeException;
import com.sun.jpropub.vj.vjcomp.vjtypes.VJFieldValues;

import sunw.io.Serializable;

/** Transfers a VJFieldValuesHash. This transfer class can offer 
 *  transfers to the following aggregate types:
 *  List, Set, SortedSet, Map, SortedMap, ListModel and ComboBoxModel.
 *
 *  The field's values, in order, are the elements, with index i as the key of value i where a key is needed.
 */
public class VJFieldValuesToAggOutputTransfer implements Serializable, OutputDataTransfer {

    private static final long serialVersionUID = 1873350946602712845L;

    Class[] transferTypes;
    Class   dataType;
    int numTypes;

    /** Constructs a VJFieldValuesToAggOutputTransfer.  It accepts VJFieldValues messages and
     *  offers, in this order: List, Set, SortedSet, Map, SortedMap,
     *  ListModel and ComboBoxModel.
     */
    public VJFieldValuesToAggOutputTransfer () {
        try {
            transferTypes = new Class[7];
            transferTypes[0] = Class.forName("java.util.List");
            transferTypes[1] = Class.forName("java.util.Set");
            transferTypes[2] = Class.forName("java.util.SortedSet");
            transferTypes[3] = Class.forName("java.util.Map");
            transferTypes[4] = Class.forName("java.util.SortedMap");
            transferTypes[5] = Class.forName("javax.swing.ListModel");
            transferTypes[6] = Class.forName("javax.swing.ComboBoxModel");
            numTypes = 7;
            this.dataType = Class.forName("com.sun.jpropub.vj.vjcomp.vjtypes.VJFieldValues");
        } catch (Exception e) {
            ConsoleWarning.print 
                       ("This must never happen, cannot find an aggregate class!");
        }
    }

    /** Returns the possible output transfer types this OutputDataTransfer 
     *  object can offer.  Output transfer data type will be one of the
     *  types defined by this method.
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
        // This is true if any offered type can be assigned to the target class f.
        for (int i = 0; i < numTypes; i++) {
            if (VJClassUtil.isAssignable(transferTypes[i], f)) return true;
        }
        return false;
    }
    
    /** Converts a VJFieldValues message to the aggregate for the requested type.
     *  The first offered type assignable to type picks the aggregate:
     *  List gives an ArrayList, Set a LinkedHashSet and SortedSet a TreeSet
     *  of the values; Map gives a LinkedHashMap and SortedMap a TreeMap from
     *  the index (Integer 0, 1, 2, ...) to the value; ListModel gives a
     *  DefaultListModel and ComboBoxModel a DefaultComboBoxModel of the
     *  values.  The values are the field's values in order.
     *  A SortedSet of values that are not mutually Comparable throws
     *  ClassCastException, which is not caught here.
     *
     *  @return Object the aggregate.
     *  @exception InvalidDataTypeException if msg is not a VJFieldValues.
     *  @exception UnsupportedTypeException if no offered type is assignable to type.
     */
    public Object getOutputTransferData (Object msg, Class type)
              throws InvalidDataTypeException, UnsupportedTypeException {

        // msg must not be null, because getClass on null throws NullPointerException.
        Class msgClass = msg.getClass();
        if (!VJClassUtil.isAssignable (msgClass, dataType)) {
            throw new InvalidDataTypeException
                       (msgClass.getName() + 
                        " unsupported by VJFieldValuesToAggOutputTransfer");
        }
        Object[] values = ((VJFieldValues)msg).getValues();
        if (values == null) values = new Object[0];
        return VJColumnToAggOutputTransfer.toAggregate(values, transferTypes, type);
    }
}
