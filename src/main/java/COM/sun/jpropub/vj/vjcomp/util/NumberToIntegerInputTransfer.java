package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpropub.vj.vjcomp.InputDataTransfer;

/** Transfers any Number input, as well as String, Integer, Long, Float, Double's and Boolean input into
 *  a type of Integer.
 *
 *  Input conformation is based on Class.forName(String) values.
*/
public class NumberToIntegerInputTransfer implements InputDataTransfer {
}
