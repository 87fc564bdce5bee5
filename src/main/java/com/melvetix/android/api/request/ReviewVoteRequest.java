package com.melvetix.android.api.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * A vote on a review (score 1 or -1), or, with flag set, a report of it.
 */
public class ReviewVoteRequest implements Serializable {
    @JsonProperty("Flag")
    private boolean flag;
    @JsonProperty("Score")
    private Integer score;

    public ReviewVoteRequest() {
    }

    public ReviewVoteRequest(boolean flag, Integer score) {
        this.flag = flag;
        this.score = score;
    }

    public boolean getFlag() {
        return flag;
    }

    public Integer getScore() {
        return score;
    }

}
