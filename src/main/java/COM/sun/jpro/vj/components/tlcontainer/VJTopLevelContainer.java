package com.sun.jpro.vj.components.tlcontainer;

import com.sun.jpropub.vj.globals.VJGlobals;
import com.sun.jpropub.vj.vjcomp.VJComponent;
import com.sun.jpropub.vj.vjcomp.VJContainer;
import com.sun.jpropub.vj.vjcomp.VJMenu;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.Window;
import java.util.Vector;

/**
 * We add frame/applet functionality to basic VJContainer.  Since a
 * VJTopLevelContainer is not placed inside other containers this class
 * is responsible for adding all sub components to its panel and, when
 * shown as a {@link VJFrame}, for managing the frame's menus.
 */
public class VJTopLevelContainer extends VJContainer {
    // Public fields and methods
    public static final int APPLICATION = 1;
    public static final int APPLET = 2;
    public static final int VJCOMPONENT = 3;

    private static final long
        serialVersionUID = 6798268112506141908L;

    // Fields used to track window system to determine z-ordering method
    private static final int ZORDER_UNDETERMINED = 0,
                             ZORDER_FRONTTOBACK = 1,
                             ZORDER_BACKTOFRONT = 2;
    private static final int OS_UNKNOWN = 0,
                             OS_WINDOWS = 1,
                             OS_OTHER = 2;

    /**
     * Fixed at construction; decides whether ui is a VJFrame or the panel itself.
     */
    private boolean isAFrame; // show as frame or as panel
    private boolean isDesign;
    private boolean exitMenuChoice;

    // Cached z-ordering behaviour of the running VM
    private transient int zorder;

    // Cached result of the Windows host check
    private transient int windoze;

    // Panel holding the UI of the contained components
    private VJDesignPanel panel;

    // Menus added to the frame
    private Vector menus;
    
    // If a panel we will assign this to the panel otherwise it
    // will store the frame itself
    private Component ui;

    // Deploy type
    private int deployType;

    /**
     * Default constructor
     */
    public VJTopLevelContainer() {
        this(true, false);
    }

    /**
     * Constructor specifying whether a frame or not.
     */
    public VJTopLevelContainer(boolean isAFrame) {
        this(isAFrame, false);
    }

    public void assignDesignMode(boolean isDesign) {
        this.isDesign = isDesign;
        if (isAFrame)
            ((VJFrame) ui).setDesignTime(isDesign);
    }

    public boolean currentDesignMode() {
        return this.isDesign;
    }

    /**
     * Main constructor with types of presentation
     */
    public VJTopLevelContainer(boolean isAFrame, boolean isDesign, boolean is102) {
        // Set the basic settings
        this.isAFrame = isAFrame;
        this.isDesign = isDesign;

        // Create a new vj panel and set some basic properties: note
        // This could be in 1.0.2 or 1.1 mode...
        if (is102)
            panel = new VJDesignPanel102();
        else
            panel = new VJDesignPanel();
        // Must come before the frame branch, which docks this panel.
        panel.setBackground(Color.lightGray);
        
        // Set default display as the panel itself
        ui = panel;
        
        if (isAFrame) {
            VJFrame frame = new VJFrame();
            frame.setBackground(Color.lightGray);
            
            // Init reference to all the menus
            menus = new Vector();
            
            // Dock the panel in the frame
            frame.add("Center", panel);
            ui = frame;
            if (isDesign) {
                frame.setDesignTime(true);
                // Mark the container as design time too
                setDesignTime();
            }
        }
        // Null layout so children keep the positions they are given.
        panel.setLayout(null);
    }

    public VJTopLevelContainer(boolean isAFrame, boolean isDesign) {
        this(isAFrame, isDesign, false);
    }

    public Color getBackground() {
        return panel.getBackground();
    }

    public void setBackground(Color c) {
        panel.setBackground(c);
    }

    // Exposes the contained components.
    public Vector getComponentVector() {
        return components;
    }

    // Returns the frame or the panel, or null when no contained component
    // has a UI and there are no menus.
    public Component getUI() {
        // Returns ui only if at least one contained component has a UI or a menu exists.
        int total = 0;

        if (components != null)
            total = components.size();

        for (int i = 0; i < total; i++) {
            VJComponent comp = (VJComponent) components.elementAt(i);
            if (comp.getUIComponent() != null)
                return ui;
        }

        if (menus != null && menus.size() > 0)
            return ui;

        return null;
    }

