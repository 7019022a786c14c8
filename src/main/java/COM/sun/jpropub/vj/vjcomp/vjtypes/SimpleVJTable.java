package com.sun.jpropub.vj.vjcomp.vjtypes;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpro.vj.util.VJClassUtil;

/**
 Convenience class for creating tables. 
 */
public class SimpleVJTable implements VJTable {
    
    static final long serialVersionUID = -1199762296634353636L;
    
    private int rowCount ;
    private int columnCount ;
    private Class [] columnTypes = null ;
    private String [] columnNames = null ;
    private Object [][] elements = null ;
    
    private boolean [] rowSelected ;
    private boolean anyRowSelected ;
    private boolean selectionNotificationOnly ;
    
    private int numSelected ;
    
    /**
     * Incremented at the start of each constructor and decremented by finalize.
     */
    static int refCount ;
    
    /**
     Constructor that builds a selection notification.  The
     isSelectionNotificationOnly will return true.
     
     <p>
     Note: Second argument is the number of rows in the table.
     */
    public SimpleVJTable(int [] selectedRowIndices, int numRows)
    throws VJTableInvalidDataException {
        synchronized (SimpleVJTable.class) {
            ++refCount ;
        }
        try {
            // Leaves elements, columnNames and columnTypes null, so the column and row-data
            // methods fail on this kind of table.
            selectionNotificationOnly = true ;
            rowCount = numRows ;
            rowSelected = new boolean[numRows] ;
            for (int i = 0;
            i < selectedRowIndices.length;
            ++i) {
                // A duplicate index is counted once, and any out-of-range index turns into
                // VJTableInvalidDataException.
                selectRow(selectedRowIndices[i]) ;
            }
        }
        catch (Exception e) {
            throw new VJTableInvalidDataException(e.getMessage()) ;
        }
    }
    
    /**
     Constructor: If tblArray[][] is null and colTypes == null, then returns an empty table.
     
     <p>
     If colNames is not null, then it should have one entry per column; otherwise 
     a default set of names will be supplied.
     <p>
     A column whose elements are not all assignable to its type
     (from colTypes, or else the class of its first element) gets type java.lang.Object.
     
     <p>
     A selectionNotificationOnly table may not be specified.
     */
    public SimpleVJTable(Object [][] tblArray, Class [] colTypes, String [] colNames)
    throws VJTableInvalidDataException {
        synchronized (SimpleVJTable.class) {
            ++refCount ;
        }
        
        // With no rows, a table with only column types is built. If colTypes is null, or colNames
        // has a different length, the constructor returns silently and leaves zero columns.
        if (tblArray == null) {
            if (colTypes == null) {
                return ;
            }
            
            // Empty Table
            if (colNames != null){
                if (colNames.length != colTypes.length) {
                    return ;
                }
            }
            
            columnCount = colTypes.length ;
            columnTypes = colTypes ;
            columnNames = colNames == null ? defaultColumnNames(columnCount) : colNames ;
            selectionNotificationOnly = false ;
            return ;
        }
        
        int numRows = tblArray.length ;
        // A zero-length array also yields an empty table with zero columns and no types.
        if (numRows <= 0) {
            return ;
        }
        
        Object [] trow = tblArray[0] ;
        int numCol = trow.length ;
        if (numCol <= 0) {
            throw new VJTableInvalidDataException("No columns in table") ;
        }
        
        if (colNames != null) {
            if (colNames.length != numCol) {
                throw new VJTableInvalidDataException("Number of column names and number of columns don't match") ;
            }
        }
        
        if (colTypes != null) {
            if (colTypes.length != numCol) {
                throw new VJTableInvalidDataException("Number of column types and number of columns don't match") ;
            }
        }
        
        // Every row must have as many entries as the first one; for example, rows of lengths 3, 3
        // and 2 are rejected.
        for (int i = 0;
        i < numRows;
        ++i) {
            trow = tblArray[i] ;
            if (trow.length != numCol) {
                throw new VJTableInvalidDataException("Array columns not all of the same length") ;
            }
        }
        
        try {
            Class objType = Class.forName("java.lang.Object") ;
            columnTypes = new Class[numCol] ;
            for (int i = 0;
            i < numCol;
            ++i) {
                // Take type of first element in column if colTypes is null.
                Class tp ;
                if (colTypes == null) {
                    // A null first cell gives no class, so the column starts as Object.
                    tp = tblArray[0][i] == null ? objType : tblArray[0][i].getClass() ;
                }
                else {
                    tp = colTypes[i] ;
                }
                for (int j = 0;
                j < numRows;
                ++j) {
                    // A null cell fits any column type.
                    Class cellType = tblArray[j][i] == null ? tp : tblArray[j][i].getClass() ;
                    // A single cell that does not fit widens the whole column to Object. For
                    // example, Integer, Integer and String in one column give the type Object.
                    if (!VJClassUtil.isAssignable(cellType, tp)) {
                        tp = objType ;
                    }
                }
                columnTypes[i] = tp ;
            }
        }
        catch (Exception e) {
            ConsoleWarning.print(" Could not find java.lang.Object, internal error") ;
        }
        
        if (colNames == null) {
            columnNames = defaultColumnNames(numCol) ;
        }
        else {
            columnNames = colNames ;
        }
        
        columnCount = numCol ;
        // The caller's array is kept by reference, so later changes to it change the table.
        elements = tblArray ;
        rowCount = tblArray.length ;
        rowSelected = new boolean[elements.length] ;
        // All rows initially not selected
        for (int i = 0;
        i < rowSelected.length;
        ++i) {
            rowSelected[i] = false ;
        }
        selectionNotificationOnly = false ;
    }
    
