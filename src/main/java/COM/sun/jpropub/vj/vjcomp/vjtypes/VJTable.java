package com.sun.jpropub.vj.vjcomp.vjtypes;

import sunw.io.Serializable;

/**
 A table of rows with named, typed columns, giving access to 
 column names, column data and row selection.
 */
public interface VJTable extends Serializable {
    
    /**
     * Column access uses zero-based indexes; an index out of range raises
     * VJTableInvalidIndexException.
     */
    int getRowCount() ;
    int getColumnCount() ;
    
    Class getColumnType(int columnIndex) throws VJTableInvalidIndexException ;
    String getColumnName(int columnIndex) throws VJTableInvalidIndexException ;
    
    VJColumn getColumn(int columnIndex) throws VJTableInvalidIndexException ;
    VJColumn getColumnByName(String columnName) throws VJTableInvalidIndexException ;
    
    Object [] getColumnData(int columnIndex) throws VJTableInvalidIndexException ;
    Object [] getColumnDataByName(String columnName) throws VJTableInvalidIndexException ;
    
    /**
     Get array of VJColumns, one per table column, from row
     rowIndex.
     */
    VJColumn [] getRow(int rowIndex) throws VJTableInvalidIndexException ;
    
    /**
     Get array of row elements from row rowIndex.
     */
    Object [] getRowData(int rowIndex) throws VJTableInvalidIndexException ;
    
    /**
     Get array of selected rows.
     */
    int [] getSelectedRowIndices() ;
    
    /**
     * True when at least one row is selected.
     */
    boolean isAnyRowSelected() ;
    
    /**
     Returns true when only the selected row indices are accessible.
     */
    boolean isSelectionNotificationOnly() ;
}
