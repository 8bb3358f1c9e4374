/*
 * Shows one of two coin pictures, "on" or "off", depending on a highlight flag. Both are loaded by
 * coin number in the constructor and preloaded, so setHighlighted only swaps the image.
 */
package com.evredex.pokarat.ui.gui;

import com.evredex.util.ImageCanvas;
import com.evredex.util.Util;

import java.awt.Image;

class GoldCoin extends ImageCanvas
{
    private Image   _imgOn;
    private Image   _imgOff;
    private boolean _isHighlighted;

    public boolean
    isHighlighted()
    {
        return _isHighlighted;
    }

    public void
    setHighlighted(boolean highlight)
    {
        _isHighlighted = highlight;

        // uses the appropriate image based on its new highlighted state
        setImage(isHighlighted() ? _imgOn : _imgOff);
    }

    GoldCoin(int coinNumber)
    {
        // For coinNumber 3, the names are "coin3On.jpg" and "coin3Off.jpg".
        _imgOn = Util.getImageResourceFile("coin" + coinNumber + "On.jpg", 
                                           this.getClass());
        _imgOff = Util.getImageResourceFile("coin" + coinNumber + "Off.jpg",
                                            this.getClass());

        Util.loadImages(new Image[]{_imgOn, _imgOff}, this);

        setDoubleBuffered(true);        
    }
}
