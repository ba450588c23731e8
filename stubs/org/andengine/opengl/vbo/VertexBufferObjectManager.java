// Stand-in of the game engine's VertexBufferObjectManager; without a renderer it has nothing to manage.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
