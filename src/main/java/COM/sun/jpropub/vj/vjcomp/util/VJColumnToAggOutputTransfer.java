package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpro.vj.util.VJClassUtil;
import com.sun.jpropub.vj.vjcomp.InvalidDataTypeException;
import com.sun.jpropub.vj.vjcomp.OutputDataTransfer;
import com.sun.jpropub.vj.vjcomp.UnsupportedTypeException;
import com.sun.jpropub.vj.vjcomp.vjtypes.VJColumn;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;

import sunw.io.Serializable;

/** Transfers a VJColumn. This transfer class can offer 
 *  transfers to the following aggregate types:
 *  List, Set, SortedSet, Map, SortedMap, ListModel and ComboBoxModel.
 *
 * What should the key values be?  What about multiple values for a 
 * given key.
 * 
 * Transfering from the following aggregate types:
 *  List, Set, SortedSet, Map, SortedMap, ListModel and ComboBoxModel.
 *  The values are presented to the source VJTableModel from / to the target 
 *  the following way:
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
 *  The column's values, in order, are the elements, with index i as the key of value i where a key is needed.
 */
public class VJColumnToAggOutputTransfer implements Serializable, OutputDataTransfer {

    private static final long serialVersionUID = -5208127334908861562L;

    Class[] transferTypes;
    Class   dataType;
    int numTypes;

    /** Constructs a VJColumnToAggOutputTransfer.  It accepts VJColumn messages and
     *  offers, in this order: List, Set, SortedSet, Map, SortedMap,
     *  ListModel and ComboBoxModel.
     */
    public VJColumnToAggOutputTransfer () {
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
            this.dataType = Class.forName("com.sun.jpropub.vj.vjcomp.vjtypes.VJColumn");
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
     *  object can accept for transfer, VJColumn.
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
    
    /** Converts a VJColumn message to the aggregate for the requested type.
     *  The first offered type assignable to type picks the aggregate:
     *  List gives an ArrayList, Set a LinkedHashSet and SortedSet a TreeSet
     *  of the values; Map gives a LinkedHashMap and SortedMap a TreeMap from
     *  the index (Integer 0, 1, 2, ...) to the value; ListModel gives a
     *  DefaultListModel and ComboBoxModel a DefaultComboBoxModel of the
     *  values.  The values are the column's values in order.
     *  A SortedSet of values that are not mutually Comparable throws
     *  ClassCastException, which is not caught here.
     *
     *  @return Object the aggregate.
     *  @exception InvalidDataTypeException if msg is not a VJColumn.
     *  @exception UnsupportedTypeException if no offered type is assignable to type.
     */
    public Object getOutputTransferData (Object msg, Class type)
              throws InvalidDataTypeException, UnsupportedTypeException {

        // msg must not be null, because getClass on null throws NullPointerException.
        Class msgClass = msg.getClass();
        if (!VJClassUtil.isAssignable (msgClass, dataType)) {
            throw new InvalidDataTypeException
                       (msgClass.getName() + 
                        " unsupported by VJColumnToAggOutputTransfer");
        }
        Object[] values = ((VJColumn)msg).getValues();
        if (values == null) values = new Object[0];
        return toAggregate(values, transferTypes, type);
    }

    /** Makes the aggregate of the first of types (List, Set, SortedSet,
     *  Map, SortedMap, ListModel, ComboBoxModel) that is assignable to type,
     *  holding values in order, with index i as the key of value i in a
     *  Map; the aggregate output transfers share it.
     *
     *  @exception UnsupportedTypeException if none is assignable to type.
     */
    static Object toAggregate(Object[] values, Class[] types, Class type)
              throws UnsupportedTypeException {
        int t = 0;
        while (t < types.length && !VJClassUtil.isAssignable (types[t], type)) {
            t++;
        }
        if (t == 0) {
            ArrayList list = new ArrayList(values.length);
            for (int i = 0; i < values.length; i++) list.add(values[i]);
            return list;
        } else if (t == 1) {
            // Insertion-ordered, so the values keep their order.
            LinkedHashSet set = new LinkedHashSet();
            for (int i = 0; i < values.length; i++) set.add(values[i]);
            return set;
        } else if (t == 2) {
            TreeSet set = new TreeSet();
            for (int i = 0; i < values.length; i++) set.add(values[i]);
            return set;
        } else if (t == 3) {
            LinkedHashMap map = new LinkedHashMap();
            for (int i = 0; i < values.length; i++) map.put(new Integer(i), values[i]);
            return map;
        } else if (t == 4) {
            TreeMap map = new TreeMap();
            for (int i = 0; i < values.length; i++) map.put(new Integer(i), values[i]);
            return map;
        } else if (t == 5) {
            DefaultListModel model = new DefaultListModel();
            for (int i = 0; i < values.length; i++) model.addElement(values[i]);
            return model;
        } else if (t == 6) {
            // The model copies the array and selects its first value, if any.
            return new DefaultComboBoxModel(values);
        }
        throw new UnsupportedTypeException
                                 ("Unsupported aggregate output type: " + type.getName());
    }
}
