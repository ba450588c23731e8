// Stand-in of the game engine's IUpdateHandler: called on every frame of the entity it is registered on.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
