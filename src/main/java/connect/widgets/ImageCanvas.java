package connect.widgets;

import COM.elrorio.compat102.ActionJSCompatEvent;
import COM.elrorio.compat102.ActionJSCompatListener;

import java.awt.AWTEvent;
import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * Canvas that paints an image at a given size and tells its listeners
 * when it is clicked.
 */
public class ImageCanvas extends Canvas {
    static final long serialVersionUID = 8167319467261536571L;

    private transient Image image;
    /**
     * The size is serialized, but the image is not.
     */
    private int imageWidth, imageHeight;
    private transient Vector listeners;

    public ImageCanvas() {
	// processMouseEvent then sees clicks even when no MouseListener is registered.
	enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    }

    public synchronized void addActionJSCompatListener(ActionJSCompatListener l) {
	if (listeners == null) {
	    listeners = new Vector();
	}
	listeners.addElement(l);
    }

    /**
     * The image is painted at the top left, scaled to width x height.
     */
    public void setImage(Image img, int width, int height) {
	// No repaint is made here, so the new image shows on the next paint.
	image = img;
	imageWidth = width;
	imageHeight = height;
    }

    public void paint(Graphics g) {
	if (image != null) {
	    g.drawImage(image, 0, 0, imageWidth, imageHeight, this);
	}
    }

    /**
     * A click calls actionPerformed on every listener.
     */
    protected void processMouseEvent(MouseEvent e) {
	super.processMouseEvent(e);
	// Presses, releases and other mouse events still reach MouseListeners, but not these
	// listeners.
	if (e.getID() != MouseEvent.MOUSE_CLICKED) {
	    return;
	}
	Vector targets;
	synchronized (this) {
	    if (listeners == null) {
		return;
	    }
	    // Listeners run on a copy and outside the lock, so they may add listeners.
	    targets = (Vector) listeners.clone();
	}
	ActionJSCompatEvent event =
	    new ActionJSCompatEvent(this, ActionJSCompatEvent.ACTION_PERFORMED);
	for (int i = 0; i < targets.size(); i++) {
	    ((ActionJSCompatListener) targets.elementAt(i)).actionPerformed(event);
	}
    }
}
