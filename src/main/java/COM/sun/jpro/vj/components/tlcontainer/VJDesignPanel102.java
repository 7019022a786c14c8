package com.sun.jpro.vj.components.tlcontainer;

/**
 * The VJDesignPanel made by a VJTopLevelContainer in 1.0.2 mode.
 */
public class VJDesignPanel102 extends VJDesignPanel {
    /**
     * It has its own serialVersionUID, so its serialized form is separate from the parent's.
     */
    static final long serialVersionUID = 4404367373566286838L;
}
