package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpropub.vj.vjcomp.OutputDataTransfer;

/** Class ObjectOutputTransfer will accept the "ObjectVal"
 *  field value tag specified for the output key.  This
 *  tag is set to be an Object type.  The target output must
 *  be java.lang.Object.
*/

public class ObjectOutputTransfer implements OutputDataTransfer {
}