    public void assignDeployType(int dt) {
        deployType = dt;
        if (isAFrame)
            ((VJFrame) ui).assignDeployType(dt);
    }

    public void VJComponentInit(String arg) {
        try {
            // ui serves as both the enclosed bean and the UI component.
            super.VJComponentInit(ui, null, ui);
        } catch (Exception e) {
        }
    }

    public boolean isAFrame() {
        return isAFrame;
    }
    
    public Panel getPanel() {
        return panel;
    }
    
    /**
     * Old Netscape 1.0.2 VMs stack panel children back to front; the result is computed once and
     * cached in zorder.
     */
    private boolean backToFrontZOrder() {
        if (zorder == ZORDER_UNDETERMINED) {
            // Determine system z-order return value
            String vendor = null;
            String version = null;

            try {
                vendor = System.getProperty("java.vendor");
                version = System.getProperty("java.version");

                if (vendor != null && version != null &&
                    vendor.toLowerCase().indexOf("netscape") != -1 &&
                    (version.indexOf("1.02") != -1 || version.indexOf("1.0.2") != -1))
                    zorder = ZORDER_BACKTOFRONT;
                else
                    zorder = ZORDER_FRONTTOBACK;
            // Default to front-to-back
            } catch (Exception e) {
                zorder = ZORDER_FRONTTOBACK;
            }
        }

        if (zorder != ZORDER_BACKTOFRONT)
            return false;

        return true;
    }

    private boolean isWindoze() {
        if (windoze == OS_UNKNOWN) {
            // Only these two exact names count as Windows; the result is cached in windoze.
            String os = System.getProperty("os.name");
            if (os.equals("Windows 95") ||
                os.equals("Windows NT"))
                windoze = OS_WINDOWS;
            else
                windoze = OS_OTHER;
        }

        if (windoze != OS_WINDOWS)
            return false;

        return true;
    }

    public void addComponent(VJComponent component) {
        // let parent class do its thing first
        super.addComponent(component);

        // Add menu components to the frame's menu bar
        if (component instanceof VJMenu)
            addMenuComponent(component);
    }

    protected void addUIComponent(VJComponent component) {
        // Child UI components go directly on the panel; windows are
        // not added.
        Component childUIComp = component.getUIComponent();
        if (childUIComp != null)
            if (!(childUIComp instanceof Window))
                if (backToFrontZOrder()) {
		    panel.add(childUIComp);
		} else {
		    panel.add(childUIComp, 0);
		}
    }

    protected void removeUIComponent(VJComponent component) {
        // see above notes
        Component childUIComp = component.getUIComponent();
        if (childUIComp != null)
            if (!(childUIComp instanceof Window))
                panel.remove(childUIComp);
    }

    public void addMenuComponent(VJComponent menuComponent) {
        if (isAFrame) {
            // Cast is valid only because isAFrame guarantees ui is a VJFrame.
            final Frame frame = (Frame) ui;

            // Add menu component so we can keep track of them
            menus.addElement(menuComponent);

            // Retrieve the menu bar - in design mode on Windows the
            // menu bar is detached while it changes and then set again.
            MenuBar menubar = getMenuBar();
            VJMenu menu = (VJMenu) menuComponent;

            if (menubar == null) {
                menubar = new MenuBar();
                menubar.add(menu.getAWTMenu());
                frame.setMenuBar(menubar);
            } else {
                // In design mode on Windows the menu bar is detached while the menu is added, then
                // reattached.
                if (isDesign && isWindoze())
                    frame.setMenuBar(null);
                menubar.add(menu.getAWTMenu());
                if (isDesign && isWindoze())
                    frame.setMenuBar(menubar);
            }
        }
    }

    /**
     * Adds a menu component; the position is ignored and the menu is
     * appended.
     */
    public void addMenuComponent(VJComponent menuComponent, int pos) {
        if (isAFrame) {
            addMenuComponent(menuComponent);
        }
    }

    public boolean removeComponent(VJComponent component) {
        // let parent class do its thing first
        super.removeComponent(component);

        // Remove menu components
        if (component instanceof VJMenu)
            removeMenuComponent(component);

        return true;
    }

