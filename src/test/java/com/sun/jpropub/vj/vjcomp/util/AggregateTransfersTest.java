/*
 * Tests the transfers that move data between VJ types (column, field values, table) and Java
 * aggregates such as lists, sets, maps and Swing list models. Sender and Receiver are one-port
 * components, each wrapping a single transfer. This lets send() join them with VJKernel.connect,
 * push one message, and report both the transfer type the arc chose and what arrived. values()
 * reads a result's data as a list so that any of these VJ types can be compared with
 * Arrays.asList. The assertions fix two rules: input transfers keep the aggregate's own iteration
 * order, and output transfers build the aggregate type that was asked for.
 */
package com.sun.jpropub.vj.vjcomp.util;

import static org.junit.Assert.*;

import com.sun.jpro.vj.kernel.VJKernel;
import com.sun.jpropub.vj.vjcomp.*;
import com.sun.jpropub.vj.vjcomp.vjtypes.*;
import java.util.*;
import javax.swing.*;
import org.junit.Test;

public class AggregateTransfersTest {

    /**
     * The constructor sets port before calling VJComponentInit, because the override passes that
     * field as the component's only port.
     */
    static class Sender extends VJComponent {
        VJPort port;
        Sender(OutputDataTransfer out) throws Exception { port = new VJPort(this, out); VJComponentInit(""); }
        public void VJComponentInit(String s) {
            try { super.VJComponentInit(null, new VJPort[] {port}); } catch (Exception e) { throw new RuntimeException(e); }
        }
    }

    static class Receiver extends VJComponent {
        VJPort port;
        /**
         * Holds the last message delivered to the single port, or null if none has arrived.
         */
        Object got;
        Receiver(InputDataTransfer in) throws Exception { port = new VJPort(this, in); VJComponentInit(""); }
        public void VJComponentInit(String s) {
            try { super.VJComponentInit(null, new VJPort[] {port}); } catch (Exception e) { throw new RuntimeException(e); }
        }
        public void receiveMessage(Object msg, int portIndex) { got = msg; }
    }

    /** Connects the two transfers by a kernel arc, sends msg, returns {arc type, received}. */
    static Object[] send(OutputDataTransfer out, InputDataTransfer in, Object msg) throws Exception {
        Sender s = new Sender(out);
        Receiver r = new Receiver(in);
        VJArc arc = VJKernel.connect(s, s.port, r, r.port);
        s.port.sendMessage(msg);
        // The arc is asked for the transfer type on the sender's side, which tells which Java type
        // was agreed for the link.
        return new Object[] {arc.getTransferType(s.port), r.got};
    }

    static List<Object> values(Object vj) throws Exception {
        // For a table only column 0 is read, which is the only column the tables built from these
        // one-value aggregates have.
        if (vj instanceof VJTable) return Arrays.asList(((VJTable) vj).getColumnData(0));
        return Arrays.asList(((VJFieldValues) vj).getValues());
    }

    /**
     * Passing null types and names lets SimpleVJTable choose column classes from the cells and use
     * default names such as "Column 0", as SimpleVJTableTest checks.
     */
    static SimpleVJTable table(Object[][] rows) throws Exception { return new SimpleVJTable(rows, null, null); }

    @Test
    public void listSentOverArcArrivesAsColumn() throws Exception {
        Object[] r = send(new VJDynamicOutputTransfer(), new AggToVJColumnInputTransfer(),
                          new ArrayList<Object>(Arrays.asList("b", "a", "c")));
        VJColumn col = (VJColumn) r[1];
        // The list keeps its order. The column gets the name "Column 0" and the class String,
        // since every element is a String.
        assertEquals(Arrays.asList("b", "a", "c"), values(col));
        assertEquals("Column 0", col.getName());
        assertEquals(String.class, col.getType());
    }

    @Test
    public void tableSentOverArcTravelsAsListOfRows() throws Exception {
        Object[] r = send(new VJTableToAggOutputTransfer(), new AggToVJFieldValuesInputTransfer(),
                          table(new Object[][] {{"x"}, {"y"}, {"z"}}));
        // The table leaves as a List, and its three one-cell rows arrive as field values x, y, z.
        assertEquals(List.class, r[0]);
        assertEquals(Arrays.asList("x", "y", "z"), values(r[1]));
    }

