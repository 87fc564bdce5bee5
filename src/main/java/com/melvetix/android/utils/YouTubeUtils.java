/*
 * Pulls a YouTube video id out of a URL and builds the hqdefault thumbnail URL for that id.
 */
package com.melvetix.android.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YouTubeUtils {

  /**
   * The lookbehinds require the id to follow v/, V/, be/, ?v=, &v= or embed/, so group 0 holds the
   * id alone: word characters and hyphens, taken possessively.
   */
  private static final String regexPatternString = "((?<=(v|V)/)|(?<=be/)|(?<=(\\?|&)v=)|(?<=embed/))([\\w-]++)";

  public static String videoIdFromYouTubeURLString(String videoUrlString) {
    // A URL with no match gives an empty id, and a thumbnail URL is still built from it.
    String videoId = "";
    Pattern regex = Pattern.compile(regexPatternString);
    Matcher matcher = regex.matcher(videoUrlString);
    if (matcher.find()) {
      videoId = matcher.group(0);
    }

    return videoId;
  }

  public static String thumbnailURLStringWithVideoId(String videoId) {
    return "http://img.youtube.com/vi/" + videoId + "/hqdefault.jpg";
  }

  public static String thumbnailURLStringWithVideoURLString(String videoUrl) {
    return thumbnailURLStringWithVideoId(videoIdFromYouTubeURLString(videoUrl));
  }
}
