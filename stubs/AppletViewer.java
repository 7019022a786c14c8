// Stand-in for an applet's host (a browser or an applet viewer), none of which
// runs on this JDK. It does the host's part and no more: it makes the applet,
// gives it a stub and a context, shows it in a frame and starts it.
//
// Usage: java AppletViewer <applet class> [name=value ...]

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class AppletViewer implements AppletStub, AppletContext {
    private final Applet applet;
    private final Frame frame;
    private final URL codeBase;
    private final Hashtable params = new Hashtable();
    private final Hashtable streams = new Hashtable();

    public static void main(String[] args) throws Exception {
        open(args);
    }

    /**
     * Makes, starts and shows the applet named by args[0], with the
     * name=value parameters that follow it; returns the applet.
     */
    public static Applet open(String[] args) throws Exception {
        return new AppletViewer(args).applet;
    }

    private AppletViewer(String[] args) throws Exception {
        Class cls = Class.forName(args[0]);
        for (int i = 1; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            params.put(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        // The code base is the class folder the applet was loaded from, so
        // its data files are found beside the class.
        String path = cls.getName().replace('.', '/') + ".class";
        String url = cls.getClassLoader().getResource(path).toString();
        codeBase = new URL(url.substring(0, url.length() - path.length()));

        applet = (Applet) cls.newInstance();
        applet.setStub(this);
        frame = new Frame(cls.getName());
        frame.add("Center", applet);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                applet.stop();
                applet.destroy();
                System.exit(0);
            }
        });
        applet.init();
        frame.pack();
        applet.start();
        frame.show();
    }

    // AppletStub

    public boolean isActive() {
        return frame.isShowing();
    }

    /**
     * A browser gives the URL of the page holding the applet; this stub has no page, so it returns
     * the code base instead.
     */
    public URL getDocumentBase() {
        return codeBase;
    }

    public URL getCodeBase() {
        return codeBase;
    }

    public String getParameter(String name) {
        return (String) params.get(name);
    }

    public AppletContext getAppletContext() {
        return this;
    }

    public void appletResize(int width, int height) {
        applet.setSize(width, height);
        frame.pack();
    }

    // AppletContext

    public AudioClip getAudioClip(URL url) {
        return Applet.newAudioClip(url);
    }

    public Image getImage(URL url) {
        return Toolkit.getDefaultToolkit().getImage(url);
    }

    public Applet getApplet(String name) {
        // Only this one applet, matched by its name parameter; a browser searches all applets on
        // the page.
        return name.equals(params.get("name")) ? applet : null;
    }

    public Enumeration getApplets() {
        Vector v = new Vector();
        v.addElement(applet);
        return v.elements();
    }

    public void showDocument(URL url) {
        System.out.println("Show document: " + url);
    }

    public void showDocument(URL url, String target) {
        showDocument(url);
    }

    public void showStatus(String status) {
        System.out.println(status);
    }

    public void setStream(String key, InputStream stream) {
        if (stream == null) {
            streams.remove(key);
        } else {
            streams.put(key, stream);
        }
    }

    public InputStream getStream(String key) {
        return (InputStream) streams.get(key);
    }

    public Iterator getStreamKeys() {
        return streams.keySet().iterator();
    }
}
