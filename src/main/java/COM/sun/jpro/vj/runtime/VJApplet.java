package com.sun.jpro.vj.runtime;

import com.sun.jpro.vj.components.tlcontainer.VJTopLevelContainer;
import com.sun.jpropub.vj.globals.VJBrowser;
import com.sun.jpropub.vj.globals.VJGlobals;
import com.sun.jpropub.vj.vjcomp.VJComponent;
import com.sun.jpropub.vj.vjcomp.VJPort;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.net.URL;
import java.util.Vector;

/**
 * An applet that accepts parameters on its net ports and executes.
 */
public class VJApplet extends Applet 
	implements VJBrowser {

	private static final long serialVersionUID=5183011249503509450L;

	/**
	 * The container supplies the UI component; without one, init only sets globals and forwards
	 * params, and start, stop and destroy do nothing.
	 */
	private VJTopLevelContainer tlc;
	private transient boolean initCalled;
	private transient boolean initVJGlobalsCalled;
	private Component ui;

	private Vector inputNetPorts;
	private Vector inputParamNames;

	public void init() {	
		// Globals are set once per instance even when start calls init because the browser did
		// not.
		if (! initVJGlobalsCalled) {
			initVJGlobals();
		}
		setLayout(new BorderLayout());
		if (tlc != null) {
			ui = tlc.getUIComponent();
		} 
		if (ui == null) {
			System.out.println("VJ: UI for VJApplet is null");
		} else if ( ui instanceof Frame ) {
			VJGlobals.setTopLevelFrame((Frame)ui);
			ui.validate();
			ui.show();
		} else {
			add("Center", ui);
			// Uses the nearest enclosing Frame, which may be null if the applet has no Frame
			// ancestor.
			VJGlobals.setTopLevelFrame(getFrame());
		}
		
		// Params are sent only after the UI is set up, so the ports see a built UI.
		handleAppletParams();
		initCalled = true;
	}

	/**
	 * Let the internal architecture shutdown.
	 */
	public void destroy() {
		if (tlc == null) {
			return;
		}
		tlc.destroy();
	}
	
	/**
	 * Let the whole architecture to start.
	 */
	public void start() {
		if (tlc == null) {
			return;
		}
		// Covers a start without a prior init; the transient state is loaded only on this path.
		if (! initCalled) {
			// init has not run yet, so initialize here
			// and load the transient state
			init();
			tlc.loadTransient(null);
		}

		tlc.start();
		// Show the UI if it is a separate window
		if (ui instanceof Window) {
			ui.show();
		}
	}

	/**
	 * Stop the whole architecture.
	 */
	public void stop() {
		if (tlc == null) {
			return;
		}
		tlc.stop();
		// Hide the UI if it is a separate window
		if (ui instanceof Window) {
			ui.hide();
		}
	}

	public void setVJComponent(VJTopLevelContainer comp) {
		tlc = comp;
	}

	/**
	 * Add the observed param to this applet.
	 */
	public void addParam(String paramName, VJComponent netPort) {
		// Both vectors are created together so index i in one matches index i in the other.
		if (inputNetPorts == null) { 
			inputNetPorts = new Vector();
			inputParamNames = new Vector();
		}
		inputNetPorts.addElement(netPort);
		inputParamNames.addElement(paramName);
	}

	/** Initializes things shared by all VJ applications*/
	protected void initVJGlobals() {	
		VJGlobals.setDeployContext(getCodeBase());
		VJGlobals.setDeployedApplet(this);
		VJGlobals.setBrowser(this);
		initVJGlobalsCalled = true;
	}
	/** Browser interface method */
	public void showDocument(URL url) {
		getAppletContext().showDocument(url);
	}

	private Frame getFrame() {
		Component c = this;
		for (;;) {
			if (c == null) {
				return null;
			}
			// Begins at the parent, so the applet itself is never returned.
			c  = c.getParent();
			if (c instanceof Frame) {
				return (Frame)c;
			}
		}
	}

	/**
	 * Set the observed param on the corresponding net port observer.
	 */	
	private void handleAppletParams() {
		if (inputNetPorts== null || inputParamNames == null) {
			return;
		}
		// Mismatched lists mean names cannot be paired with ports, so nothing is sent.
		if (inputNetPorts.size() != inputParamNames.size()) {
			return;
		}
		VJComponent netPort;
		VJPort thePort;
		String value;
		int paramCount = inputParamNames.size();
		for (int i = 0; i < paramCount; i++) {
			// A parameter missing from the page yields null and leaves that port untouched.
			value = getParameter( (String) inputParamNames.elementAt(i));
			if (value != null) {
				 netPort = (VJComponent) inputNetPorts.elementAt(i);
				 thePort = null;
				 try {
					 // The value always goes to port 0; a failure is reported and the loop moves
					 // on to the next param.
					 thePort = netPort.getPortAt(0);
					 thePort.sendMessage(value);
				 } catch (Exception e) {
					 System.out.println(
						"Param setting failed because of: "+e.getMessage()
					);
				 }
			}	
		}
		return;	
	}
}
