package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpropub.vj.vjcomp.InputDataTransfer;

/** Class ObjectInputTransfer will accept any Java Object
 *  input, as well as String, Integer, Long, Float, Double or Boolean input
 *
 *  java.lang.Object stored internally as "ObjectVal" tags -- , as
 *  set in the constructor.  
*/

public class ObjectInputTransfer implements InputDataTransfer {
}
