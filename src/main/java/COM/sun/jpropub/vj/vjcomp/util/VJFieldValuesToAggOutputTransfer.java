package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpropub.vj.vjcomp.OutputDataTransfer;

/** Transfers a VJFieldValuesHash. This transfer class can offer 
 *  transfers to the following aggregate types:
 *  List, Set, SortedSet, Map, SortedMap, ListModel and ComboBoxModel.
*/
public class VJFieldValuesToAggOutputTransfer implements OutputDataTransfer {
}
