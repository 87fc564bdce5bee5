/*
 * Turns WebVTT thumbnail track text into ThumbnailCue objects. parseCues finds each "-->" arrow
 * and converts the timestamps on either side into seconds with parseTimestamp. It reads the next
 * line as the image reference, with an optional #xywh= sprite region, and adds the cues to the
 * caller's list in file order.
 */
package com.jwplayer.thumbnails;

import java.util.List;

public final class WebVttParser {
   /**
    * Accepts mm:ss.fff or hh:mm:ss.fff. For example, 01:02:03.500 gives 3600 + 120 + 3.5 = 3723.5,
    * and 05:00.000 gives 300.0. Text with fewer than two colon-separated parts throws.
    */
   public static double parseTimestamp(String timestamp) {
      String[] timestampParts = timestamp.split(":");
      double startTime = 0.0D;
      int partIndex = 0;
      int timestampPartNum = timestampParts.length;
      if (timestampPartNum == 3) {
         partIndex = 1;
         startTime = Double.parseDouble(timestampParts[0]) * 3600.0D + 0.0D;
      }

      return startTime + (Double.parseDouble(timestampParts[partIndex]) * 60.0D + Double.parseDouble(timestampParts[partIndex + 1]));
   }

   // Parses WebVTT thumbnail cues; image paths are resolved relative to the WebVTT file's location
   public static void parseCues(String webVttData, String webVttUrl, List cues) {
      while(true) {
         int startOfTimestampArrow = webVttData.indexOf("-->");
         if (startOfTimestampArrow == -1) {
            return;
         }

         // The start timestamp runs from the line break before the arrow, or from the start of the
         // text for the first line.
         int startOfStartTimestamp = webVttData.lastIndexOf('\n', startOfTimestampArrow);
         if (startOfStartTimestamp == -1) {
            startOfStartTimestamp = 0;
         }

         // A line break must follow the end timestamp, because this index bounds the substring
         // below.
         int endOfEndTimestamp = webVttData.indexOf('\n', startOfTimestampArrow);
         String startTimestamp = webVttData.substring(startOfStartTimestamp, startOfTimestampArrow);
         String endTimestamp = webVttData.substring(startOfTimestampArrow + 3, endOfEndTimestamp);
         startTimestamp = startTimestamp.trim();
         endTimestamp = endTimestamp.trim();
         double start = parseTimestamp(startTimestamp);
         double end = parseTimestamp(endTimestamp);
         int endOfAssetInformation = webVttData.indexOf('\n', endOfEndTimestamp + 1);
         if (endOfAssetInformation == -1) {
            endOfAssetInformation = webVttData.length();
         }

         // The single line after the timing line holds the image reference.
         String assetInformation = webVttData.substring(endOfEndTimestamp, endOfAssetInformation).trim();
         String regionFormatString = "#xywh=";
         int regionSpecifierStartIndex = assetInformation.indexOf("#xywh=");
         if (regionSpecifierStartIndex == -1) {
            // Without a region the whole line is the file name. Relative to a.b/thumbs.vtt, the
            // entry img1.jpg becomes a.b/img1.jpg.
            String relativeImagePath = webVttUrl.substring(0, webVttUrl.lastIndexOf('/'));
            cues.add(new ThumbnailCue(start, end, null, relativeImagePath.concat("/").concat(assetInformation)));
         } else {
            SpriteRegion region = new SpriteRegion();
            int regionSpecifierEndIndex = assetInformation.indexOf('\n', regionSpecifierStartIndex);
            if (regionSpecifierEndIndex == -1) {
               regionSpecifierEndIndex = assetInformation.length();
            }

            // The region takes four comma-separated integers in x, y, width, height order. For
            // example, sprite.jpg#xywh=160,0,160,90 gives a region at 160,0 that is 160 by 90,
            // with the file sprite.jpg.
            String[] regionSpecifier = assetInformation.substring(regionSpecifierStartIndex + regionFormatString.length(), regionSpecifierEndIndex).split(",");
            region.x = Integer.parseInt(regionSpecifier[0]);
            region.y = Integer.parseInt(regionSpecifier[1]);
            region.width = Integer.parseInt(regionSpecifier[2]);
            region.height = Integer.parseInt(regionSpecifier[3]);
            String imageInformation = assetInformation.substring(0, regionSpecifierStartIndex);
            String imageFile = imageInformation.substring(imageInformation.lastIndexOf('\n') + 1, regionSpecifierStartIndex).trim();
            String relativeImagePath = webVttUrl.substring(0, webVttUrl.lastIndexOf('/'));
            cues.add(new ThumbnailCue(start, end, region, new StringBuilder().append(relativeImagePath).append("/").append(imageFile).toString()));
         }

         // Drops everything up to the end of this image line, so the next pass finds the following
         // arrow.
         webVttData = webVttData.substring(webVttData.indexOf(assetInformation) + assetInformation.length());
      }
   }
}
