/*
 * Each test builds one component, joins probes to its ports through VJKernel.connect, sends
 * messages in and reads the last message a probe received, then checks the component's output or
 * its AWT bean's state. The helpers fix the direction: a probe sends from its port 0 and receives
 * on its port 1. The last tests cover the top-level container's frame Exit item and the swapping
 * of its design panel.
 */
package com.sun.jpro.vj.components;

import static org.junit.Assert.*;

import com.sun.jpro.vj.components.button.BeanButton;
import com.sun.jpro.vj.components.button.VJButton;
import com.sun.jpro.vj.components.constant.VJConstant;
import com.sun.jpro.vj.components.label.OurLabel;
import com.sun.jpro.vj.components.label.VJLabel;
import com.sun.jpro.vj.components.merger.VJMerger;
import com.sun.jpro.vj.components.textarea.OurTextArea;
import com.sun.jpro.vj.components.textarea.VJTextArea;
import com.sun.jpro.vj.components.tlcontainer.VJDesignPanel;
import com.sun.jpro.vj.components.tlcontainer.VJTopLevelContainer;
import com.sun.jpro.vj.kernel.VJKernel;
import com.sun.jpropub.vj.vjcomp.Probe;
import com.sun.jpropub.vj.vjcomp.VJComponent;

import connect.widgets.ImageCanvas;
import connect.widgets.VJImageCanvas;

import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import org.junit.Test;

/**
 * The components' ports, each joined to a probe by the kernel.
 */
public class ComponentPortsTest {

    /**
     * Joins ports by index; any exception from connect fails the test.
     */
    private static void link(VJComponent a, int pa, VJComponent b, int pb) throws Exception {
        VJKernel.connect(a, a.getPortAt(pa), b, b.getPortAt(pb));
    }

    /**
     * The probe's sending port 0 feeds the component's port, so send() delivers messages into it.
     */
    private static Probe probeInto(VJComponent c, int port) throws Exception {
        Probe p = Probe.make();
        link(p, 0, c, port);
        return p;
    }

    /**
     * The component's port feeds the probe's receiving port 1, so last() shows what the component
     * sent.
     */
    private static Probe probeFrom(VJComponent c, int port) throws Exception {
        Probe p = Probe.make();
        link(c, port, p, 1);
        return p;
    }

    @Test
    public void buttonPressSendsItsLabel() throws Exception {
        VJButton button = new VJButton();
        button.VJComponentInit("");
        BeanButton bean = (BeanButton) button.getUIComponent();
        Probe out = probeFrom(button, 0);
        // The label is set before the press, because the press sends the current label.
        bean.setLabel("Go");
        bean.dispatchEvent(new ActionEvent(bean, ActionEvent.ACTION_PERFORMED, "Go"));
        assertEquals("Go", out.last());
    }

    @Test
    public void buttonTriggerEnableVisibleAndLabelPorts() throws Exception {
        VJButton button = new VJButton();
        button.VJComponentInit("");
        BeanButton bean = (BeanButton) button.getUIComponent();
        button.setDeployPorts(new int[] {0, 1, 4}); // trigger, enable, visible: ports 2, 3, 4
        Probe out = probeFrom(button, 0);
        // An Integer sent to port 1 becomes the label, and the trigger on port 2 then sends it out
        // as the string 7.
        probeInto(button, 1).send(new Integer(7));
        probeInto(button, 2).send("x");
        assertEquals("7", out.last());
        // The enable and visible ports take the string false here; the label test below sends
        // Boolean.FALSE instead.
        probeInto(button, 3).send("false");
        assertFalse(bean.isEnabled());
        probeInto(button, 4).send("false");
        assertFalse(bean.isVisible());
    }

    @Test
    public void labelTriggerSendsItsTextAndOtherPortsApply() throws Exception {
        VJLabel label = new VJLabel();
        label.VJComponentInit("");
        label.setDeployPorts(new int[] {3, 0, 4, 1, 2}); // set, trigger, get, enable, visible
        OurLabel bean = (OurLabel) label.getUIComponent();
        probeInto(label, 0).send("text");
        Probe out = probeFrom(label, 2);
        // The trigger sends the text set earlier through port 0, whatever the trigger message is.
        probeInto(label, 1).send("now");
        assertEquals("text", out.last());
        probeInto(label, 3).send(Boolean.FALSE);
        assertFalse(bean.isEnabled());
        probeInto(label, 4).send(Boolean.FALSE);
        assertFalse(bean.isVisible());
    }

