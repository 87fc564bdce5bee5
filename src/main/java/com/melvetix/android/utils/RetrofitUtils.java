/*
 * Converts an object's properties into a String-to-String map through Jackson, for use as request
 * query parameters; properties whose value is null are left out.
 */
package com.melvetix.android.utils;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.Map;

public class RetrofitUtils {
  public static Map<String, String> buildQueryMap(Object obj) {
    ObjectMapper oMapper = new ObjectMapper();
    oMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
    return oMapper.convertValue(obj,
        oMapper.getTypeFactory().constructMapType(HashMap.class, String.class, String.class));
  }
}
