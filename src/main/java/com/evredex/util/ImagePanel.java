package com.evredex.util;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

/**
 * A panel that paints an image as the background under its children.
 */
public class ImagePanel extends Panel
{
	private Image _image;
	private boolean _isDoubleBuffered;
	private Image _buffer;

	public void setImage(Image image)
	{
		_image= image;
		repaint();
	}

	/**
	 * When on, painting goes through an off-screen image, as in ImageCanvas.
	 */
	public void setDoubleBuffered(boolean isDoubleBuffered)
	{
		_isDoubleBuffered= isDoubleBuffered;
	}

	public void paint(Graphics g)
	{
		if (_image != null)
		{
			g.drawImage(_image, 0, 0, this);
		}
		super.paint(g);
	}

	public void update(Graphics g)
	{
		if (_isDoubleBuffered)
		{
			_buffer= ImageCanvas.paintBuffered(this, _buffer, g);
		}
		else
		{
			paint(g);
		}
	}

	public ImagePanel(Image image)
	{
		_image= image;
	}

	public ImagePanel()
	{
		this(null);
	}
}
