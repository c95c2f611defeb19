// Stand-in for the little-game SDK's game resources (not served): holds none (games load from their pages), release does nothing.
package wowan;

public final class ResourceManager {
    private static final ResourceManager INSTANCE = new ResourceManager();

    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    public void release() {
    }
}
