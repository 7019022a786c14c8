/*
 * Adds the column's Class to a named set of field values.
 */
package com.sun.jpropub.vj.vjcomp.vjtypes;

public interface VJColumn extends VJFieldValues {
    Class getType() ;
}
