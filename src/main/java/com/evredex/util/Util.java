package com.evredex.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;

/**
 * Helpers for loading images and for listening to a whole tree of components.
 */
public class Util
{
	/**
	 * Returns the image of the resource name that stands beside class c.
	 */
	public static Image getImageResourceFile(String name, Class c)
	{
		return Toolkit.getDefaultToolkit().getImage(c.getResource(name));
	}

	/**
	 * Returns once the images are loaded.
	 */
	public static void loadImages(Image[] images, Component c)
	{
		MediaTracker tracker= new MediaTracker(c);

		for (int i= 0; i < images.length; i++)
		{
			tracker.addImage(images[i], i);
		}

		try
		{
			tracker.waitForAll();
		}
		catch (InterruptedException e) {}
	}

	/**
	 * Adds l to c and to every component inside it.
	 */
	public static void addKeyListeners(Component c, KeyListener l)
	{
		addListeners(c, l, null);
	}

	/**
	 * Adds l to c and to every component inside it.
	 */
	public static void addMouseListeners(Component c, MouseListener l)
	{
		addListeners(c, null, l);
	}

	private static void addListeners(Component c, KeyListener keyListener, MouseListener mouseListener)
	{
		// AWT ignores a null listener, so only the one given is added.
		c.addKeyListener(keyListener);
		c.addMouseListener(mouseListener);

		if (c instanceof Container)
		{
			Component[] children= ((Container) c).getComponents();

			for (int i= 0; i < children.length; i++)
			{
				addListeners(children[i], keyListener, mouseListener);
			}
		}
	}
}
