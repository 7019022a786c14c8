package com.sun.jpropub.vj.vjcomp.vjtypes;

import sunw.io.Serializable;

/**
 VJFieldValues objects are a collection of values for a named field,
 like a column in a table.
 */
public interface VJFieldValues extends Serializable {
    /**
     * Named collection of values; the interface places no rule on null or on the array's length.
     */
    String getName() ;
    Object [] getValues() ;
}
