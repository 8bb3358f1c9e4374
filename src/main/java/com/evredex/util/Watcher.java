package com.evredex.util;

/**
 * An object told of the changes of the Watchable objects it was added to.
 */
public interface Watcher
{
	/**
	 * Called by the watched object; arg says what changed, or is null.
	 */
	void update(Watchable o, Object arg);
}
