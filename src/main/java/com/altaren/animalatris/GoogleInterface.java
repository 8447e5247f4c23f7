package com.altaren.animalatris;

/**
 * Ads and leaderboards of the platform the game runs on; the launcher hands one in.
 */
public interface GoogleInterface {

    void showAds(boolean show);

    void showInterstitial(boolean show);

    void submitScore(String leaderboardId, int score);

    void getScores(String leaderboardId);
}
