/*
 * Holds process-wide static settings that tell design time from deployment, and routes resource,
 * image, audio, class and document requests to match. A null deploy context means design time.
 * Resource calls then go to the loader set with registerDesignTimeResourceLoader, and the add,
 * remove and file-name calls work only in that mode. Once setDeployContext gives a URL, resources
 * are resolved against it under the requesting component's package path. Images and audio then
 * come from the applet set with setDeployedApplet, or else from the toolkit or the application
 * handler. The setters must run before the lookups they serve; without them, lookups print a
 * warning or return null.
 */
package com.sun.jpropub.vj.globals;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpro.vj.util.Debug;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageProducer;
import java.net.MalformedURLException;
import java.net.URL;

public final class VJGlobals
{

	private static URL deployContext=null; //null at design time
	private static VJDesignTmResLoader loader=null;
	private static Applet deployedApplet=null;
	private static Frame topFrame=null; //The topframe during creation
	private static VJBrowser browser=null; //initially null
	
	private static int addResInstCount=0;
	private static VJApplicationHandler applicationHandler=null; //initially null

	
	// This method returns the frame in which components will be added
	// this is useful during design time
	public static Frame getTopLevelFrame()
    {
		// Created lazily on the first call and then shared by every later caller until
		// setTopLevelFrame replaces it.
		if(topFrame==null)
		{
			topFrame=new Frame();
		}
		return topFrame;
    }
	
	// This method return the url context for the deployment
	public static URL getDeployContext()
	{
		return deployContext;
	}
	
	public static void showDocument(  URL url )
    {
		// With no browser registered, the request is dropped without any message.
		if(browser==null)
		    return;
		browser.showDocument(url);
    }
    
	public static String addResource(  Object component, 
                           String resourcename,
                           String tag)
    { 
		// Once a deploy context is set, adding, removing and file-name lookups are refused; they
		// return null or false instead of throwing.
		if(VJGlobals.getDeployContext()!=null)
		{
			Debug.print("Cannot add resource during runtime, return null");
			return null;
		}
        if ( loader == null )
        {
            ConsoleWarning.print("Internal Error: Unable to get resource as no design time loader registered" );
            return null;
        }
        return loader.addResource (component, resourcename,tag);
    }

	// Removes a resource through the design time loader
	public static boolean removeResource(Object component, String tag)
	{
		if(VJGlobals.getDeployContext()!=null)
		{
			Debug.print("Cannot remove resource during runtime");
			return false;
		}
	    if ( loader == null )
		{
				ConsoleWarning.print("Internal Error: Unable to get resource as no design time loader registered" );
				return false;
		}
	    return loader.removeResource ( component, tag );
	}

	// Adds a class archive resource through the design time loader,
	// returns its tag
	public static String addClassResource( Object component,
	                       String resourcename )
	{
		if(VJGlobals.getDeployContext()!=null)
		{
			Debug.print("Cannot add resource during runtime, return null");
			return null;
		}
	    if ( loader == null )
	    {
		    ConsoleWarning.print("Internal Error: Unable to get resource as no design time loader registered" );
			    return null;
	    }	
        return loader.addClassResource( component, resourcename );
	}
	
	// Removes a class archive resource
	//Hence a resource is a file, it can be removed by removeResource()
    public static boolean removeClassResource(  Object component,
                             String tag )
    {  
        // A class archive resource is removed by its tag like any other resource, so the same
        // runtime and loader checks apply.
        return removeResource( component, tag );
    }
    
	// returns the resource file name for the given tag
	public static String getResourceFileName(  Object component,
                               String tag)
	{	
		if(VJGlobals.getDeployContext()!=null)
		{
			Debug.print("Cannot remove resource during runtime");
			return null;
		}
	    if ( loader == null )
		{
				ConsoleWarning.print("Internal Error: Unable to get resource as no design time loader registered" );
				return null;
		}
	    return loader.getResourceFileName ( component, tag );
	}
	
