/*
 * Keeps a review's vote counts and score along with the vote, if any, that the current user has
 * cast, and applies vote changes locally. upVote and downVote switch on the current vote. From
 * NONE they add one vote. From the opposite vote they first undo it and then add the new one.
 * Repeating the same vote leaves the counts unchanged.
 */
package com.melvetix.android.api.response.strain;

import java.io.Serializable;

public class LogRatingResponse implements Serializable {

    /**
     * No setter touches the vote, which starts at NONE, so hasVoted stays false until upVote or
     * downVote runs.
     */
    private enum Vote { NONE, UP, DOWN}

    /**
     * The counts and score are boxed and null until set, and upVote and downVote unbox them, so
     * all three must be set before voting.
     */
    private Long upVotes;
    private Long downVotes;
    private Long score;
    private Vote vote = Vote.NONE;

    public void setUpVotes(Long upVotes) {
        this.upVotes = upVotes;
    }

    public Long getUpVotes() {
        return upVotes;
    }

    public void setScore(Long score) {
        this.score = score;
    }

    public Long getScore() {
        return score;
    }


    public Long getDownVotes() {
        return downVotes;
    }

    public void setDownVotes(Long downVotes) {
        this.downVotes = downVotes;
    }

    public boolean hasVoted(){
        return vote != Vote.NONE;
    }

    public boolean hasUpVoted(){
        return vote == Vote.UP;
    }

    public boolean hasDownVoted() { return vote == Vote.DOWN; }

    public void upVote(){
        switch(vote){
            case DOWN:
                // undo the earlier down vote, then fall through to count the up vote
                downVotes--;
                // For example, from DOWN with 2 up, 3 down and a score of -1, this path gives 3
                // up, 2 down and a score of 1, a net swing of two.
                score++;
            case NONE:
                upVotes++;
                score++;
                break;
        }
        vote = Vote.UP;
    }

    public void downVote(){
        switch(vote){
            case UP:
                // undo the earlier up vote, then fall through to count the down vote
                upVotes--;
                // For example, from UP with 5 up, 1 down and a score of 4, a downVote gives 4 up,
                // 2 down and a score of 2.
                score--;
            case NONE:
                downVotes++;
                score--;
                break;
        }
        vote = Vote.DOWN;
    }
}
