package com.altaren.animalatris.desktop;

import com.badlogic.gdx.Gdx;
import com.altaren.animalatris.GoogleInterface;

/**
 * Stand-in for the phone's ad and leaderboard services, which a desktop can't reach: it only
 * writes each call and its values to the log.
 */
public class DesktopGoogleInterface implements GoogleInterface {

    private static final String TAG = "GoogleInterface";

    @Override
    public void showAds(boolean show) {
        Gdx.app.log(TAG, "showAds " + show);
    }

    @Override
    public void showInterstitial(boolean show) {
        Gdx.app.log(TAG, "showInterstitial " + show);
    }

    @Override
    public void submitScore(String leaderboardId, int score) {
        Gdx.app.log(TAG, "submitScore " + leaderboardId + " " + score);
    }

    @Override
    public void getScores(String leaderboardId) {
        Gdx.app.log(TAG, "getScores " + leaderboardId);
    }
}
