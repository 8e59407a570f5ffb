/*
 * Holds a challenge's title, id and cover for reading only; no setter or constructor here sets
 * them, so they stay null unless deserialization fills them.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class ChallengeEnity implements Serializable {
    private String challengeTitle;
    private String challengeId;
    private String challengeCover;

    public String getChallengeTitle() {
        return challengeTitle;
    }

    public String getChallengeId() {
        return challengeId;
    }

    public String getChallengeCover() {
        return challengeCover;
    }
}
