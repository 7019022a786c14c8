package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpropub.vj.vjcomp.OutputDataTransfer;

/** Class IntegerToBasic will Transfer an integer Output to a Basic
 *  type. This transfer class can output a Integer type that has
 *  been converted to one of the above basic types:
 *  String, Integer, Long, Float or Double
*/
public class IntegerToBasicOutputTransfer implements OutputDataTransfer {
}
