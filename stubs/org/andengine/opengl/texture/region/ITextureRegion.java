// Stand-in of the game engine's ITextureRegion: an image's place in a texture atlas, with its size.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
