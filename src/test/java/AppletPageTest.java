/*
 * Opens the applet page through AppletViewer with optional name=value parameters, then walks its
 * AWT component tree to find beans by class. The tests check the texts the page starts with, what
 * its buttons write to the text area, and how parameters replace descriptions and labels. The
 * @After method stops and destroys the applet and disposes its frame, so each test starts from a
 * freshly opened page.
 */
import static org.junit.Assert.*;

import com.sun.jpro.vj.components.button.BeanButton;
import com.sun.jpro.vj.components.label.OurLabel;
import com.sun.jpro.vj.components.textarea.OurTextArea;

import connect.widgets.ImageCanvas;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

/**
 * The page, started through the viewer in stubs/ as the README starts it.
 */
public class AppletPageTest {
    private Applet applet;

    /**
     * Builds the viewer arguments with the fixed first entry followed by each parameter, so
     * open("a=b") passes two strings.
     */
    private void open(String... params) throws Exception {
        String[] args = new String[params.length + 1];
        args[0] = "VJacbf04082b2";
        System.arraycopy(params, 0, args, 1, params.length);
        applet = AppletViewer.open(args);
    }

    /**
     * Runs after each test; the applet's parent is cast to Frame, so this depends on the viewer
     * placing the applet directly in a frame.
     */
    @After
    public void close() {
        applet.stop();
        applet.destroy();
        ((Frame) applet.getParent()).dispose();
    }

    private Vector find(Class type) {
        Vector found = new Vector();
        collect(applet, type, found);
        return found;
    }

    /**
     * Depth-first walk: a component is checked before its children, so results come in tree order,
     * and matches nested inside a matching container are included too.
     */
    private static void collect(Component c, Class type, Vector found) {
        if (type.isInstance(c)) {
            found.addElement(c);
        }
        if (c instanceof Container) {
            Component[] children = ((Container) c).getComponents();
            for (int i = 0; i < children.length; i++) {
                collect(children[i], type, found);
            }
        }
    }

    private Vector labelTexts() {
        Vector texts = new Vector();
        Vector labels = find(OurLabel.class);
        for (int i = 0; i < labels.size(); i++) {
            texts.addElement(((OurLabel) labels.elementAt(i)).getText());
        }
        return texts;
    }

    /**
     * Dispatches an action event to the first button whose label equals the text, then returns the
     * first text area's text; an unknown label throws AssertionError so a missing button fails the
     * test.
     */
    private String press(String label) {
        Vector buttons = find(BeanButton.class);
        for (int i = 0; i < buttons.size(); i++) {
            BeanButton b = (BeanButton) buttons.elementAt(i);
            if (b.getLabel().equals(label)) {
                b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, label));
                return ((OurTextArea) find(OurTextArea.class).elementAt(0)).getText();
            }
        }
        throw new AssertionError("no button " + label);
    }

    @Test
    public void pageOpensWithTheDataFileTexts() throws Exception {
        open();
        String labels = "";
        Vector buttons = find(BeanButton.class);
        for (int i = 0; i < buttons.size(); i++) {
            labels += ((BeanButton) buttons.elementAt(i)).getLabel();
        }
        // With 14 distinct letters required and a total length of 14, the labels together must be
        // exactly those letters, each once, in any order.
        assertEquals(14, labels.length());
        for (int i = 0; i < 14; i++) {
            assertTrue(labels, labels.indexOf("CMWSTPGUHOIADE".charAt(i)) >= 0);
        }
        Vector texts = labelTexts();
        String[] expected = {"Main Window", "GUI Window", "Design Window", "Menu Bar", "Status Bar",
            "Ticker Tape 1", "Text Field 1", "1", "Sale!", "Slider 1", "Java", "Where Do I Start?",
            "What the part does:"};
        for (int i = 0; i < expected.length; i++) {
            assertTrue(expected[i], texts.contains(expected[i]));
        }
        OurTextArea area = (OurTextArea) find(OurTextArea.class).elementAt(0);
        assertTrue(area.getText().startsWith("Press the small button"));
        assertFalse(area.isEditable());

        // The canvas paints the picture (the placeholder is white) at the canvas's size
        ImageCanvas canvas = (ImageCanvas) find(ImageCanvas.class).elementAt(0);
        assertEquals(665, canvas.getSize().width);
        BufferedImage shot = new BufferedImage(665, 444, BufferedImage.TYPE_INT_RGB);
        canvas.paint(shot.getGraphics());
        // A white pixel near the canvas's bottom right corner shows the picture is drawn out to
        // that corner.
        assertEquals(0xFFFFFF, shot.getRGB(660, 440) & 0xFFFFFF);
    }

    @Test
    public void eachPressShowsThatPartsDescription() throws Exception {
        open();
        assertTrue(press("M").startsWith("The menu bar holds"));
        assertTrue(press("A").startsWith("An arc joins"));
    }

    @Test
    public void descriptionParameterReplacesWhatItsButtonShows() throws Exception {
        // The parameter's name is the description key; only the A button's text changes, while H
        // keeps its own description.
        open("Description Of Arc=Arcs carry the messages.");
        assertEquals("Arcs carry the messages.", press("A"));
        assertTrue(press("H").startsWith("An arc handle"));
    }

    @Test
    public void labelParameterReplacesOnlyItsLabel() throws Exception {
        // Two label parameters replace only their own labels; a label not named, such as Sale!,
        // keeps its data-file text.
        open("Java=Hello", "Where Do I Start?=Begin here");
        Vector texts = labelTexts();
        assertTrue(texts.contains("Hello"));
        assertTrue(texts.contains("Begin here"));
        assertFalse(texts.contains("Java"));
        assertTrue(texts.contains("Sale!"));
    }
}
