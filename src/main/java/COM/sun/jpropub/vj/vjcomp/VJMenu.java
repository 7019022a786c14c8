package com.sun.jpropub.vj.vjcomp;

import java.awt.Menu;

/**
    VJMenu gives access to the AWT menu of a VJ menu.
*/

public interface VJMenu {
    /**
     * Implementations return the java.awt.Menu this VJ menu is built on.
     */
    Menu getAWTMenu();
}
