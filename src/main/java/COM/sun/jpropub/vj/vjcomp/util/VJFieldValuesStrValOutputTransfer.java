package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpropub.vj.vjcomp.OutputDataTransfer;

/** Class VJFieldValuesStrValOutputTransfer is a transfer class
 *  to convert a VJFieldValuesHash to a key-val String value array
 *  to some external output target.  This transfer is used when the
 *  external target is a String array.
*/

public class VJFieldValuesStrValOutputTransfer implements OutputDataTransfer {
}
