/*
 * Bundles a Float with display settings: maximum width, precision and a currency flag, all fixed
 * at construction and read through getters. A class-wide refCount tracks live instances, raised in
 * the constructor and lowered in finalize under the class lock.
 */
package com.sun.jpropub.vj.vjcomp.vjtypes;

public class VJDisplayableFloat {
    
    Float floatObject ;
    int maxWidth ;
    int precision ;
    boolean currency ;
    
    static int refCount ;
    
    public VJDisplayableFloat(Float value, int maxWidth, int precision, boolean iscurrency) {
        floatObject = value ;
        this.maxWidth = maxWidth ;
        this.precision = precision ;
        currency = iscurrency ;
        synchronized (VJDisplayableFloat.class) {
            ++refCount ;
        }
    }
    
    public int getMaxWidth() {
        return maxWidth ;
    }
    
    public int getPrecision() {
        return precision ;
    }
    
    public boolean isCurrency() {
        return currency ;
    }
    
    public Float getFloat() {
        return floatObject ;
    }
    
    
    protected void finalize() throws Throwable {
        synchronized (VJDisplayableFloat.class) {
            --refCount ;
        }
    }
    
    public static int getRefCount() {
        return refCount ;
    }
    
    /**
     * Overwrites the live-instance count directly, without taking the class lock.
     */
    public static void setRefCount(int ct) {
        refCount = ct ;
    }
}
