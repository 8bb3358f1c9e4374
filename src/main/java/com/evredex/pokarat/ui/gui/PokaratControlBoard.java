/*
 * A panel with no layout manager that places the StepsPanel on the left and the DetailPanel to its
 * right at fixed coordinates. update ignores "dealingCard" notices. For any other notice except a
 * bet or side-bet change, it sets the four step flags from the UI state. It then forwards the
 * notice to its watchers, which start with the DetailPanel, so notices run from this board to the
 * detail panel and on to the bet panels.
 */
package com.evredex.pokarat.ui.gui;

import com.evredex.pokarat.Pokarat;
import com.evredex.pokarat.ui.PokaratUI;
import com.evredex.pokarat.ui.State;
import com.evredex.util.Watchable;
import com.evredex.util.Watcher;

import java.awt.Color;
import java.awt.Font;
import java.awt.Panel;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

/**
 * Holds all main panels, notably StepsPanel and DetailPanel
 */
class PokaratControlBoard extends Panel implements Watcher, Watchable
{
    protected StepsPanel    _stepsPanel;
    protected DetailPanel   _detailPanel;
    protected Font          _fontHeaders;
    protected Font          _fontNormal;
    protected PokaratUI     _ui;
    protected Pokarat       _pokarat;
    private Vector          _watchers = new Vector();
    
    public void
    setLocale(Locale locale)
    {
        super.setLocale(locale);
        _stepsPanel.setLocale(locale);
    }
            
    public void
    update(Watchable observable, Object object)
    {
        // skip these notifications
        if ( "dealingCard".equals(object ) )
            return;
        
        int state = _ui.getState();
        
        // bet changes don't move the steps panel
        if ( !"settingBet".equals(object) && !"settingSideBet".equals(object) )
        {
            // For one of these four states exactly one flag is true; for PLAY_AGAIN, CONFIRM_EXIT
            // or any other value, all four are false.
            _stepsPanel.setAskingBet(state == State.ASK_BET);
            _stepsPanel.setDealing(state == State.DEAL);
            _stepsPanel.setAskingSideBet(state == State.ASK_SIDE_BET);
            _stepsPanel.setShowingResult(state == State.SHOW_RESULT);
        }
        
        notifyWatchers(object);
    }
    
    // -- Watchable
    public void
    addWatcher(Watcher watcher)
    {
        _watchers.addElement(watcher);
    }
    
    public void
    removeWatcher(Watcher watcher)
    {
        _watchers.removeElement(watcher);
    }
    
    public void
    notifyWatchers()
    {
        Enumeration e = _watchers.elements();
        
        while ( e.hasMoreElements() )
        {
            Watcher watcher = (Watcher)e.nextElement();
            watcher.update(this, null);
        }
    }
    
    public void
    notifyWatchers(Object obj)
    {
        Enumeration e = _watchers.elements();
        
        while ( e.hasMoreElements() )
        {
            Watcher watcher = (Watcher)e.nextElement();
            watcher.update(this, obj);
        }
    }

    PokaratControlBoard(PokaratUI ui)
    {
        // With no layout manager, the "West" and "Center" strings in the add calls have no effect
        // on placement; position and size come only from setLocation and setSize.
        super(null);
        _ui      = ui;
        _pokarat = _ui.getPokarat();
        
        setBackground(new Color(130, 130, 130));
        
        _stepsPanel = new StepsPanel(_ui);
        _stepsPanel.setLocation(0, 0);
        _stepsPanel.setSize(160, 300);

        _detailPanel = new DetailPanel(_ui);
        _detailPanel.setLocation(160, 0);
        // The width is 152*2+8 = 312 px starting at x 160, so the right edge is at 472.
        _detailPanel.setSize(152*2+8, 156);

        // Registering the detail panel here passes it every notice that gets through this board's
        // update.
        addWatcher(_detailPanel);

        add("West", _stepsPanel);
        add("Center", _detailPanel);
    }
}
