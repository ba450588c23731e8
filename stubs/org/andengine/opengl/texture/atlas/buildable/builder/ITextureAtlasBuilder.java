// Stand-in of the game engine's ITextureAtlasBuilder: packs an atlas's images.
package org.andengine.opengl.texture.atlas.buildable.builder;

public interface ITextureAtlasBuilder {
	class TextureAtlasBuilderException extends Exception {
	}
}
