/*
 * A named column of values that also records the column's Class, while SimpleVJFieldValues keeps
 * the name and values. Each instance is counted both in this class's refCount and in the
 * superclass's, and finalize undoes both.
 */
package com.sun.jpropub.vj.vjcomp.vjtypes;

public class SimpleVJColumn extends SimpleVJFieldValues
implements VJColumn {
    
    static final long serialVersionUID = -6929916607246556623L;
    
    /**
     * Live-instance count for this class alone, changed under the class lock.
     */
    static int refCount ;
    
    private Class type ;
    
    public SimpleVJColumn(String nm, Class tp, Object [] values) {
        super(nm, values) ;
        type = tp ;
        synchronized (SimpleVJColumn.class) {
            ++refCount ;
        }
    }
    
    public Class getType() {
        return type ;
    }
    
    public String toString() {
        StringBuffer sb = new StringBuffer() ;
        // A null type prints as "null" through the string concatenation.
        sb.append(" Column Type: " + getType()) ;
        sb.append(" Column Data Info: " + super.toString()) ;
        return sb.toString() ;
    }
    
    protected void finalize() throws Throwable {
        synchronized (SimpleVJColumn.class) {
            --refCount ;
        }
        // The superclass counts this object too
        super.finalize() ;
    }
    
    public static int getRefCount() {
        return refCount ;
    }
    
    public static void setRefCount(int ct) {
        refCount = ct ;
    }
}
