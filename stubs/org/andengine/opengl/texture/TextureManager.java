// Stand-in of the game engine's TextureManager; without a renderer it has nothing to manage.
package org.andengine.opengl.texture;

public class TextureManager {
}
