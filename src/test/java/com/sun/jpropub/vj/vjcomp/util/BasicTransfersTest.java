/*
 * Tests the transfers between basic Java values. Numeric and boolean inputs parse or convert what
 * arrives. Outputs turn an Integer, Long, Float, Double or Boolean into the target type asked for.
 * Object and specific-class transfers pass values through. The nested Probe wraps one transfer of
 * either direction in a one-port component so that messagesCrossRealArcs can join real arcs. The
 * other tests call the transfers directly through in and out. NUMERIC_INPUTS lists four Basic
 * transfers followed by four Number transfers, with targets in the same order both times, and the
 * tests index it by that layout.
 */
package com.sun.jpropub.vj.vjcomp.util;

import static org.junit.Assert.*;

import com.sun.jpro.vj.components.constant.VJConstant;
import com.sun.jpro.vj.kernel.VJKernel;
import com.sun.jpropub.vj.vjcomp.*;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class BasicTransfersTest {

    /**
     * Chooses the port direction from the transfer's interface, so one class serves as either
     * sender or receiver. Arriving messages are appended to got in order.
     */
    static class Probe extends VJComponent {
        final Object transfer;
        final List<Object> got = new ArrayList<Object>();
        VJPort port;
        Probe(Object transfer) { this.transfer = transfer; VJComponentInit(""); }
        public void VJComponentInit(String s) {
            try {
                port = transfer instanceof InputDataTransfer
                        ? new VJPort(this, (InputDataTransfer) transfer)
                        : new VJPort(this, (OutputDataTransfer) transfer);
                super.VJComponentInit(null, new VJPort[] {port});
            } catch (Exception e) { throw new RuntimeException(e); }
        }
        public void receiveMessage(Object msg, int i) { got.add(msg); }
    }

    static Object in(InputDataTransfer t, Object v) throws Exception {
        return t.getInputTransferData(v);
    }
    static Object out(OutputDataTransfer t, Object v, Class c) throws Exception {
        return t.getOutputTransferData(v, c);
    }

    /**
     * Index i and index i + 4 share a target type, and i % 4 selects it: 0 Integer, 1 Long, 2
     * Float, 3 Double.
     */
    static final InputDataTransfer[] NUMERIC_INPUTS = {
        new BasicToIntegerInputTransfer(), new BasicToLongInputTransfer(),
        new BasicToFloatInputTransfer(), new BasicToDoubleInputTransfer(),
        new NumberToIntegerInputTransfer(), new NumberToLongInputTransfer(),
        new NumberToFloatInputTransfer(), new NumberToDoubleInputTransfer() };

    @Test
    public void messagesCrossRealArcs() throws Exception {
        VJConstant constant = new VJConstant();
        constant.VJComponentInit("");
        constant.setConstant("42");
        Probe sink = new Probe(new BasicToIntegerInputTransfer());
        VJKernel.connect(constant, constant.getPortAt(1), sink, sink.port);
        // Triggering the constant on port 0 makes it send "42" from port 1, which the Integer
        // input parses to 42.
        constant.receiveMessage("go", 0);
        assertEquals(new Integer(42), sink.got.get(0));

        // Integer is offered before String, so 42 arrives as a number (true), not "42" (false).
        Probe src = new Probe(new IntegerToBasicOutputTransfer());
        Probe flag = new Probe(new BasicToBooleanInputTransfer());
        VJKernel.connect(src, src.port, flag, flag.port);
        src.port.sendMessage(new Integer(42));
        assertEquals(Boolean.TRUE, flag.got.get(0));
    }

    @Test
    public void numbersParseConvertAndTakeBooleansAsOneOrZero() throws Exception {
        // The columns are the expected results for "42", true, false and a Double 4.75. Integer
        // targets truncate 4.75 to 4, while floating targets keep it.
        Object[][] expect = {
            {new Integer(42), new Integer(1), new Integer(0), new Integer(4)},
            {new Long(42), new Long(1), new Long(0), new Long(4)},
            {new Float(42), new Float(1), new Float(0), new Float(4.75)},
            {new Double(42), new Double(1), new Double(0), new Double(4.75)} };
        for (int i = 0; i < NUMERIC_INPUTS.length; i++) {
            InputDataTransfer t = NUMERIC_INPUTS[i];
            Object[] e = expect[i % 4];
            assertEquals(e[0], in(t, "42"));
            assertEquals(e[1], in(t, Boolean.TRUE));
            assertEquals(e[2], in(t, Boolean.FALSE));
            assertEquals(e[3], in(t, new Double(4.75)));
            // A Long 42 converts to each target's 42 as well.
            assertEquals(e[0], in(t, new Long(42)));
        }
        // Float text with a fraction parses directly.
        assertEquals(new Float(4.5), in(new BasicToFloatInputTransfer(), "4.5"));
    }

    @Test
    public void refusesTextThatIsNotItsNumberAndUnsupportedClasses() {
        for (int i = 0; i < NUMERIC_INPUTS.length; i++) {
            final InputDataTransfer t = NUMERIC_INPUTS[i];
            assertThrows(UnsupportedTypeException.class, () -> in(t, "abc"));
            assertThrows(UnsupportedTypeException.class, () -> in(t, new Character('x')));
        }
        for (int i : new int[] {0, 1, 4, 5}) {   // Integer and Long targets
            final InputDataTransfer t = NUMERIC_INPUTS[i];
            // Text with a fraction is refused by integer targets rather than truncated, unlike a
            // Double 4.75, which converts to 4.
            assertThrows(UnsupportedTypeException.class, () -> in(t, "4.5"));
        }
        assertThrows(UnsupportedTypeException.class,
                     () -> in(new BasicToBooleanInputTransfer(), new Object()));
    }

    @Test
    public void onlyNumberTransfersTakeOtherNumbers() throws Exception {
        BigDecimal big = new BigDecimal("7.5");
        for (int i = 0; i < 4; i++) {
            final InputDataTransfer basic = NUMERIC_INPUTS[i];
            // The Basic transfer refuses BigDecimal, while its Number counterpart at i + 4 accepts
            // it.
            assertFalse(basic.isInputTransferTypeSupported(BigDecimal.class));
            assertThrows(UnsupportedTypeException.class, () -> in(basic, big));
            assertTrue(NUMERIC_INPUTS[i + 4].isInputTransferTypeSupported(BigDecimal.class));
        }
        assertThrows(UnsupportedTypeException.class, () -> in(new BasicToBooleanInputTransfer(), big));
        // BigDecimal 7.5 truncates to 7 for an Integer target and stays 7.5 for a Float target. A
        // Short and a BigInteger also convert by value.
        assertEquals(new Integer(7), in(new NumberToIntegerInputTransfer(), big));
        assertEquals(new Long(3), in(new NumberToLongInputTransfer(), new Short((short) 3)));
        assertEquals(new Float(7.5), in(new NumberToFloatInputTransfer(), big));
        assertEquals(new Double(9), in(new NumberToDoubleInputTransfer(), new BigInteger("9")));
    }

    @Test
    public void booleanReadsTrueTextAndNonZeroNumbers() throws Exception {
        InputDataTransfer t = new BasicToBooleanInputTransfer();
        assertEquals(Boolean.TRUE, in(t, "true"));
        assertEquals(Boolean.TRUE, in(t, "TRUE"));
        assertEquals(Boolean.FALSE, in(t, "false"));
        // Only the text "true", in any letter case, reads as TRUE. The text "1" is false, even
        // though non-zero numbers such as -3 and 0.5 read as true.
        assertEquals(Boolean.FALSE, in(t, "1"));
        assertEquals(Boolean.TRUE, in(t, new Integer(-3)));
        assertEquals(Boolean.TRUE, in(t, new Double(0.5)));
        assertEquals(Boolean.FALSE, in(t, new Long(0)));
        // A Boolean passes through as the same object.
        assertSame(Boolean.TRUE, in(t, Boolean.TRUE));
    }

    @Test
    public void outputsConvertToEachTargetOwnTypeFirst() throws Exception {
        OutputDataTransfer i = new IntegerToBasicOutputTransfer();
        Integer n = new Integer(42);
        // The Integer converts to each target requested. Asking for Number returns the message
        // itself.
        assertEquals("42", out(i, n, String.class));
        assertEquals(new Long(42), out(i, n, Long.class));
        assertEquals(new Float(42), out(i, n, Float.class));
        assertEquals(new Double(42), out(i, n, Double.class));
        assertSame(n, out(i, n, Number.class));
        Double d = new Double(4.5);
        OutputDataTransfer dt = new DoubleToBasicOutputTransfer();
        // Double 4.5 truncates to Integer 4. Asking for Object returns the message unchanged.
        assertEquals(new Integer(4), out(dt, d, Integer.class));
        assertEquals("4.5", out(dt, d, String.class));
        assertSame(d, out(dt, d, Object.class));
        assertEquals(new Integer(-9), out(new LongToBasicOutputTransfer(), new Long(-9), Integer.class));
        assertEquals(new Double(2.5), out(new FloatToBasicOutputTransfer(), new Float(2.5), Double.class));
        OutputDataTransfer b = new BooleanToBasicOutputTransfer();
        assertEquals("true", out(b, Boolean.TRUE, String.class));
        // Booleans convert to numbers as 1 for true and 0 for false.
        assertEquals(new Integer(1), out(b, Boolean.TRUE, Integer.class));
        assertEquals(new Long(0), out(b, Boolean.FALSE, Long.class));
        assertEquals(new Float(1), out(b, Boolean.TRUE, Float.class));
        assertEquals(new Double(0), out(b, Boolean.FALSE, Double.class));
    }

    @Test
    public void outputsRefuseWrongMessagesAndUnofferedTargets() {
        OutputDataTransfer[] all = { new IntegerToBasicOutputTransfer(),
            new LongToBasicOutputTransfer(), new FloatToBasicOutputTransfer(),
            new DoubleToBasicOutputTransfer(), new BooleanToBasicOutputTransfer() };
        Object[] own = { new Integer(1), new Long(1), new Float(1), new Double(1), Boolean.TRUE };
        for (int k = 0; k < all.length; k++) {
            final OutputDataTransfer t = all[k];
            final Object msg = own[k];
            // Each output refuses a String message, since each expects its own class, and none
            // offers Boolean as a target.
            assertThrows(InvalidDataTypeException.class, () -> out(t, "1", String.class));
            assertThrows(UnsupportedTypeException.class, () -> out(t, msg, Boolean.class));
            assertFalse(t.isOutputTransferTypeSupported(Boolean.class));
        }
    }

    @Test
    public void objectAndSpecificTransfersPassObjectsUnchanged() throws Exception {
        // A StringBuffer is not one of the basic types, so it shows that the object transfers hand
        // back the very same object.
        Object thing = new StringBuffer("x");
        assertSame(thing, in(new ObjectInputTransfer(), thing));
        final OutputDataTransfer o = new ObjectOutputTransfer();
        assertSame(thing, out(o, thing, Object.class));
        // ObjectOutputTransfer refuses String as a target, even for a String message.
        assertThrows(UnsupportedTypeException.class, () -> out(o, "s", String.class));

        // The specific input accepts instances of its class, including a subclass such as
        // BigDecimal, and refuses a String.
        final InputDataTransfer si = new SpecificInputDataTransfer(Number.class);
        BigDecimal big = new BigDecimal("1.5");
        assertSame(big, in(si, big));
        assertThrows(UnsupportedTypeException.class, () -> in(si, "1.5"));
        final OutputDataTransfer so = new SpecificOutputDataTransfer(Number.class);
        assertSame(big, out(so, big, Number.class));
        assertSame(big, out(so, big, Object.class));
        // The specific output offers its own class and Object as targets but not a subclass such
        // as BigDecimal. It also refuses a message that is not of its class.
        assertThrows(UnsupportedTypeException.class, () -> out(so, big, BigDecimal.class));
        assertThrows(InvalidDataTypeException.class, () -> out(so, "1.5", Object.class));
    }
}
