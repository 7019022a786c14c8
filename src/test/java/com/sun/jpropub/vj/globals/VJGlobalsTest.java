/*
 * Checks how VJGlobals turns a component and a relative resource name into a URL or an image under
 * the deploy context. A name resolves under the directory of the component's package, while a
 * class in the default package gets the name unchanged. A name starting with a slash yields null.
 * The deploy context is static shared state, so each test sets it and the @After method clears it.
 */
package com.sun.jpropub.vj.globals;

import static org.junit.Assert.*;

import connect.widgets.VJImageCanvas;

import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;

import org.junit.After;
import org.junit.Test;

/**
 * Resources at run time, resolved against the deploy context.
 */
public class VJGlobalsTest {

    @After
    public void reset() {
        // The setting is static, so clearing it here keeps one test's deploy context from reaching
        // the next test.
        VJGlobals.setDeployContext(null);
    }

    @Test
    public void resourcesResolveUnderTheComponentsPackage() throws Exception {
        URL base = getClass().getClassLoader().getResource("VJacbf04082b2.dat");
        // new URL(base, ".") is the directory that holds the data file, so every expected URL
        // below is built from base.
        VJGlobals.setDeployContext(new URL(base, "."));
        VJGlobals.setDeployedApplet(null);
        VJImageCanvas canvas = new VJImageCanvas();

        URL url = VJGlobals.getResource(canvas, "designer.png");
        assertEquals(new URL(base, "connect/widgets/designer.png"), url);
        Image image = VJGlobals.getImage(canvas, "designer.png");
        assertNotNull(image);
        // Reading the image's width through ImageIcon shows that pixel data was actually loaded,
        // not just that a non-null Image object came back.
        assertEquals(665, new ImageIcon(image).getIconWidth());
        // A class in the default package, such as the applet, gets the name unchanged
        Object applet = Class.forName("VJacbf04082b2").newInstance();
        assertEquals(base, VJGlobals.getResource(applet, "VJacbf04082b2.dat"));
    }

    @Test
    public void absoluteNamesAreRefused() throws Exception {
        VJGlobals.setDeployContext(new URL("file:/tmp/"));
        assertNull(VJGlobals.getResource(new VJImageCanvas(), "/designer.png"));
        assertNull(VJGlobals.getImage(new VJImageCanvas(), "/designer.png"));
    }
}
