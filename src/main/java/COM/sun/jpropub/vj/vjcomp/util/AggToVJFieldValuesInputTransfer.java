package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpropub.vj.vjcomp.InputDataTransfer;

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
*/
public class AggToVJFieldValuesInputTransfer implements InputDataTransfer {
}
