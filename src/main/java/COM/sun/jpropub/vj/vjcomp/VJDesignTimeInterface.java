package com.sun.jpropub.vj.vjcomp;

// This interface should be implemented when the program needs
// to perform operations on a VJComponent 'instance' only
// when the component is being run in Design Time mode
//
// The implementation must be loaded dynamically, (late binding)
// if at all necessary.

public interface VJDesignTimeInterface {
    // If a VJContainer creates ports on run time, it needs them
    // on design time as well. This method must be able to create
    // default ports
    // 
    void createDefaultDynamicPorts(VJComponent container);
}
