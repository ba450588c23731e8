// Stand-in of the game engine's FontManager; without a renderer it has nothing to manage.
package org.andengine.opengl.font;

public class FontManager {
}
