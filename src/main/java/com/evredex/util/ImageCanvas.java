package com.evredex.util;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

/**
 * A canvas that shows an image at its top left corner. Subclasses draw over it after calling
 * paint.
 */
public class ImageCanvas extends Canvas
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
	 * True once the image is fully loaded.
	 */
	public boolean isImageLoaded()
	{
		return _image != null && (checkImage(_image, this) & ImageObserver.ALLBITS) != 0;
	}

	/**
	 * When on, painting goes through an off-screen image, so that what is drawn over the image
	 * does not flicker.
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
	}

	/**
	 * The image covers the whole canvas, so the background is not cleared first.
	 */
	public void update(Graphics g)
	{
		if (_isDoubleBuffered)
		{
			_buffer= paintBuffered(this, _buffer, g);
		}
		else
		{
			paint(g);
		}
	}

	/**
	 * Paints c into buffer, a new one when c has changed size, then the buffer onto g. Returns
	 * the buffer used.
	 */
	static Image paintBuffered(Component c, Image buffer, Graphics g)
	{
		Dimension d= c.getSize();

		if (buffer == null || buffer.getWidth(null) != d.width || buffer.getHeight(null) != d.height)
		{
			buffer= c.createImage(d.width, d.height);
		}

		Graphics bg= buffer.getGraphics();
		bg.setColor(c.getBackground());
		bg.fillRect(0, 0, d.width, d.height);
		bg.setColor(c.getForeground());
		bg.setFont(c.getFont());
		c.paint(bg);
		bg.dispose();
		g.drawImage(buffer, 0, 0, null);
		return buffer;
	}

	public ImageCanvas(Image image)
	{
		_image= image;
	}

	public ImageCanvas()
	{
		this(null);
	}
}
