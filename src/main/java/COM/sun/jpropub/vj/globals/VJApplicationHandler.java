package com.sun.jpropub.vj.globals;

import java.applet.AudioClip;
import java.net.URL;

// Lets an application that does not run as an applet supply audio clips.
public interface VJApplicationHandler
{

// This method returns an audio object given the url
	public AudioClip getAudioClip (URL url);

}
