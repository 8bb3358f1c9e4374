package com.evredex.pokarat.ui.gui;

import com.evredex.pokarat.ui.PokaratUI;
import com.evredex.util.ImageCanvas;
import com.evredex.util.Util;

import java.awt.Image;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Image canvas that can be in two postures : on or off (selected or not).
 */

class StepPanel extends ImageCanvas
{
	private Image _imgOff;
	private Image _imgOn;
	private PokaratUI _ui;
	private String _title;
	

	public void setLocale(Locale locale)
	{
		super.setLocale(locale);

		ResourceBundle resBundle= _ui.getResourceBundle();
		// Keys are built from the title. A title "Bet" gives "FilenameImageBetOff" and
		// "FilenameImageBetOn".
		String pathOff= resBundle.getString("FilenameImage" + _title + "Off");
		String pathOn= resBundle.getString("FilenameImage" + _title + "On");
		
		_imgOff= Util.getImageResourceFile(pathOff, getClass());
		_imgOn= Util.getImageResourceFile(pathOn, getClass());
		
		Util.loadImages(new Image[] {_imgOff, _imgOn}, this);
		
		setImage(_imgOff);
	}

	/**
	 * Switches on/off depending on the given flag
	 */
	public void setOn(boolean b)
	{
		// Both images stay null until setLocale has run.
		if (b)
		{
			setImage(_imgOn);
		}
		else
		{
			setImage(_imgOff);
		}
	}
	
	/**
	 * No image is shown until setLocale loads one.
	 */
	StepPanel(PokaratUI ui, String title)
	{
		_ui= ui;
		_title= title;
	}
}
