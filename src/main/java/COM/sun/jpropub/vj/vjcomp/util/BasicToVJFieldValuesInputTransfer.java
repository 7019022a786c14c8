package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpropub.vj.vjcomp.InputDataTransfer;

/** Transfers String, Integer, Long, Float, Double or Boolean input into
 *  the field value of the FieldValuesHash.
 *
 *  Input conformation is based on Class.forName(String) values.
 *
 *  The output of this InputTransfer should be target's output,
 *  and the input of this transfer should be input to the target.
 *
 *  The field name would be specified by:
 *      the output name of the source component -- the name given
 *          the field is the output name of the source component
 *      the FieldValHash input DataTransfer -- the name given
 *          is defined by DataTransfer class 
 *          (for example, the default field name
 *          of the FieldVal resulting from a conversion of a "keyVal"
 *          of a KeyValLink object is "key")
*/

public class BasicToVJFieldValuesInputTransfer implements InputDataTransfer {
}