    // The names a table gets when the caller gives none: "Column 0", "Column 1", ...
    private static String [] defaultColumnNames(int count) {
        String [] names = new String[count] ;
        for (int i = 0;
        i < count;
        ++i) {
            names[i] = "Column " + i ;
        }
        return names ;
    }
    
    /**
     Returns true if this VJTable is for selection notification only -- if
     true, cannot access the row data, only row indices that were 
     selected.
     */
    public boolean isSelectionNotificationOnly() { return selectionNotificationOnly ; }
    
    public int getRowCount() { return rowCount ; }
    public int getColumnCount() { return columnCount ; }
    
    public Class getColumnType(int columnIndex) throws VJTableInvalidIndexException {
        
        if ((columnIndex < 0) || (columnIndex >= columnCount)) {
            throw new VJTableInvalidIndexException(" Column index passed to get column type " +
            "out of bounds") ;
        }
        return columnTypes[columnIndex] ;
    }
    
    public String getColumnName(int columnIndex) throws VJTableInvalidIndexException {
        
        if ((columnIndex < 0) || (columnIndex >= columnCount)) {
            throw new VJTableInvalidIndexException(" Column index passed to get column name " +
            "out of bounds") ;
        }
        return columnNames[columnIndex] ;
    }
    
    public VJColumn getColumn(int columnIndex) throws VJTableInvalidIndexException {
        return new SimpleVJColumn(getColumnName(columnIndex),
        getColumnType(columnIndex), getColumnData(columnIndex)) ;
    }
    
    private int getColumnIndexByName(String columnName) {
        if (columnName == null) {
            return -1 ;
        }
        
        // Lowercasing here is redundant with equalsIgnoreCase, and the first matching name wins.
        String nm = columnName.toLowerCase() ;
        
        for (int i = 0;
        i < columnCount;
        ++i) {
            if (columnNames[i].equalsIgnoreCase(nm)) {
                return i ;
            }
        }
        return -1 ;
    }
    
    public VJColumn getColumnByName(String columnName) throws VJTableInvalidIndexException {
        if (columnName == null) {
            // A null name returns null, but an unknown name throws.
            return null ;
        }
        int i = getColumnIndexByName(columnName) ;
        if (i != -1) {
            return getColumn(i) ;
        }
        throw new VJTableInvalidIndexException(" Invalid column name passed to getColumnByName") ;
    }
    
