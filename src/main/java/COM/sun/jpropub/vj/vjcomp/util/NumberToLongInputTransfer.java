package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpropub.vj.vjcomp.InputDataTransfer;

/** Transfers any Number input, as well as String, Integer, Long, Float, Double or Boolean input into
 *  a type of Long.
 *
 *  Input conformation is based on Class.forName(String) values.
*/
public class NumberToLongInputTransfer implements InputDataTransfer {
}
