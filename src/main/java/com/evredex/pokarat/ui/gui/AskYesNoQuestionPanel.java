/*
 * Builds a fixed-size panel that draws the given question over a background and shows a yes and a
 * no image button side by side. The panel holds no answer itself. Callers attach their own
 * listeners through addYesActionListener and addNoActionListener, then act on whichever button
 * fires. All five images are loaded in one call before the buttons are built from them.
 */
package com.evredex.pokarat.ui.gui;

import com.evredex.util.ImagePanel;
import com.evredex.util.MouseImageCanvas;
import com.evredex.util.Util;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionListener;

class AskYesNoQuestionPanel extends ImagePanel {
	private FontMetrics _fm;
	private String _question;
	private MouseImageCanvas _buttonYes;
	private MouseImageCanvas _buttonNo;

	public void addYesActionListener(ActionListener dialogListener) {
		_buttonYes.addActionListener(dialogListener);
	}
	
	public void addNoActionListener(ActionListener dialogListener) {
		_buttonNo.addActionListener(dialogListener);
	}
	
	public void paint(Graphics g) {
		super.paint(g);

		if (_fm == null)
			_fm = g.getFontMetrics(getFont());
		
		// The question is drawn at a fixed point above the buttons. drawString does not wrap, so a
		// long question runs past the panel's right edge.
		g.drawString(_question, 20, 80);
	}

	AskYesNoQuestionPanel(String question) {
		Image imageBackground;
		Image imageYesUp;
		Image imageYesDown;
		Image imageNoUp;
		Image imageNoDown;

		_question = question;
		
		// Initialize the various Panel parameters.
		setLayout(null);
		setLocation(0, 0);
		setSize(312, 161);
		setFont(new Font("Serif", Font.PLAIN, 18));

		// Load the images that will be used by the Panel and the buttons.
		imageBackground = Util.getImageResourceFile("detailBoard.jpg", getClass());
		imageYesUp = Util.getImageResourceFile("yesUp.jpg", getClass());
		imageYesDown = Util.getImageResourceFile("yesDown.jpg", getClass());
		imageNoUp = Util.getImageResourceFile("noUp.jpg", getClass());
		imageNoDown = Util.getImageResourceFile("noDown.jpg", getClass());

		// Load all the images inside an array.
		Util.loadImages(new Image[] {imageBackground, imageYesUp, imageYesDown, imageNoUp, imageNoDown}, this);
		
		_buttonYes = new MouseImageCanvas(imageYesUp, null, imageYesDown);
		_buttonYes.setLocation(176, 99);
		_buttonYes.setSize(60, 44);
		_buttonYes.setDoubleBuffered(true);
		add(_buttonYes);
		
		_buttonNo = new MouseImageCanvas(imageNoUp, null, imageNoDown);
		// The no button starts where the yes button ends, at 176 + 60 = 236, so the two sit edge
		// to edge on the same row at y = 99.
		_buttonNo.setLocation(236, 99);
		_buttonNo.setSize(60, 44);
		_buttonNo.setDoubleBuffered(true);
		add(_buttonNo);

		setDoubleBuffered(true);
		setImage(imageBackground);
	}
}