    public Object [] getColumnData(int columnIndex) throws VJTableInvalidIndexException {
        
        if ((columnIndex < 0) || (columnIndex >= columnCount)) {
            throw new VJTableInvalidIndexException("Column index passed to getColumnData " +
            "out of bounds") ;
        }
        
        // Uses elements directly, so a table built from column types only (no rows) throws
        // NullPointerException here.
        int numrows = elements.length ;
        Object [] data=new Object[numrows];
        for (int i = 0;
        i < numrows;
        ++i) {
            data[i]=elements[i][columnIndex];
        }
        
        return data ;
    }
    
    public Object [] getColumnDataByName(String columnName) throws VJTableInvalidIndexException {
        if (columnName == null) {
            return null ;
        }
        
        int i = getColumnIndexByName(columnName) ;
        if (i != -1) {
            return getColumnData(i) ;
        }
        throw new VJTableInvalidIndexException(" No match for column name found") ;
    }
    
    public VJColumn [] getRow(int rowIndex) throws VJTableInvalidIndexException {
        try {
            Object [] rowdata = elements[rowIndex] ;
            VJColumn[] result = new VJColumn[rowdata.length] ;
            for (int i = 0;
            i < rowdata.length;
            ++i) {
                Object [] val = new Object[1] ;
                val[0] = rowdata[i] ;
                // Each cell becomes a one-value column that carries the column's name and type.
                result[i] = new SimpleVJColumn(getColumnName(i),
                getColumnType(i), val) ;
            }
            return result ;
        }
        catch (Exception e) {
            // Bad indexes and null elements are both reported as VJTableInvalidIndexException.
            throw new VJTableInvalidIndexException(e.getMessage()) ;
        }
    }
    
    public Object [] getRowData(int rowIndex) throws VJTableInvalidIndexException {
        try {
            return elements[rowIndex] ;
        }
        catch (Exception e) {
            throw new VJTableInvalidIndexException(e.getMessage()) ;
        }
    }
    
    /**
     Sets selection status of row rowIndex to true.
     */
    public void selectRow(int rowIndex) throws VJTableInvalidIndexException {
        if ((rowIndex < 0) || (rowIndex >= rowCount)) {
            throw new VJTableInvalidIndexException(" Invalid row index passed to selectRow") ;
        }
        // Reselecting a row that is already selected leaves the count alone.
        if (!rowSelected[rowIndex]) {
            ++numSelected ;
        }
        rowSelected[rowIndex] = true ;
        anyRowSelected = true ;
    }
    
    /**
     Sets selection status of row  rowIndex to false.
     <p>
     Resets anyRowSelected appropriately.
     */
    public void deselectRow(int rowIndex) throws VJTableInvalidIndexException {
        if ((rowIndex < 0) || (rowIndex >= rowCount)) {
            throw new VJTableInvalidIndexException(" Invalid row index passed to selectRow") ;
        }
        // Only a row that was selected lowers the count.
        if (rowSelected[rowIndex]) {
            --numSelected ;
        }
        rowSelected[rowIndex] = false ;
        if (numSelected <= 0) {
            anyRowSelected = false ;
        }
    }
    
    public int [] getSelectedRowIndices() {
        
        // Returns null, not an empty array, when nothing is selected.
        if (!anyRowSelected) {
            return null ;
        }
        
        int len = 0 ;
        // Counts the flags to size the result.
        for (int i = 0;
        i < rowSelected.length;
        ++i) {
            if (rowSelected[i]) {
                ++len ;
            }
        }
        
        if (len == 0) {
            return null ;
        }
        
        int [] result = new int[len] ;
        int j = 0 ;
        for (int i = 0;
        i < rowSelected.length;
        ++i) {
            if (rowSelected[i]) {
                result[j] = i ;
                ++j ;
            }
        }
        
        return result ;
    }
    
    public boolean isAnyRowSelected() {
        return anyRowSelected ;
    }
    
    protected void finalize() throws Throwable {
        synchronized (SimpleVJTable.class) {
            --refCount ;
        }
    }
    
    public static int getRefCount() {
        return refCount ;
    }
    
    public static void setRefCount(int ct) {
        refCount = ct ;
    }
}