    @Test
    public void textAreaPorts() throws Exception {
        VJTextArea area = new VJTextArea();
        area.VJComponentInit("");
        // append (static), then set, clear, insert, editable, trigger and output: ports 1 to 6
        area.setDeployPorts(new int[] {3, 4, 7, 5, 0, 6});
        OurTextArea bean = (OurTextArea) area.getUIComponent();
        Probe append = probeInto(area, 0), set = probeInto(area, 1), clear = probeInto(area, 2);
        Probe insert = probeInto(area, 3), editable = probeInto(area, 4), trigger = probeInto(area, 5);
        Probe out = probeFrom(area, 6);

        // Order matters: set replaces all the text, insert puts its text at the start and append
        // at the end, giving start middle end.
        set.send("middle");
        insert.send("start ");
        append.send(" end");
        assertEquals("start middle end", bean.getText());
        trigger.send("now");
        assertEquals("start middle end", out.last());
        // Clear and editable act on any message, and editable flips the current state rather than
        // setting one.
        clear.send("now");
        assertEquals("", bean.getText());
        boolean wasEditable = bean.isEditable();
        editable.send("now");
        assertEquals(!wasEditable, bean.isEditable());
    }

    @Test
    public void constantSetValuePortChangesWhatItSends() throws Exception {
        VJConstant constant = new VJConstant();
        constant.VJComponentInit("");
        // This adds port 2, while port 0 triggers and port 1 outputs; the Integer 5 comes out as
        // the string 5.
        constant.setSetValuePortPresent(true);
        Probe out = probeFrom(constant, 1);
        probeInto(constant, 2).send(new Integer(5));
        probeInto(constant, 0).send("now");
        assertEquals("5", out.last());
    }

    @Test
    public void mergerForwardsEveryInputIncludingAddedOnes() throws Exception {
        VJMerger merger = new VJMerger();
        merger.VJComponentInit("");
        // Two added inputs bring the count to 5. Port 4 is the last added and port 1 an original
        // input, and each is forwarded to output port 0.
        merger.setAdditionalDynamicPorts(2);
        assertEquals(5, merger.getNumberOfPorts());
        assertEquals(2, merger.getAdditionalDynamicPorts());
        Probe out = probeFrom(merger, 0);
        probeInto(merger, 4).send("last");
        assertEquals("last", out.last());
        probeInto(merger, 1).send("first");
        assertEquals("first", out.last());
    }

    @Test
    public void imageCanvasClickTriggersAndVisiblePortToggles() throws Exception {
        VJImageCanvas canvas = new VJImageCanvas();
        canvas.VJComponentInit("");
        ImageCanvas bean = (ImageCanvas) canvas.getUIComponent();
        VJConstant constant = new VJConstant();
        constant.VJComponentInit("");
        constant.setConstant("clicked");
        // The canvas's port 0 drives the constant's trigger, so a click makes the constant send
        // its value.
        link(canvas, 0, constant, 0);
        Probe out = probeFrom(constant, 1);
        bean.dispatchEvent(new MouseEvent(bean, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
        assertEquals("clicked", out.last());

        // Turning the port on gives it index 1; any message sent to it toggles visibility.
        canvas.setDynamicVisiblePort(true);
        assertEquals(1, canvas.getDynamicVisiblePortIndex());
        boolean visible = bean.isVisible();
        probeInto(canvas, 1).send("toggle");
        assertEquals(!visible, bean.isVisible());
    }

    @Test
    public void frameExitItemClosesTheFrameOfAnApplet() throws Exception {
        VJTopLevelContainer tlc = new VJTopLevelContainer(true, false);
        tlc.VJComponentInit("");
        // With the applet deploy type the Exit item disposes the frame without ending the program,
        // which lets the test run it.
        tlc.assignDeployType(VJTopLevelContainer.APPLET);
        tlc.setExitMenuChoice(true);
        Frame frame = (Frame) tlc.getUIComponent();
        frame.show();
        assertTrue(frame.isDisplayable());
        MenuItem exit = frame.getMenuBar().getMenu(0).getItem(0);
        assertEquals("Exit", exit.getLabel());
        // dispatchEvent delivers the event to the item's listener; after dispose the frame is no
        // longer displayable.
        exit.dispatchEvent(new ActionEvent(exit, ActionEvent.ACTION_PERFORMED, "Exit"));
        assertFalse(frame.isDisplayable());
    }

    /**
     * Initializes the container before adding to it, then adds one initialized label whose bean
     * sits on the current design panel.
     */
    private static VJLabel labelIn(VJTopLevelContainer tlc) {
        tlc.VJComponentInit("");
        VJLabel label = new VJLabel();
        label.VJComponentInit("");
        tlc.addComponent(label);
        return label;
    }

    @Test
    public void newDesignPanelTakesTheOldOnesPlace() throws Exception {
        VJTopLevelContainer framed = new VJTopLevelContainer(true, false);
        VJLabel label = labelIn(framed);
        VJDesignPanel panel = new VJDesignPanel();
        // In a framed container the new panel goes inside the frame and the label's bean moves
        // onto it; in a plain container the panel itself becomes the UI.
        framed.setUI(panel);
        assertSame(framed.getUI(), panel.getParent());
        assertSame(panel, label.getUIComponent().getParent());

        VJTopLevelContainer plain = new VJTopLevelContainer(false, false);
        labelIn(plain);
        panel = new VJDesignPanel();
        plain.setUI(panel);
        assertSame(panel, plain.getUI());
    }
}
