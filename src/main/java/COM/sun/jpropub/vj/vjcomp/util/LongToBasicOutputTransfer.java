package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpropub.vj.vjcomp.OutputDataTransfer;

/** Class LongToBasic will Transfer a long Output to a Basic
 *  type. This transfer class can output a Long type that has
 *  been converted to one of the above basic types:
 *  String, Integer, Long, Float or Double
*/
public class LongToBasicOutputTransfer implements OutputDataTransfer {
}
