package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpropub.vj.vjcomp.OutputDataTransfer;

/** Class DoubleToBasic will Transfer a double Output to a Basic
 *  type. This transfer class can output a Double type that has
 *  been converted to one of the above basic types:
 *  String, Integer, Long, Float or Double
*/
public class DoubleToBasicOutputTransfer implements OutputDataTransfer {
}