	/**
	 * At design time the registered loader resolves the name. At runtime the name is taken
	 * relative to the component's package and resolved against the deploy context, and a
	 * MalformedURLException from new URL reaches the caller.
	 */
	public static URL getResource (  Object component,
                            String name ) throws MalformedURLException
    {
        URL cntxt=getDeployContext();
        if ( cntxt == null )
        {
            if ( loader == null )
            {
                ConsoleWarning.print("Internal Error: Unable to get resource as no design time loader registered" );
                return null;
            }
            return loader.getResource(component, name);
        }
        else
        {
            // Null input gives null only in this runtime branch; the design-time branch passes it
            // on to the loader.
            if ( ( component == null ) || ( name == null ) )
                return null;
            // Only names relative to the component's package are accepted here; a leading slash
            // gives a warning and null.
            if ( name.startsWith( "/" ) )
            {
                ConsoleWarning.print("VJGlobals.getResource() cannot take absolute path to resource: "+name );
                return null;
            }
            String baseName = component.getClass().getName();
            // For a component of class a.b.Widget and the name img/x.gif, the spec becomes
            // a/b/img/x.gif and is then resolved against the deploy context; a class with no
            // package leaves the name unchanged.
            int index = baseName.lastIndexOf( '.' );
            if ( index != -1 )
                name = baseName.substring( 0, index ).replace( '.', '/' ) + "/" + name;
            return new URL(cntxt, name);
        }
    }
    
	/**
	 * Any failure, a malformed URL included, is reported as a null image.
	 */
	public static Image getImage (  Object component,
                         String name )
    {
        try
        {
            URL u = getResource( component, name );
            return getImage( u );
        }
        catch ( Exception e )
        {
            return null;
        }
    }
	
    public static Image getImage (  URL u )
    {
        try
        {
            if ( u == null )
                return null;
            // At design time the image is read straight from the URL's content: an Image is used
            // as is, an ImageProducer is turned into an Image by the default toolkit, and any
            // other content gives null.
            if ( isDesignTime() )
            {
                Object obj=u.getContent();
                Image img;
                if(obj instanceof Image)
                    img=(Image)obj;
                else if(obj instanceof ImageProducer)
                {
                    img=Toolkit.getDefaultToolkit().createImage((ImageProducer)obj);
                }
                else
                    img=null;
                return img;
            }
            // At runtime the applet loads the image when one is set; otherwise the default toolkit
            // loads it from the URL.
            if ( deployedApplet != null )
                return deployedApplet.getImage( u );
            return Toolkit.getDefaultToolkit().getImage(u);
        }
        catch ( Exception e )
        {
            return null;
        }
    }
	
	public static AudioClip getAudioClip (  Object component,
                              String name )
    {
        try
        {
            URL u = getResource( component, name );
            return getAudioClip( u );
        }
        catch ( Exception e )
        {
            return null;
        }
    }
	
	public static AudioClip getAudioClip (  URL u )
    {
        try
        {
            if ( u == null )
                return null;
            // At design time, content that is not an AudioClip does not end the lookup; it falls
            // through to the applet and then to the application handler.
            if ( isDesignTime() )
            {
                Object o = u.getContent();
                if ( o instanceof AudioClip )
                    return ( AudioClip )o;
            }
            if ( deployedApplet != null )
                return deployedApplet.getAudioClip( u );
             // The handler is consulted only when no applet is set; with neither, the result is
             // null.
             if ( applicationHandler != null )
			{
               return applicationHandler.getAudioClip(u);
            }
            return null;
        }
        catch ( Exception e )
        {
            return null;
        }
    }
	
	/**
	 * The runtime branch ignores the component and loads the class by name with Class.forName. A
	 * null name gives null, and ClassNotFoundException reaches the caller.
	 */
	public static Class getClassResource (  Object component,
                             String cname ) throws ClassNotFoundException
    {
        URL cntxt=getDeployContext();
        if ( cntxt == null )
        {
            if ( loader == null )
            {
                ConsoleWarning.print("Internal Error: Unable to get resource as no design time loader registered" );
                return null;
            }
            return loader.getClassResource(component, cname);
        }
        else
        {
        	 if ( cname == null )
                return null;
            return Class.forName( cname );
        }
    }
    
	/**
	 * A non-null URL switches every resource call to runtime behaviour; passing null switches back
	 * to design time.
	 */
	public static void setDeployContext(URL context)
	 {
		deployContext= context;
	 }

    public static void setVJApplicationHandler(VJApplicationHandler handler)
    {
       applicationHandler = handler;
    }
	
	 public static void setBrowser( VJBrowser b )
     {
        browser = b;
     }
     
	public static void setDeployedApplet(Applet applet)
	{
		deployedApplet= applet;
	}
	
	/**
	 * Must be called before any design-time resource call; until then those calls print an
	 * internal error and return null or false.
	 */
	public static void registerDesignTimeResourceLoader (VJDesignTmResLoader resourceLoader)
    {
        loader = resourceLoader;
    }
    public static VJDesignTmResLoader getDesignTimeResourceLoader()
    {
        return loader;
    }
    
	private static boolean isDesignTime()
    {
        if(getDeployContext()==null)
            return true;
        return false;
    }
	public static void setTopLevelFrame(Frame frame)
    {
		topFrame=frame;
    }
}
