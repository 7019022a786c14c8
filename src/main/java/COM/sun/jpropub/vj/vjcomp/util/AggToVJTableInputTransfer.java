package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpro.vj.util.VJClassUtil;
import com.sun.jpropub.vj.vjcomp.InputDataTransfer;
import com.sun.jpropub.vj.vjcomp.UnsupportedTypeException;
import com.sun.jpropub.vj.vjcomp.vjtypes.SimpleVJTable;
import com.sun.jpropub.vj.vjcomp.vjtypes.VJTableInvalidDataException;

import sunw.io.Serializable;

/** Transfers an Aggregate List to a VJTable. This transfer class can offer 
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
 *  The input is the aggregate holding VJTables.
 *
 *  A table's element is a row -- element i is row i, an Object[] element giving the row's cells and any other element a one-cell row; columns are named and typed as SimpleVJTable does for undeclared ones ("Column i"; the first value's class if every value fits it, else java.lang.Object).
*/
public class AggToVJTableInputTransfer implements Serializable, InputDataTransfer {

    private static final long serialVersionUID = -7725166003813519250L;

    Class[] transferTypes;
    Class   dataType;
    int numTypes;

    /** Constructs an AggToVJTableInputTransfer.  The accepted types are,
     *  in this order: List, Set, SortedSet, Map, SortedMap, ListModel and
     *  ComboBoxModel; the offered data type is VJTable.
     */
    public AggToVJTableInputTransfer () {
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
            this.dataType = Class.forName("com.sun.jpropub.vj.vjcomp.vjtypes.VJTable");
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
     *  @return Class the data type for this InputTransfer object, VJTable.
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
    
    /** Converts an aggregate into a VJTable with one row per element, in
     *  the aggregate's order (a Map's values() order).  An Object[] element
     *  gives the cells of its row; any other element is a one-cell row.
     *  An empty aggregate gives an empty table.
     *
     *  @return Object a VJTable.
     *  @exception UnsupportedTypeException if data is not one of the aggregates,
     *             or its rows do not make a table (rows of different lengths,
     *             or an empty Object[] row).
     */
    public Object getInputTransferData(Object data)
                  throws UnsupportedTypeException {
        Object[] values = AggToVJColumnInputTransfer.aggregateValues(this, data);
        Object[][] rows = new Object[values.length][];
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof Object[]) {
                rows[i] = (Object[])values[i];
            } else {
                rows[i] = new Object[] { values[i] };
            }
        }
        try {
            // Null types and names let SimpleVJTable choose them, as for any undeclared column.
            return new SimpleVJTable(rows, null, null);
        } catch (VJTableInvalidDataException e) {
            throw new UnsupportedTypeException
                      ("AggToVJTableInputTransfer cannot make a table: " +
                       e.getMessage());
        }
    }
}
