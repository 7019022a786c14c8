package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpropub.vj.vjcomp.InputDataTransfer;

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
*/
public class AggToVJColumnInputTransfer implements InputDataTransfer {
}
