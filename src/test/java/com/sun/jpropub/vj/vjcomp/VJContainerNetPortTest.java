/*
 * Checks how a VJContainer exposes a VJNetPortComponent as one of its own ports and relays
 * messages through it. build adds the net port to the container before setting its direction.
 * Direction 2 makes the container port in-only and direction 1 makes it out-only, as the
 * assertions show. The tests wire inner and outer components with VJKernel.connect. They trigger a
 * VJConstant by sending to its port 0, after which it emits its constant from port 1. Each test
 * gets a fresh container and net port.
 */
package com.sun.jpropub.vj.vjcomp;

import static org.junit.Assert.*;

import com.sun.jpro.vj.components.constant.VJConstant;
import com.sun.jpro.vj.kernel.VJKernel;
import com.sun.jpropub.vj.vjcomp.util.BasicToStringInputTransfer;
import com.sun.jpropub.vj.vjcomp.util.StringToBasicOutputTransfer;
import com.sun.jpropub.vj.vjcomp.util.VJDynamicInputTransfer;

import java.util.Vector;

import org.junit.Test;

public class VJContainerNetPortTest {

    private VJContainer container = new VJContainer();
    private VJNetPortComponent net = new VJNetPortComponent();

    // A container holding one net port of the given direction, made as the
    // applet makes its net ports: added first, given its port afterwards
    private void build(int direction) {
        container.VJComponentInit("");
        net.VJComponentInit("");
        container.addComponent(net);
        net.setNetPort(direction);
    }

    private VJConstant constant(String value) {
        VJConstant c = new VJConstant();
        c.VJComponentInit("");
        c.setConstant(value);
        return c;
    }

    @Test
    public void messageIntoContainerPortComesOutOfNetPort() throws Exception {
        build(2);
        assertEquals(1, container.getNumberOfPorts());
        assertTrue(container.getPortAt(0).isInOnlyPort());
        // The container maps its port 0 back to the net port that created it.
        assertSame(net, container.getAssociatedVJNetPort(container.getPortAt(0)));

        Probe inner = Probe.make();
        container.addComponent(inner);
        // Inside the container, the message leaves through the net port's port 0 and reaches the
        // inner Probe's input port 1.
        VJKernel.connect(net, net.getPortAt(0), inner, inner.getPortAt(1));
        VJConstant outer = constant("hello");
        VJKernel.connect(outer, outer.getPortAt(1), container, container.getPortAt(0));

        // The net port sends what the far port sends
        assertTrue(net.getPortAt(0).getOutputTransferObject() instanceof StringToBasicOutputTransfer);

        // The path is outer constant, then the container's port 0, then the net port, then the
        // inner Probe, so "hello" must arrive unchanged.
        outer.receiveMessage("go", 0);
        assertEquals("hello", inner.last());
    }

    @Test
    public void messageIntoInNetPortLeavesContainerAndIsMonitored() throws Exception {
        build(1);
        assertTrue(container.getPortAt(0).isOutOnlyPort());
        final Vector seen = new Vector();
        // The monitor listener on the container sees traffic on the container's own ports.
        container.addVJPortMonitorListener(new VJPortMonitorListener() {
            public void messageSent(VJPortMonitorEvent evt) {
                seen.addElement(evt);
            }
            public void messageReceived(VJPortMonitorEvent evt) {
            }
        });

        VJConstant inner = constant("out");
        container.addComponent(inner);
        VJKernel.connect(inner, inner.getPortAt(1), net, net.getPortAt(0));
        Probe outer = Probe.make();
        VJKernel.connect(container, container.getPortAt(0), outer, outer.getPortAt(1));

        inner.receiveMessage("go", 0);
        assertEquals("out", outer.last());
        // The one outgoing message through container port 0 is reported as a single messageSent
        // event with index 0.
        assertEquals(1, seen.size());
        VJPortMonitorEvent evt = (VJPortMonitorEvent) seen.elementAt(0);
        assertTrue(evt.isMessageSentEvent());
        assertEquals(0, evt.getChangedPortIndex());
    }

    @Test
    public void containerConnectionSetsThenClearsNetPortTransfers() throws Exception {
        build(1);
        VJPort netPort = net.getPortAt(0);
        // Before the container port is connected, the net port accepts dynamic input.
        assertTrue(netPort.getInputTransferObject() instanceof VJDynamicInputTransfer);

        VJConstant outer = constant("x");
        // Enabling the set-value port gives the constant the port 2 used below.
        outer.setSetValuePortPresent(true);
        VJArc arc = VJKernel.connect(container, container.getPortAt(0), outer, outer.getPortAt(2));
        // While the container port is connected, the net port takes an input transfer matching the
        // far port. Disconnecting the arc restores the dynamic one.
        assertTrue(netPort.getInputTransferObject() instanceof BasicToStringInputTransfer);

        arc.disconnect();
        assertTrue(netPort.getInputTransferObject() instanceof VJDynamicInputTransfer);
    }
}
