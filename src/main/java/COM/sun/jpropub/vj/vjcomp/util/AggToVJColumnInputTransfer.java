package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpro.vj.util.VJClassUtil;
import com.sun.jpropub.vj.vjcomp.InputDataTransfer;
import com.sun.jpropub.vj.vjcomp.UnsupportedTypeException;
import com.sun.jpropub.vj.vjcomp.vjtypes.SimpleVJColumn;

import java.util.Collection;
import java.util.Map;

import javax.swing.ListModel;

import sunw.io.Serializable;

/** Transfers an Aggregate List to a VJColumn. This transfer class can offer 
 *  transfers from the following aggregate types:
 *  List, Set, SortedSet, Map, SortedMap, ListModel and ComboBoxModel.
 *  The values are presented to the target VJTable with an incrementing 
 *  index key value.  For Maps and SortedMaps the values of the Map are 
 *  are mapped to a sequential index key.  For a SortedMap the values returned
 *  will be from the underlying SortedSet returned by the method
 *  Collection.values().  A particular output implementation may list the 
 *  key arbitrarily.  For example, the Java2 tree implementation
 *  may list the Collection.values() returned SortedSet, based on the 
 *  implementation's orderings, not on the backing SortedMap's Comparator.
 *  Capacity variants may also define their own ordering for output:
 *  FixVector -- index ordering
 *  Stack -- pop order (LIFO),  Queue -- remove order (FIFO)
 *  Iterator/Enumeration is always first to last (forward only from current 
 *  position in aggregate list).
 *
 *  The column is named "Column 0" and typed as SimpleVJTable types an undeclared column (the first value's class if every value fits it, else java.lang.Object).
*/
public class AggToVJColumnInputTransfer implements Serializable, InputDataTransfer {

    private static final long serialVersionUID = -3311954927408021171L;

    Class[] transferTypes;
    Class   dataType;
    int numTypes;

    /** Constructs an AggToVJColumnInputTransfer.  The accepted types are,
     *  in this order: List, Set, SortedSet, Map, SortedMap, ListModel and
     *  ComboBoxModel; the offered data type is VJColumn.
     */
    public AggToVJColumnInputTransfer () {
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
            this.dataType = Class.forName("com.sun.jpropub.vj.vjcomp.vjtypes.VJColumn");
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
     *  @return Class the data type for this InputTransfer object, VJColumn.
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
    
    /** Converts an aggregate into a VJColumn holding its values in the
     *  aggregate's order (a Map's values() order).
     *
     *  @return Object a VJColumn.
     *  @exception UnsupportedTypeException if data is not one of the aggregates.
     */
    public Object getInputTransferData(Object data)
                  throws UnsupportedTypeException {
        Object[] values = aggregateValues(this, data);
        return new SimpleVJColumn("Column 0", columnType(values), values);
    }

    /** The values of a List, Set, SortedSet, Map, SortedMap, ListModel or
     *  ComboBoxModel, in its own order (a Map's values() order); the
     *  aggregate input transfers share it.
     *
     *  @exception UnsupportedTypeException if data is none of the aggregates.
     */
    static Object[] aggregateValues(InputDataTransfer transfer, Object data)
                  throws UnsupportedTypeException {
        // data must not be null, because getClass on null throws NullPointerException.
        if (!transfer.isInputTransferTypeSupported(data.getClass())) {
            throw new UnsupportedTypeException
                      (transfer.getClass().getName() + " does not support: " +
                       data.getClass().getName());
        }
        if (data instanceof Collection) {
            return ((Collection)data).toArray();
        }
        if (data instanceof Map) {
            // The keys are dropped.
            return ((Map)data).values().toArray();
        }
        ListModel model = (ListModel)data;
        Object[] values = new Object[model.getSize()];
        for (int i = 0; i < values.length; i++) {
            values[i] = model.getElementAt(i);
        }
        return values;
    }

    /** SimpleVJTable's rule for an undeclared column type: the class of the
     *  first value, widened to java.lang.Object when a value is not
     *  assignable to it.  A null value or no value at all gives Object.
     */
    private static Class columnType(Object[] values) {
        Class objType = null;
        try {
            objType = Class.forName("java.lang.Object");
        } catch (Exception e) {
            ConsoleWarning.print ("This must never happen, cannot find java.lang.Object!");
        }
        if (values.length == 0 || values[0] == null) return objType;
        Class type = values[0].getClass();
        for (int i = 1; i < values.length; i++) {
            if (values[i] == null ||
                !VJClassUtil.isAssignable(values[i].getClass(), type)) {
                return objType;
            }
        }
        return type;
    }
}
