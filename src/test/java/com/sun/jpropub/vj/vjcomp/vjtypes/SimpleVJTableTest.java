/*
 * Tests SimpleVJTable built from row arrays: column types chosen from the cells, lookups by index
 * and by name, row selection, and the exceptions for bad indexes and ragged data. The shared rows
 * fixture has three rows. Column 1 mixes Integer and String, so its type widens to Object. Each
 * test builds its own table, so selections do not carry over.
 */
package com.sun.jpropub.vj.vjcomp.vjtypes;

import static org.junit.Assert.*;

import org.junit.Test;

public class SimpleVJTableTest {

    private final Object[][] rows = {
        {"a", new Integer(1)},
        {"b", "two"},
        {"c", new Integer(3)}};

    @Test
    public void rowsAndColumnsByIndexAndByName() throws Exception {
        SimpleVJTable table = new SimpleVJTable(rows, null, new String[] {"Letter", "Value"});
        assertEquals(3, table.getRowCount());
        assertEquals(2, table.getColumnCount());
        assertEquals(String.class, table.getColumnType(0));
        // A cell that does not fit the first cell's class widens the column to Object
        assertEquals(Object.class, table.getColumnType(1));
        assertArrayEquals(new Object[] {"a", "b", "c"}, table.getColumnData(0));
        // Name lookup ignores case, so "value" and "LETTER" find the columns named Value and
        // Letter.
        assertArrayEquals(table.getColumnData(1), table.getColumnDataByName("value"));
        VJColumn column = table.getColumnByName("LETTER");
        assertEquals("Letter", column.getName());
        assertArrayEquals(new Object[] {"b", "two"}, table.getRowData(1));
        VJColumn[] row = table.getRow(2);
        assertEquals("Value", row[1].getName());
        // getRow returns one single-value column per cell, named after the table's columns.
        assertArrayEquals(new Object[] {new Integer(3)}, row[1].getValues());
        assertEquals("Column 1", new SimpleVJTable(rows, null, null).getColumnName(1));

        // With no rows, the column class comes from the types array and the name falls back to
        // "Column 0".
        SimpleVJTable empty = new SimpleVJTable(null, new Class[] {String.class}, null);
        assertEquals("Column 0", empty.getColumnName(0));
        SimpleVJTable gaps = new SimpleVJTable(new Object[][] {{null, "x"}, {"a", null}}, null, null);
        // A null first cell leaves column 0 typed Object. A null after "x" does not stop column 1
        // from being String.
        assertEquals(Object.class, gaps.getColumnType(0));
        assertEquals(String.class, gaps.getColumnType(1));
    }

    @Test
    public void selection() throws Exception {
        SimpleVJTable table = new SimpleVJTable(rows, null, null);
        // With nothing selected, the indices come back as null, not as an empty array.
        assertNull(table.getSelectedRowIndices());
        table.selectRow(2);
        table.selectRow(0);
        // Indices come back in ascending order, whatever order the rows were selected in.
        assertArrayEquals(new int[] {0, 2}, table.getSelectedRowIndices());
        // Deselecting a row that was never selected, or selecting one twice, keeps the count
        table.deselectRow(1);
        table.deselectRow(2);
        assertArrayEquals(new int[] {0}, table.getSelectedRowIndices());
        table.selectRow(0);
        table.deselectRow(0);
        table.deselectRow(2);
        assertFalse(table.isAnyRowSelected());

        // This constructor builds a notification-only table that carries the selected indices. Its
        // second argument bounds them, as the refusal of index 4 with 3 below shows.
        SimpleVJTable note = new SimpleVJTable(new int[] {1}, 3);
        assertTrue(note.isSelectionNotificationOnly());
        assertArrayEquals(new int[] {1}, note.getSelectedRowIndices());
    }

    @Test
    public void badIndexesNamesAndShapesAreRefused() throws Exception {
        SimpleVJTable table = new SimpleVJTable(rows, null, null);
        // Each of the seven attempts must throw for the count to reach 7. A call that returns
        // normally leaves the count short.
        int refusals = 0;
        try { table.getColumnType(2); } catch (VJTableInvalidIndexException e) { refusals++; }
        try { table.getColumnData(-1); } catch (VJTableInvalidIndexException e) { refusals++; }
        try { table.getRowData(3); } catch (VJTableInvalidIndexException e) { refusals++; }
        try { table.getColumnByName("none"); } catch (VJTableInvalidIndexException e) { refusals++; }
        try { table.selectRow(5); } catch (VJTableInvalidIndexException e) { refusals++; }
        try {
            // Rows of differing length are refused.
            new SimpleVJTable(new Object[][] {{"a", "b"}, {"c"}}, null, null);
        } catch (VJTableInvalidDataException e) { refusals++; }
        try {
            new SimpleVJTable(new int[] {4}, 3);
        } catch (VJTableInvalidDataException e) { refusals++; }
        assertEquals(7, refusals);
        // A null name gives null instead of an exception.
        assertNull(table.getColumnByName(null));
    }
}
