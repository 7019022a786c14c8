package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpropub.vj.vjcomp.OutputDataTransfer;

/** Class BooleanToBasic will Transfer a boolean Output to a Basic
 *  type. This transfer class can output a Boolean type that has
 *  been converted to one of the above basic types:
 *  String, Integer, Long, Float or Double
*/
public class BooleanToBasicOutputTransfer implements OutputDataTransfer {
}
