package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpro.vj.util.ConsoleWarning;

/** Transfers any Number input, as well as String, Integer, Long, Float, Double's and Boolean input into
 *  a type of Integer.
 *
 *  Input conformation is based on Class.forName(String) values.
 *  Boolean true/false gives 1/0; text goes through new Integer(String), and text that is not an integer ("4.5") throws UnsupportedTypeException.
*/
public class NumberToIntegerInputTransfer extends BasicToIntegerInputTransfer {

    private static final long serialVersionUID = -8302193421795284035L;

    /** The basic types, then java.lang.Number, which converts as
     *  Number.intValue() does.
     */
    public NumberToIntegerInputTransfer () {
        try {
            Class[] types = new Class[numTypes + 1];
            System.arraycopy(transferTypes, 0, types, 0, numTypes);
            types[numTypes] = Class.forName("java.lang.Number");
            transferTypes = types;
            numTypes++;
        } catch (Exception e) {
            ConsoleWarning.print ("This must never happen, cannot find a basic class!");
        }
    }
}
