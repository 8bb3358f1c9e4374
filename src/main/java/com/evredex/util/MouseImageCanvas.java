package com.evredex.util;

import java.awt.AWTEventMulticaster;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * An image button: it shows the up image, the over image while the mouse is over it (the up
 * image when over is null) and the down image while pressed. A release over it sends an
 * ActionEvent to its listeners, unless it is disabled.
 */
public class MouseImageCanvas extends ImageCanvas
{
	private Image _imageUp;
	private Image _imageOver;
	private Image _imageDown;
	private ActionListener _actionListener;

	public void addActionListener(ActionListener l)
	{
		_actionListener= AWTEventMulticaster.add(_actionListener, l);
	}

	private Image overOrUp()
	{
		return (_imageOver != null) ? _imageOver : _imageUp;
	}

	public MouseImageCanvas(Image up, Image over, Image down)
	{
		super(up);
		_imageUp= up;
		_imageOver= over;
		_imageDown= down;

		addMouseListener(new MouseAdapter()
		{
			public void mouseEntered(MouseEvent e)
			{
				setImage(overOrUp());
			}

			public void mouseExited(MouseEvent e)
			{
				setImage(_imageUp);
			}

			public void mousePressed(MouseEvent e)
			{
				setImage(_imageDown);
			}

			public void mouseReleased(MouseEvent e)
			{
				boolean isOver= contains(e.getPoint());

				setImage(isOver ? overOrUp() : _imageUp);
				if (isOver && isEnabled() && _actionListener != null)
				{
					_actionListener.actionPerformed(new ActionEvent(MouseImageCanvas.this, ActionEvent.ACTION_PERFORMED, ""));
				}
			}
		});
	}
}
