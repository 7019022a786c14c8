package com.sun.jpro.vj.components.tlcontainer;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

/**
 * The panel a VJTopLevelContainer lays its components on.  Its image,
 * if any, is drawn behind the components: tiled over the panel when
 * tiling is on, once at the top left when it is off.
 */
public class VJDesignPanel extends Panel {
    static final long serialVersionUID = -6170843470215906625L;

    private boolean tiledImage;
    private String imageName;
    /**
     * Only imageName is serialized, so the image must be set again after loading.
     */
    private transient Image image;

    public void setTiledImage(boolean tiled) {
	tiledImage = tiled;
	repaint();
    }

    public boolean isTiledImage() {
	return tiledImage;
    }

    public void setImageName(String name) {
	// This only records the name; it neither loads the image nor repaints.
	imageName = name;
    }

    public String getImageName() {
	return imageName;
    }

    public void setImage(Image img) {
	image = img;
	repaint();
    }

    public void paint(Graphics g) {
	if (image != null) {
	    // Both sizes are negative until they are known.
	    int w = image.getWidth(this);
	    int h = image.getHeight(this);
	    if (!tiledImage) {
		g.drawImage(image, 0, 0, this);
	    } else if (w > 0 && h > 0) {
		// Until the image is loaded its size is unknown, and the
		// observer repaints the panel once it is
		Dimension d = size();
		// Tiles start at 0,0 and the last row and column are clipped: a panel 100 wide with an
		// image 30 wide draws at 0, 30, 60 and 90.
		for (int y = 0; y < d.height; y += h) {
		    for (int x = 0; x < d.width; x += w) {
			g.drawImage(image, x, y, this);
		    }
		}
	    }
	}
	// Called last so that the components are drawn over the image.
	super.paint(g);
    }
}
