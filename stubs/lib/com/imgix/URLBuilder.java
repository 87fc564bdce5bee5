// Stand-in for imgix-java: builds (and signs) imgix URLs for one source domain.
package com.imgix;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Map;
import java.util.LinkedHashMap;

public class URLBuilder {
  private final String domain;
  private final boolean useHttps;
  private final String signKey;
  private final boolean includeLibraryParam;

  public URLBuilder(String domain, boolean useHttps, String signKey, boolean includeLibraryParam) {
    this.domain = domain;
    this.useHttps = useHttps;
    this.signKey = signKey;
    this.includeLibraryParam = includeLibraryParam;
  }

  /**
   * A path that is itself a URL (a web-proxy source) is sent percent-encoded as one path segment.
   * Parameters whose name ends in "64" are sent base64url-encoded; with a sign key, "s" carries
   * the MD5 of key + path + query.
   */
  public String createURL(String path, Map<String, String> params) {
    String encodedPath;
    if (path.startsWith("http://") || path.startsWith("https://")) {
      encodedPath = "/" + encode(path);
    } else {
      encodedPath = path.startsWith("/") ? path : "/" + path;
    }

    Map<String, String> query = new LinkedHashMap<>(params);
    if (includeLibraryParam) {
      // Fixed at "java" with no library version, unlike imgix-java, which adds its version to this
      // value.
      query.put("ixlib", "java");
    }
    StringBuilder encodedQuery = new StringBuilder();
    for (Map.Entry<String, String> entry : query.entrySet()) {
      String key = entry.getKey();
      String value = entry.getValue();
      if (key.endsWith("64")) {
        value = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(value.getBytes(StandardCharsets.UTF_8));
      }
      if (encodedQuery.length() > 0) {
        encodedQuery.append('&');
      }
      encodedQuery.append(encode(key)).append('=').append(encode(value));
    }

    if (signKey != null && !signKey.isEmpty()) {
      String toSign = signKey + encodedPath + (encodedQuery.length() > 0 ? "?" + encodedQuery : "");
      if (encodedQuery.length() > 0) {
        encodedQuery.append('&');
      }
      encodedQuery.append("s=").append(md5(toSign));
    }

    String url = (useHttps ? "https" : "http") + "://" + domain + encodedPath;
    return encodedQuery.length() > 0 ? url + "?" + encodedQuery : url;
  }

  private static String encode(String value) {
    try {
      return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }

  private static String md5(String value) {
    try {
      byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
      StringBuilder hex = new StringBuilder();
      for (byte b : digest) {
        hex.append(String.format("%02x", b));
      }
      return hex.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
