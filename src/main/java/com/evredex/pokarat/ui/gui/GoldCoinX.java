package com.evredex.pokarat.ui.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

/**
 * A crossed-out GoldCoin, painted by hand instead of with the coin images.
 */
class GoldCoinX extends GoldCoin
{
    /* Override the standard GoldCoin's painter */
    public void
    paint(Graphics g)
    {
        Dimension size = getSize();
        
        g.setColor(isHighlighted() ? Color.yellow : Color.gray);
        g.fillOval(0, 0, size.width, size.height);

        g.setColor(Color.black);
        
        Font font = new Font("Serif", Font.PLAIN, 20);

        g.setFont(font);
        g.drawString("$", size.width / 2 - 4 , size.height / 2 + 6);

        g.setColor(Color.red);

        g.drawLine(0, 0, size.width, size.height);
        g.drawLine(size.width, 0, 0, size.height);
    }

    GoldCoinX()
    {
        super(0);
    }
}
