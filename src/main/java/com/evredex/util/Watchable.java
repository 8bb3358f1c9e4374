package com.evredex.util;

/**
 * An object that tells its watchers of its changes.
 */
public interface Watchable
{
	void addWatcher(Watcher w);

	void removeWatcher(Watcher w);

	/**
	 * Calls update on every watcher with a null argument.
	 */
	void notifyWatchers();

	/**
	 * Calls update on every watcher with the given argument.
	 */
	void notifyWatchers(Object arg);
}
