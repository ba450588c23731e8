// Stand-in of the game engine's FPSCounter; the app keeps a field of this type and never makes one.
package org.andengine.entity.util;

public class FPSCounter {
}
