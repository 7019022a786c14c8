/*
 * Checked exception, with an optional message, for an invalid table index.
 */
package com.sun.jpropub.vj.vjcomp.vjtypes;

public class VJTableInvalidIndexException extends Exception {
    
    public VJTableInvalidIndexException(){}
    
    public VJTableInvalidIndexException(String s) {
        super(s) ;
    }
}
