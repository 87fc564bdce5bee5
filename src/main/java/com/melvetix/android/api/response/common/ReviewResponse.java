/*
 * Contract for a Serializable review: rating, id, text, date, score, star image, author details,
 * vote counts and vote state. The only mutators are upVote and downVote.
 */
package com.melvetix.android.api.response.common;

import java.io.Serializable;
import java.util.Date;

public interface ReviewResponse extends Serializable 
{
  Float getOverallRating();
  Long getId();
  String getComments();
  Date getDate();
  Long getScore();
  String getStarImage();
  void upVote();
  void downVote();
  Long getUpVotes();
  Long getDownVotes();
  boolean hasVoted();
  boolean hasUpVoted();
  boolean hasDownVoted();
  /**
   * A Boolean wrapper, so implementations may return null as well as true or false.
   */
  Boolean getSupportsVoteCounts();
  String getAvatar();
  String getUsername();
}