    @Test
    public void aggInputsTakeEveryAggregateInItsOwnOrder() throws Exception {
        Map<Object, Object> map = new LinkedHashMap<Object, Object>();
        map.put("k2", "b"); map.put("k1", "a"); map.put("k3", "c");
        DefaultListModel<Object> listModel = new DefaultListModel<Object>();
        listModel.addElement("b"); listModel.addElement("a"); listModel.addElement("c");
        // Each of the five aggregates yields b, a, c in insertion order. For the map, its values
        // are taken rather than its keys, since k2, k1, k3 map to b, a, c.
        Object[] aggs = {Arrays.asList("b", "a", "c"), new LinkedHashSet<Object>(Arrays.asList("b", "a", "c")),
                         map, listModel, new DefaultComboBoxModel<Object>(new Object[] {"b", "a", "c"})};
        InputDataTransfer[] ins = {new AggToVJColumnInputTransfer(), new AggToVJFieldValuesInputTransfer(),
                                   new AggToVJTableInputTransfer()};
        for (InputDataTransfer in : ins) {
            for (Object agg : aggs) {
                assertTrue(in.isInputTransferTypeSupported(agg.getClass()));
                assertEquals(agg.getClass().getName(), Arrays.asList("b", "a", "c"),
                             values(in.getInputTransferData(agg)));
            }
            // A TreeSet and a TreeMap iterate in sorted order, so the same values come out as a,
            // b, c. The transfers follow the aggregate's order and do not sort on their own.
            assertEquals(Arrays.asList("a", "b", "c"),
                         values(in.getInputTransferData(new TreeSet<Object>(map.values()))));
            assertEquals(Arrays.asList("a", "b", "c"),
                         values(in.getInputTransferData(new TreeMap<Object, Object>(map))));
            assertFalse(in.isInputTransferTypeSupported(String.class));
            // A String is not an aggregate, so it is refused both by the support check and by the
            // conversion.
            assertThrows(UnsupportedTypeException.class, () -> in.getInputTransferData("abc"));
        }
    }

    @Test
    public void aggToTableMakesRowsAndTypesColumnsLikeSimpleVJTable() throws Exception {
        AggToVJTableInputTransfer t = new AggToVJTableInputTransfer();
        // Each Object[] element becomes one row, so two two-cell rows give a 2-row table. Its
        // column 1 holds 1 and 2 and is typed Integer.
        VJTable tbl = (VJTable) t.getInputTransferData(Arrays.asList(new Object[] {"a", 1}, new Object[] {"b", 2}));
        assertEquals(2, tbl.getRowCount());
        assertEquals("Column 1", tbl.getColumnName(1));
        assertEquals(Integer.class, tbl.getColumnType(1));
        assertEquals(Arrays.asList("b", 2), Arrays.asList(tbl.getRowData(1)));
        // A plain "b" in place of a row array makes the whole conversion fail rather than being
        // skipped.
        assertThrows(UnsupportedTypeException.class,
                     () -> t.getInputTransferData(Arrays.asList(new Object[] {"a", 1}, "b")));
        // The elements 1 and "a" differ in class, so the column type becomes Object.
        VJColumn mixed = (VJColumn) new AggToVJColumnInputTransfer().getInputTransferData(Arrays.asList(1, "a"));
        assertEquals(Object.class, mixed.getType());
    }

