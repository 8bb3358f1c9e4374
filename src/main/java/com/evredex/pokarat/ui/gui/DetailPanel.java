/*
 * Stacks six detail panels in a CardLayout and shows the one that matches the UI's current state
 * each time a watched object reports a change. update drops "dealingCard" notices, shows the card
 * for the state, takes keyboard focus, then passes the same notice object on to its own watchers.
 * The constructor registers the bet panel and the side-bet panel as those watchers. The two yes/no
 * question panels write the player's answer straight into the PokaratUI through anonymous
 * listeners.
 */
package com.evredex.pokarat.ui.gui;

import com.evredex.pokarat.Pokarat;
import com.evredex.pokarat.ui.PokaratUI;
import com.evredex.pokarat.ui.State;
import com.evredex.util.Watchable;
import com.evredex.util.Watcher;

import java.awt.CardLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

/**
 * This panel contains all "detail" panels. What is seen by the gamer depends
 * entirely on the state of the application. It also notifies its watchers.
 */
class DetailPanel extends Panel implements Watcher, Watchable
{
    /**
     * Kept so update can switch cards; it is the same instance installed as this panel's layout in
     * the constructor.
     */
    private CardLayout      _cardLayout;
    private AskBetPanel     _panelAskBet;
    private AskSideBetPanel _panelAskSideBet;
    private DealPanel       _panelDeal;
    private ShowResultPanel _panelShowResult;
    private AskYesNoQuestionPanel _panelPlayAgain;
    private AskYesNoQuestionPanel _panelConfirmExit;
    private Pokarat         _pokarat;
    private PokaratUI       _ui;
    /**
     * Watchers are notified in the order they were added; a Vector keeps duplicates, so a watcher
     * added twice is updated twice.
     */
    private Vector          _watchers = new Vector();
    
    AskBetPanel
    getAskBetPanel()
    {
        return _panelAskBet;
    }
    
    AskSideBetPanel
    getAskSideBetPanel()
    {
        return _panelAskSideBet;
    }
    
    //-- Watcher
    public void
    update(Watchable observable, Object object)
    {
        // Skip all "dealingCard" notifications.
        if ( object != null )
        {
            // Returning here leaves the shown card, the focus and the downstream watchers
            // untouched, so the bet panels never receive a "dealingCard" notice.
            if ( object.equals("dealingCard") )
                return;
        }

        // Which "detail" panel to show is entirely dependent upon the
        // currently active state of the application. 
        switch ( _ui.getState() )
        {
            case State.ASK_BET:
                _cardLayout.show(this, "cardAskBet");
                break;
            case State.DEAL:
                _cardLayout.show(this, "cardDeal");
                break;
            case State.ASK_SIDE_BET:
                _cardLayout.show(this, "cardAskSideBet");
                break;
            case State.SHOW_RESULT:
                _cardLayout.show(this, "cardShowResult");
                break;
            case State.PLAY_AGAIN:
                _cardLayout.show(this, "cardAskPlayAgain");
                break;
            case State.CONFIRM_EXIT:
                _cardLayout.show(this, "cardConfirmExit");
                break;
            // A state with no case here, or an unknown int, keeps the current card but still gets
            // focus and notification below.
            default:
                break;
        }
        
        // request focus when our detail panels are changed. This allows
        // keyboard interaction with the application
        requestFocus();
        
        // The object, which may be null, is forwarded unchanged after the card switch, so the bet
        // panels react with the new card already chosen.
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
        // removeElement drops only the first matching entry, and removing a watcher that is not
        // present does nothing.
        _watchers.removeElement(watcher);
    }
    
    public void
    notifyWatchers()
    {
        Enumeration e = _watchers.elements();
        
        while ( e.hasMoreElements() )
        {
            Watcher watcher = (Watcher)e.nextElement();
            // This form sends null as the notice object, the same value update receives for a
            // plain change.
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

    /**
     * ui must be non-null, since its Pokarat is fetched right away and every listener below calls
     * back into it.
     */
    DetailPanel(PokaratUI ui)
    {
        _ui      = ui;
        _pokarat = _ui.getPokarat();

        _cardLayout = new CardLayout();
        // The layout has to be set before the add calls so each panel is registered under its card
        // name; CardLayout shows the first added card, the bet question, until update switches.
        setLayout(_cardLayout);
                
        _panelAskBet  	 = new AskBetPanel(ui);
        _panelDeal       = new DealPanel();
        _panelAskSideBet = new AskSideBetPanel(ui);
        _panelShowResult = new ShowResultPanel();
        _panelPlayAgain  = new AskYesNoQuestionPanel
                                ("Do you wish to play again ?");
        _panelPlayAgain.addYesActionListener(
            new ActionListener()
            {
                public final void
                actionPerformed(ActionEvent e)
                {
                    // Each answer is written straight into the UI; No on this question passes
                    // false through the same setter.
                    _ui.setWantsToPlayAgain(true);
                }
            }
        );
        _panelPlayAgain.addNoActionListener(
            new ActionListener()
            {
                public final void
                actionPerformed(ActionEvent e)
                {
                    _ui.setWantsToPlayAgain(false);
                }
            }
        );
        _panelConfirmExit = new AskYesNoQuestionPanel(
            "Do you really want to exit Pokarat ?");
        _panelConfirmExit.addYesActionListener(
            new ActionListener()
            {
                public final void
                actionPerformed(ActionEvent e)
                {
                    // Yes on the exit question sets the UI's exit flag to true, and No below sets
                    // it to false.
                    _ui.setMustExit(true);
                }
            }
        );
        _panelConfirmExit.addNoActionListener(
            new ActionListener()
            {
                public final void
                actionPerformed(ActionEvent e)
                {
                    _ui.setMustExit(false);
                }
            }
        );

        // These names are the strings update passes to CardLayout.show, so both places must match;
        // show does nothing for a name it does not know.
        add(_panelAskBet,       "cardAskBet");
        add(_panelDeal,         "cardDeal");
        add(_panelAskSideBet,   "cardAskSideBet");
        add(_panelShowResult,   "cardShowResult");
        add(_panelPlayAgain,    "cardAskPlayAgain");        
        add(_panelConfirmExit,  "cardConfirmExit");
        
        // Only these two panels receive the notices that update forwards.
        addWatcher(_panelAskBet);
        addWatcher(_panelAskSideBet);
    }
}
