/*
 * Exercises core component behaviour with two fresh Probes: whether an arc's direction is valid,
 * adding dynamic ports and the status event that follows, the toString of message objects, and
 * Java serialization of components and ports. write and read round-trip an object through an
 * in-memory object stream. The serialization test uses them both to copy a component and to alter
 * the bytes before reading them back.
 */
package com.sun.jpropub.vj.vjcomp;

import static org.junit.Assert.*;

import com.sun.jpropub.vj.vjcomp.util.VJDynamicInputTransfer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import org.junit.Test;

/**
 * Arcs, dynamic ports, message objects and the serialized form of ports
 * and components.
 */
public class VJComponentCoreTest {

    /**
     * JUnit makes a new test object for each test method, so a listener or port added in one test
     * never reaches another.
     */
    private final Probe a = Probe.make(), b = Probe.make();

    private static byte[] write(Object o) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(o);
        return bytes.toByteArray();
    }

    private static Object read(byte[] bytes) throws Exception {
        return new ObjectInputStream(new ByteArrayInputStream(bytes)).readObject();
    }

    @Test
    public void oneWayArcMustLeaveAnOutPort() throws Exception {
        try {
            // Port 1 of a Probe is its input port, so using it as the source end of a one-way arc
            // must raise InvalidArcException.
            new VJArc(a, a.getPortAt(1), b, b.getPortAt(1), VJDynamicObject.class);
            fail("arc from an in port accepted");
        } catch (InvalidArcException expected) {
        }
    }

    @Test
    public void invalidDynamicPortIsSkippedAndTheRestAnnounced() throws Exception {
        final Vector events = new Vector();
        a.addVJStatusChangeListener(new VJStatusChangeListener() {
            public void addedPorts(VJStatusChangeEvent evt) {
                events.addElement(evt);
            }
            public void addedPort(VJStatusChangeEvent evt) {
            }
            public void removedPort(VJStatusChangeEvent evt) {
            }
            public void removedPorts(VJStatusChangeEvent evt) {
            }
        });
        VJPort invalid = new VJPort(a, new VJDynamicInputTransfer()) {
            public boolean isValidPort(VJComponent c) {
                return false;
            }
        };
        // The Probe starts with two ports. The invalid port is dropped and the valid one lands at
        // index 2, giving three ports in all. A single addedPorts event reports -1 for the skipped
        // port and 2 for the added one.
        a.addDynamicPorts(new VJPort[] {invalid, new VJPort(a, new VJDynamicInputTransfer())});
        assertEquals(3, a.getNumberOfPorts());
        assertTrue(a.hasDynamicallyUpdatedPorts());
        assertEquals(1, events.size());
        assertArrayEquals(new int[] {-1, 2},
            ((VJStatusChangeEvent) events.elementAt(0)).getChangedPortIndices());
    }

    @Test
    public void messageObjectsDescribeMissingParts() {
        assertTrue(new VJDynamicObject("x").toString().endsWith("out trnsfr of type: null"));
        assertEquals("Trigger Object from: null", new VJTriggerObject(null).toString());
    }

    @Test
    public void serializedPortsAndComponents() throws Exception {
        a.addDynamicPort(new VJPort(a, new VJDynamicInputTransfer()));
        // The copy read back keeps the dynamic port added before writing, at index 2, with
        // VJDynamicObject still as its input target type.
        Probe copy = (Probe) read(write(a));
        copy.clearInfoUptoDate();
        assertFalse(copy.isInfoUptoDate());
        assertEquals(VJDynamicObject.class, copy.getPortAt(2).inputTargetType);

        // A stream whose port names an input type this program lacks
        String stream = new String(write(a.getPortAt(1)), "ISO-8859-1");
        try {
            read(stream.replace("VJDynamicObject", "VJDynamicObjecX").getBytes("ISO-8859-1"));
            fail("port read without its input type");
        } catch (ClassNotFoundException expected) {
        }

        // After this listener is added, the test expects writing the port to fail with
        // NotSerializableException.
        a.getPortAt(0).addVJConnectionChangeListener(new VJConnectionChangeListener() {
            public void connectionChange(VJConnectionChangeEvent evt) {
            }
        });
        try {
            write(a.getPortAt(0));
            fail("port with a listener that cannot be written was written");
        } catch (NotSerializableException expected) {
        }
    }
}
