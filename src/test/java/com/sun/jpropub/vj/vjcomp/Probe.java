/*
 * A small component for tests with two ports: an output at index 0 and an input at index 1. make()
 * initializes it, and send() pushes a message out through port 0. receiveMessage records each
 * arrival in order, unwrapping a VJDynamicObject to its data, and last() shows the newest.
 */
package com.sun.jpropub.vj.vjcomp;

import com.sun.jpropub.vj.vjcomp.util.VJDynamicInputTransfer;
import com.sun.jpropub.vj.vjcomp.util.VJDynamicOutputTransfer;

import java.util.Vector;

/**
 * A component for tests: port 0 sends what the test gives it, port 1 records
 * what arrives (unwrapped from a VJDynamicObject).
 */
public class Probe extends VJComponent {
    public final Vector received = new Vector();

    public static Probe make() {
        Probe p = new Probe();
        p.VJComponentInit("");
        return p;
    }

    public void VJComponentInit(String s) {
        try {
            super.VJComponentInit(null, new VJPort[] {
                new VJPort(this, new VJDynamicOutputTransfer()),
                new VJPort(this, new VJDynamicInputTransfer())});
        } catch (Exception e) {
            // Wraps the checked exception so that make() and its callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    public void receiveMessage(Object msg, int portIndex) {
        received.addElement(msg instanceof VJDynamicObject ? ((VJDynamicObject) msg).getData() : msg);
    }

    public void send(Object msg) throws Exception {
        getPortAt(0).sendMessage(msg);
    }

    public Object last() {
        // Returns null rather than throwing when nothing has arrived yet.
        return received.isEmpty() ? null : received.lastElement();
    }
}
