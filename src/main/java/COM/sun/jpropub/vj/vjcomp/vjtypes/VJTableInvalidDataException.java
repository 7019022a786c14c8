/*
 * Checked exception, with an optional message, for invalid table data.
 */
package com.sun.jpropub.vj.vjcomp.vjtypes;

public class VJTableInvalidDataException extends Exception {
    
    public VJTableInvalidDataException(){}
    
    public VJTableInvalidDataException(String s) {
        super(s) ;
    }
}
