package com.sun.jpropub.vj.vjcomp.util;

import com.sun.jpro.vj.util.ConsoleWarning;

/** Transfers any Number input, as well as String, Integer, Long, Float, Double or Boolean input into
 *  a type of Double.
 *
 *  Input conformation is based on Class.forName(String) values.
 *  Boolean true/false gives 1.0/0.0; text goes through new Double(String), and text that is not a number throws UnsupportedTypeException.
*/
public class NumberToDoubleInputTransfer extends BasicToDoubleInputTransfer {

    private static final long serialVersionUID = -6921692654056874783L;

    /** The basic types, then java.lang.Number, which converts as
     *  Number.doubleValue() does.
     */
    public NumberToDoubleInputTransfer () {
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
