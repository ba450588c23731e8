// Stand-in of the game engine's RatioResolutionPolicy. The render view fills the screen here, and the
// app's camera already follows the screen's ratio, so nothing is kept.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
