/*
 * Drives VJApplication's static setup the way an application run does. One test runs the global
 * setups from a frame and the deploy base property; the other feeds command-line arguments to
 * registered parameter net ports. The @After method clears the static globals and the property
 * these tests set, so nothing carries into other tests.
 */
package com.sun.jpro.vj.runtime;

import static org.junit.Assert.*;

import com.sun.jpropub.vj.globals.VJGlobals;
import com.sun.jpropub.vj.vjcomp.Probe;
import com.sun.jpropub.vj.vjcomp.VJNetPortComponent;
import com.sun.jpro.vj.kernel.VJKernel;

import java.awt.Frame;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URL;
import java.util.Vector;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.After;
import org.junit.Test;

/**
 * Deployment as an application, as a generated main() does it.
 */
public class VJApplicationTest {

    @After
    public void reset() {
        VJGlobals.setDeployContext(null);
        VJGlobals.setVJApplicationHandler(null);
        VJApplication.addParams(null);
        System.clearProperty("sun.js.vj.deploy.base");
    }

    @Test
    public void globalSetupsSetContextFrameAndAudioHandler() throws Exception {
        File dir = new File(System.getProperty("java.io.tmpdir"));
        File wav = File.createTempFile("clip", ".wav", dir);
        wav.deleteOnExit();
        // An 8000 Hz, 8-bit mono clip of 800 bytes takes one byte per frame, so it has 800 frames,
        // or 0.1 seconds.
        AudioFormat format = new AudioFormat(8000f, 8, 1, true, false);
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[800]), format, 800),
            AudioFileFormat.Type.WAVE, wav);

        System.setProperty("sun.js.vj.deploy.base", dir.getAbsolutePath());
        VJGlobals.setDeployedApplet(null);
        Frame frame = new Frame();
        VJApplication.handleGlobalSetups(frame);

        assertSame(frame, VJGlobals.getTopLevelFrame());
        URL context = VJGlobals.getDeployContext();
        assertEquals(new File(context.getPath()).getCanonicalPath(), dir.getCanonicalPath());
        // The trailing slash makes new URL(context, name) resolve inside the directory rather than
        // replace its last path segment.
        assertTrue(context.getPath().endsWith("/"));
        assertNotNull(VJGlobals.getAudioClip(new URL(context, wav.getName())));
        frame.dispose();
    }

    /**
     * Makes an output-only net port, joins it to the probe's receiving port 1 and registers it, so
     * the order of registration decides which argument it gets.
     */
    private static VJNetPortComponent param(Probe target) throws Exception {
        VJNetPortComponent net = new VJNetPortComponent();
        net.VJComponentInit("");
        net.setNetPort(2);
        VJKernel.connect(net, net.getPortAt(0), target, target.getPortAt(1));
        VJApplication.addParam(net);
        return net;
    }

    @Test
    public void argumentsGoToParamsInOrderAndShortListLeavesTheRest() throws Exception {
        Probe first = Probe.make(), second = Probe.make(), third = Probe.make();
        VJApplication.addParams(new Vector());
        param(first);
        param(second);
        param(third);
        // Two arguments for three parameters: the first two parameters get them in order and the
        // third gets nothing.
        VJApplication.handleApplicationParams(new String[] {"one", "two"});
        assertEquals("one", first.last());
        assertEquals("two", second.last());
        assertNull(third.last());
    }
}
