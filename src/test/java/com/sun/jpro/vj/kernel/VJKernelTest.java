/*
 * Checks VJKernel's connection rules and its arc bookkeeping with three probes, whose port 0 sends
 * and port 1 receives. JUnit makes a new instance for each test, so a, b and c start unconnected
 * every time. The tests cover validation, net ports as parameters, and how disconnecting a
 * component, moving an arc end or deleting a component leaves the ports.
 */
package com.sun.jpro.vj.kernel;

import static org.junit.Assert.*;

import com.sun.jpro.vj.components.constant.VJConstant;
import com.sun.jpropub.vj.vjcomp.Probe;
import com.sun.jpropub.vj.vjcomp.VJArc;
import com.sun.jpropub.vj.vjcomp.VJComponent;
import com.sun.jpropub.vj.vjcomp.VJNetPortComponent;
import com.sun.jpropub.vj.vjcomp.VJPort;
import com.sun.jpropub.vj.vjcomp.util.BasicToBooleanInputTransfer;
import com.sun.jpropub.vj.vjcomp.util.VJTableToAggOutputTransfer;

import org.junit.Test;

public class VJKernelTest {

    private final Probe a = Probe.make(), b = Probe.make(), c = Probe.make();

    /**
     * Asserts that both checks agree: isValidConnection answers false and validateConnection
     * throws InvalidConnectionException.
     */
    private static void refused(VJComponent b1, VJPort p1, VJComponent b2, VJPort p2) {
        assertFalse(VJKernel.isValidConnection(b1, p1, b2, p2));
        try {
            VJKernel.validateConnection(b1, p1, b2, p2);
            fail("connection accepted");
        } catch (InvalidConnectionException expected) {
        }
    }

    @Test
    public void connectionRules() throws Exception {
        // Either order gives the sending port as the source
        VJConnectionInfo info = VJKernel.validateConnection(b, b.getPortAt(1), a, a.getPortAt(0));
        // The ports were passed receiver first, yet a's sending port 0 is reported as the source.
        assertSame(a.getPortAt(0), info.getSrcPort());
        assertFalse(info.isTwoWay());

        // Two sending ports are refused, and so are two receiving ports.
        refused(a, a.getPortAt(0), b, b.getPortAt(0));
        refused(a, a.getPortAt(1), b, b.getPortAt(1));

        VJKernel.connect(a, a.getPortAt(0), b, b.getPortAt(1));
        // b's port 1 already holds an arc made by connect, so a second one is refused, while a's
        // free port 1 still accepts c.
        refused(c, c.getPortAt(0), b, b.getPortAt(1));
        assertTrue(VJKernel.isValidConnection(c, c.getPortAt(0), a, a.getPortAt(1)));

        // Two added ports on c, a table output transfer and a boolean input transfer, are refused
        // as a pair.
        VJPort tables = new VJPort(c, new VJTableToAggOutputTransfer());
        VJPort flags = new VJPort(c, new BasicToBooleanInputTransfer());
        c.addDynamicPorts(new VJPort[] {tables, flags});
        refused(c, tables, c, flags);
    }

    @Test
    public void netPortIntoAPortTakingAnyObjectIsAParameter() throws Exception {
        VJNetPortComponent net = new VJNetPortComponent();
        net.VJComponentInit("");
        // Type 2 gives the net port an output-only port 0.
        net.setNetPort(2);
        VJConstant constant = new VJConstant();
        constant.VJComponentInit("");
        // The trigger port takes a VJTriggerObject or any Object
        VJKernel.connect(net, net.getPortAt(0), constant, constant.getPortAt(0));
        assertTrue(VJKernel.isNetPortAppletParameter(net));
        assertTrue(VJKernel.isNetPortApplicationParameter(net));
    }

    @Test
    public void disconnectComponentClearsBothEndsOfEveryArc() throws Exception {
        VJPort out = a.getPortAt(0);
        // Both receiving ends are probe port 1, so the type found for b's port is reused for c's.
        Class type = VJKernel.getTransferType(out, b.getPortAt(1));
        // connect(info) is how a generated program joins ports, and it lets one port
        // carry two arcs
        VJKernel.connect(new VJConnectionInfo(false, a, out, b, b.getPortAt(1), type, null));
        VJKernel.connect(new VJConnectionInfo(false, a, out, c, c.getPortAt(1), type, null));
        assertEquals(2, out.getArcList().size());

        // Disconnecting a clears its own port and the far ends of both arcs.
        VJKernel.disconnectComponent(a);
        assertFalse(out.isConnected());
        assertFalse(b.getPortAt(1).isConnected());
        assertFalse(c.getPortAt(1).isConnected());
        assertTrue(c.getPortAt(1).getArcList().isEmpty());
    }

    @Test
    public void resetArcEndPointMovesTheArcToTheNewPort() throws Exception {
        VJArc arc = VJKernel.connect(a, a.getPortAt(0), b, b.getPortAt(1));
        // Moves the arc's receiving end from b to c, so a's later message reaches only c.
        VJKernel.resetArcEndPoint(arc, b.getPortAt(1), c.getPortAt(1));

        assertFalse(b.getPortAt(1).isConnected());
        assertTrue(b.getPortAt(1).getArcList().isEmpty());
        assertTrue(c.getPortAt(1).isConnected());
        assertSame(c, arc.getDest());
        a.send("moved");
        assertEquals("moved", c.last());
        assertNull(b.last());
    }

    @Test
    public void deleteComponentLeavesItsPortsUnconnected() throws Exception {
        VJConstant constant = new VJConstant();
        constant.VJComponentInit("");
        constant.setSetValuePortPresent(true);
        VJKernel.connect(a, a.getPortAt(0), constant, constant.getPortAt(0));
        VJKernel.connect(constant, constant.getPortAt(1), b, b.getPortAt(1));
        VJKernel.connect(c, c.getPortAt(0), constant, constant.getPortAt(2));

        // The constant has an arc on each of its three ports; after deletion, its own ports and
        // the far ports are all left without arcs.
        VJKernel.deleteComponent(constant);
        for (int i = 0; i < constant.getNumberOfPorts(); i++) {
            assertFalse(constant.getPortAt(i).isConnected());
            assertTrue(constant.getPortAt(i).getArcList().isEmpty());
        }
        assertFalse(a.getPortAt(0).isConnected());
        assertFalse(b.getPortAt(1).isConnected());
        assertFalse(c.getPortAt(0).isConnected());
    }
}
