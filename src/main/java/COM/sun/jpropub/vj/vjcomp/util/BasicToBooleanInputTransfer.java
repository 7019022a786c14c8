package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpropub.vj.vjcomp.InputDataTransfer;

/** Transfers String, Integer, Long, Float, Double or Boolean input into
 *  a type of Boolean.
 *
 *  Interprets a String "true" as value true, "false" as value false
 *  other Strings are converted as Java methods interpret primitive types.
*/
public class BasicToBooleanInputTransfer implements InputDataTransfer {
}
