// Stand-in for the little-game SDK's game-config callback (not served): the game's config answer, or a failed ad slot ("banner", "express").
package wowan;

public interface GameCfgCallback {
    void onResult(boolean ok, String data);
}