    public boolean removeMenuComponent(VJComponent menuComponent) {
         // menus is only created for frames, so the isAFrame check keeps menus.size() from running
         // on a null vector.
         if (isAFrame && menus.size() > 0) {
            // Remove menu only when there are menus to remove
            menus.removeElement(menuComponent);
            getMenuBar().remove(((VJMenu) menuComponent).getAWTMenu());
        }
        return true;
    }

    public boolean removeMenuComponent(VJComponent menuComponent, int pos) {
        if (isAFrame && menus.size() > 0) {
            // pos must be valid in both menus and the menu bar, which assumes both hold the same
            // menus in the same order.
            menus.removeElementAt(pos);
            getMenuBar().remove(pos);
        }
        return true;
    }
    
    public Vector getMenus() {
    	if (menus == null)
	    	menus = new Vector();
    	
    	return menus;
    }

    public boolean getExitMenuChoice() {
        return exitMenuChoice;
    }

    public void setExitMenuChoice(boolean val) {
        exitMenuChoice = val;

        // The Exit item is added only at run time for frames; it goes into the first menu, or a
        // new File menu if none exist.
        if (exitMenuChoice) {
            if (!isDesign) {
                if (isAFrame) {                    
                    Menu menu;
                    if (menus.size() > 0) {
                        VJMenu vjmenu = (VJMenu) menus.elementAt(0);
                        menu = vjmenu.getAWTMenu();
                    } else {
                        MenuBar menubar = getMenuBar();
                        menu = new Menu("File");
                        if (menubar == null) {
                            menubar = new MenuBar();
                            menubar.add(menu);
                            ((Frame) ui).setMenuBar(menubar);
                        } else {
                            menubar.add(menu);
                        }
                    }

                    // Add exit to the first menu
                    MenuItem exitMenuItem = new MenuItem("Exit");

                    menu.add(exitMenuItem);

                    ((VJFrame) ui).setExitMenuItem(exitMenuItem);
                }
            }
        }
    }

    public String saveTransient() {
        super.saveTransient();
        return null;
    }

    public void loadTransient(String s) {
        if (isAFrame)
            if (isDesign)
                ((VJFrame) ui).setDesignTime(true);
        String imgName = getImageName();
        if (imgName != null)
            setImageName(imgName);
        // Re-applies the exit choice so the transient Exit item is rebuilt after loading.
        setExitMenuChoice(getExitMenuChoice());
        super.loadTransient(null);
    }

    public void destroy() {
        super.destroy();

        // A frame must also be disposed
        if (isAFrame)
            ((Frame) ui).dispose();
    }

    public void setUI(Component newUI) {
        // A new frame takes over the old frame's menu bar, size, background, title and panel, so
        // ui must already be a Frame. The old frame is then disposed.
        if (newUI instanceof Frame) {
            Frame f = (Frame) newUI;
            Frame currentUI = (Frame) ui;
            
            f.setMenuBar(currentUI.getMenuBar());
            f.resize(currentUI.size());
            f.setBackground(currentUI.getBackground());
            f.setTitle(currentUI.getTitle());
            f.add("Center", panel);
        	ui = f;
        	currentUI.dispose();
        	
        } else if (newUI instanceof VJDesignPanel) {
            VJDesignPanel p = (VJDesignPanel) newUI;
            
            p.setLayout(null);
            p.resize(panel.size());
            p.setBackground(panel.getBackground());
            p.setTiledImage(panel.isTiledImage());
            p.setImageName(panel.getImageName());
        	// The new panel takes the old one's place in the frame, or becomes ui itself. It has no
        	// children yet, so every contained component's UI is re-added to it.
        	if (isAFrame) {
        	    ((Frame) ui).remove(panel);
        	    ((Frame) ui).add("Center", p);
        	} else {
        	    ui = p;
        	}
        	panel = p;
        	
            int total = components.size();

	    for (int i = 0; i < total; i++) {
                VJComponent comp = (VJComponent) components.elementAt(i);
                addUIComponent(comp);
            }
        }
    }
    
    private MenuBar getMenuBar() {
        return ((Frame) ui).getMenuBar();
    }
    
    public String getImageName() {
       return panel.getImageName();
    }

    public void setImageName(String name) {
        panel.setImageName(name);
        // A null name clears the image rather than loading one.
        Image image = name == null ? null : VJGlobals.getImage(this, name);
        panel.setImage(image);
    }
}
