/*
 * Holds a field name and an array of its values, and getValues hands back the same array the
 * constructor received rather than a copy. Instances are counted in a class-wide refCount, raised
 * in the constructor and lowered in finalize under the class lock.
 */
package com.sun.jpropub.vj.vjcomp.vjtypes;

public class SimpleVJFieldValues implements VJFieldValues {
    
    static final long serialVersionUID = -2112721608268339532L;
    
    static int refCount ;
    
    private String name ;
    private Object [] values ;
    
    public SimpleVJFieldValues(String nm, Object [] values) {
        name = nm ;
        this.values = values ;
        synchronized (SimpleVJFieldValues.class) {
            ++refCount ;
        }
    }
    
    public String getName() {
        return name ;
    }
    
    public Object [] getValues() {
        return values ;
    }
    
    /**
     Tries to create a reasonable string representation of the stored column of data.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer() ;
        sb.append(" Field Name: " + getName()) ;
        Object [] elem = getValues() ;
        // elem.length throws NullPointerException when the stored values array is null.
        sb.append(" # Values: " + elem.length) ;
        for (int i = 0;
        i < elem.length;
        ++i) {
            // Each entry is printed with its index; a first value of 5 gives " Data Value At 0 :
            // 5".
            sb.append(" Data Value At " + i + " : " + elem[i]) ;
        }
        return sb.toString() ;
    }
    
    protected void finalize() throws Throwable {
        synchronized (SimpleVJFieldValues.class) {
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
