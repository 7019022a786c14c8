package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpropub.vj.vjcomp.InputDataTransfer;

/** Transfers String, Integer, Long, Float, Double or Boolean input into
 *  a type of Float.
 *
 *  Input conformation is based on Class.forName(String) values.
*/
public class BasicToFloatInputTransfer implements InputDataTransfer {
}
