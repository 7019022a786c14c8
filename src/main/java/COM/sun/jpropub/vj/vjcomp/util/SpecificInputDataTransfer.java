package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpropub.vj.vjcomp.InputDataTransfer;

/** Class SpecificInputTransfer will accept any class
 *  as specified in the constructor
*/

public class SpecificInputDataTransfer implements InputDataTransfer {
}
