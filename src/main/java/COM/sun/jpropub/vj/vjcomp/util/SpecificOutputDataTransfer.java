package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpropub.vj.vjcomp.OutputDataTransfer;

/** Class SpecificOutputTransfer will accept only the class
 *  as specified in the constructor
*/

public class SpecificOutputDataTransfer implements OutputDataTransfer {
}
