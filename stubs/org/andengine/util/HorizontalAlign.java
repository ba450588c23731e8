// Stand-in of the game engine's HorizontalAlign.
package org.andengine.util;

public enum HorizontalAlign {
	CENTER
}
