package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpropub.vj.vjcomp.OutputDataTransfer;

/** Class FloatToBasic will Transfer a float Output to a Basic
 *  type. This transfer class can output a Float type that has
 *  been converted to one of the above basic types:
 *  String, Integer, Long, Float or Double
*/
public class FloatToBasicOutputTransfer implements OutputDataTransfer {
}