    @Test
    public void outputTransfersBuildTheAggregateAskedFor() throws Exception {
        OutputDataTransfer out = new VJColumnToAggOutputTransfer();
        VJColumn col = new SimpleVJColumn("c", String.class, new Object[] {"c", "a", "b"});
        List<Object> cab = Arrays.asList("c", "a", "b");
        assertEquals(cab, out.getOutputTransferData(col, List.class));
        // Asking for a Collection yields a List.
        assertTrue(out.getOutputTransferData(col, Collection.class) instanceof List);
        // The Set keeps the column order c, a, b, while the SortedSet sorts it to a, b, c.
        assertEquals(cab, new ArrayList<Object>((Set<?>) out.getOutputTransferData(col, Set.class)));
        assertEquals(Arrays.asList("a", "b", "c"),
                     new ArrayList<Object>((SortedSet<?>) out.getOutputTransferData(col, SortedSet.class)));
        Map<?, ?> m = (Map<?, ?>) out.getOutputTransferData(col, Map.class);
        // The map's keys are the positions 0, 1, 2 and its values are the cells in order. Asking
        // for SortedMap gives an equal map that is itself a SortedMap.
        assertEquals(Arrays.asList(0, 1, 2), new ArrayList<Object>(m.keySet()));
        assertEquals(cab, new ArrayList<Object>(m.values()));
        assertEquals(m, out.getOutputTransferData(col, SortedMap.class));
        assertTrue(out.getOutputTransferData(col, SortedMap.class) instanceof SortedMap);
        // The Swing models keep column order, so position 2 holds b.
        ListModel<?> lm = (ListModel<?>) out.getOutputTransferData(col, ListModel.class);
        assertEquals("b", lm.getElementAt(2));
        ComboBoxModel<?> cm = (ComboBoxModel<?>) out.getOutputTransferData(col, ComboBoxModel.class);
        assertEquals(3, cm.getSize());

        assertEquals(cab, new VJFieldValuesToAggOutputTransfer()
                     .getOutputTransferData(new SimpleVJFieldValues("f", cab.toArray()), List.class));
        List<?> rows = (List<?>) new VJTableToAggOutputTransfer()
                     .getOutputTransferData(table(new Object[][] {{"a", 1}, {"b", 2}}), List.class);
        // Each table row comes out as an Object[] in the list, so row 1 is b, 2.
        assertEquals(Arrays.asList("b", 2), Arrays.asList((Object[]) rows.get(1)));
    }

    @Test
    public void outputTransfersRefuseWrongMessageOrUnofferedType() throws Exception {
        VJColumn col = new SimpleVJColumn("c", String.class, new Object[] {"a"});
        OutputDataTransfer[] outs = {new VJColumnToAggOutputTransfer(), new VJFieldValuesToAggOutputTransfer(),
                                     new VJTableToAggOutputTransfer(), new VJFieldValuesStrValOutputTransfer()};
        // goodMsgs lines up with outs by index, each entry being a message its transfer accepts.
        // This way the Integer refusal below tests the target type alone. A VJColumn is accepted
        // where field values are expected.
        Object[] goodMsgs = {col, col, table(new Object[][] {{"a"}}), col};
        for (int i = 0; i < outs.length; i++) {
            OutputDataTransfer out = outs[i];
            Object good = goodMsgs[i];
            // A String is the wrong message type for each of these transfers, so it is refused
            // even when the target is Object.
            assertThrows(InvalidDataTypeException.class, () -> out.getOutputTransferData("a", Object.class));
            assertFalse(out.isOutputTransferTypeSupported(Integer.class));
            assertThrows(UnsupportedTypeException.class, () -> out.getOutputTransferData(good, Integer.class));
        }
        // The reverse does not hold: plain field values are refused where a column is required.
        assertThrows(InvalidDataTypeException.class, () -> new VJColumnToAggOutputTransfer()
                     .getOutputTransferData(new SimpleVJFieldValues("f", new Object[0]), List.class));
    }

    @Test
    public void strValIsNameThenValueStrings() throws Exception {
        Object s = new VJFieldValuesStrValOutputTransfer().getOutputTransferData(
            new SimpleVJFieldValues("size", new Object[] {1, null, 2.5}), String[].class);
        // The field's name comes first, then each value as a string. A null value stays null
        // rather than becoming "null".
        assertArrayEquals(new String[] {"size", "1", null, "2.5"}, (String[]) s);
    }

    @Test
    public void basicValueBecomesSingleValueField() throws Exception {
        BasicToVJFieldValuesInputTransfer t = new BasicToVJFieldValuesInputTransfer();
        for (Object v : new Object[] {"s", 1, 2L, 3f, 4.0, true}) {
            VJFieldValues f = (VJFieldValues) t.getInputTransferData(v);
            assertEquals("Column 0", f.getName());
            // Each basic value becomes a one-value field named "Column 0".
            assertEquals(Arrays.asList(v), values(f));
        }
        // The autoboxed Character is not among the basic types this transfer takes, so it is
        // refused.
        assertThrows(UnsupportedTypeException.class, () -> t.getInputTransferData('c'));
    }
}
