package com.sun.jpro.vj.components.tlcontainer;

import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The frame a VJTopLevelContainer shows itself in when it is made as a
 * frame.  Choosing its Exit item ends an application and closes the
 * frame for the other deploy types; at design time it does nothing.
 */
public class VJFrame extends Frame implements ActionListener {
    static final long serialVersionUID = -1393180961237946520L;

    private boolean designTime;
    private int deployType;

    public void setDesignTime(boolean b) {
	designTime = b;
    }

    public void assignDeployType(int dt) {
	deployType = dt;
    }

    public void setExitMenuItem(MenuItem item) {
	// The frame itself listens to the item.
	item.addActionListener(this);
    }

    public void actionPerformed(ActionEvent e) {
	// At design time the program is neither exited nor the frame disposed.
	if (designTime) {
	    return;
	}
	// Only APPLICATION ends the JVM, and dispose below is then never reached.
	if (deployType == VJTopLevelContainer.APPLICATION) {
	    System.exit(0);
	}
	dispose();
    }
}
