/*
 * Turns WebVTT bytes into VttCue objects. It validates the header, skips the header block, then
 * walks the remaining blocks one at a time. peekBlockType classifies each block by its first line
 * and rewinds, so the block can then be fully read either by media3's cue parser or by skipBlock.
 * The reader field is reused on every call, so each parse resets shared state on the instance.
 */
package com.jwplayer.ui.chapters;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.text.webvtt.WebvttCssStyle;
import androidx.media3.extractor.text.webvtt.WebvttCueInfo;
import androidx.media3.extractor.text.webvtt.WebvttCueParser;
import androidx.media3.extractor.text.webvtt.WebvttParserUtil;

import com.jwplayer.pub.ui.models.VttCue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Parses WebVTT data into cues sorted by time; style and comment blocks are skipped
public final class VttParser {

    private static final int BLOCK_TYPE_UNKNOWN = -1;
    private static final int BLOCK_TYPE_NONE = 0;
    private static final int BLOCK_TYPE_COMMENT = 1;
    private static final int BLOCK_TYPE_STYLE = 2;
    private static final int BLOCK_TYPE_CUE = 3;

    public final ParsableByteArray reader;

    public VttParser() {
        reader = new ParsableByteArray();
    }

    @NonNull
    public final List<VttCue> parse(@NonNull byte[] bytes) {
        List<VttCue> cues = new ArrayList<>();

        // Points the reusable reader at the new bytes and resets its position to zero.
        reader.reset(bytes, bytes.length);
        List<WebvttCssStyle> styles = new ArrayList<>();

        try {
            WebvttParserUtil.validateWebvttHeaderLine(reader);
        } catch (ParserException exception) {
            // A missing or invalid WEBVTT header gives an empty list instead of an exception.
            return cues;
        }

        // Consumes the header block up to its terminating blank line, so the loop starts at the
        // first real block.
        skipBlock(reader);

        int currentBlockType;

        while ((currentBlockType = peekBlockType(reader)) != BLOCK_TYPE_NONE) {
            switch (currentBlockType) {
                case BLOCK_TYPE_CUE:
                    // The styles list stays empty because STYLE blocks are skipped, so no CSS is
                    // applied to cue text.
                    WebvttCueInfo cueInfo = WebvttCueParser.parseCue(reader, styles);
                    if (cueInfo != null) {
                        // Microsecond times become whole seconds by integer division: 90,500,000
                        // µs becomes 90 and the fraction is dropped.
                        cues.add(new VttCue(
                                cueInfo.cue.text != null ? cueInfo.cue.text.toString() : "",
                                cueInfo.startTimeUs / 1000000,
                                cueInfo.endTimeUs / 1000000
                        ));
                    }
                    break;
                default:
                    skipBlock(reader);
                    break;
            }
        }

        Collections.sort(cues);
        return cues;
    }

    // Reads ahead to find the type of the next block, then rewinds to its start
    public static int peekBlockType(@NonNull ParsableByteArray parsableWebvttData) {
        int position = 0;
        int blockType = BLOCK_TYPE_UNKNOWN;

        while (blockType == BLOCK_TYPE_UNKNOWN) {
            position = parsableWebvttData.getPosition();
            final String line = parsableWebvttData.readLine();

            if (line == null) {
                blockType = BLOCK_TYPE_NONE;
            } else if ("STYLE".equals(line)) {
                blockType = BLOCK_TYPE_STYLE;
            } else if (line.startsWith("NOTE")) {
                blockType = BLOCK_TYPE_COMMENT;
            } else {
                blockType = BLOCK_TYPE_CUE;
            }
        }
        // Rewinding leaves the block's first line in place for parseCue or skipBlock to read.
        parsableWebvttData.setPosition(position);
        return blockType;
    }

    public static void skipBlock(@NonNull ParsableByteArray parsableWebvttData) {
        // Reads lines until it reaches a blank line or the end of the data, since
        // TextUtils.isEmpty treats a null line as empty.
        while (!TextUtils.isEmpty(parsableWebvttData.readLine())) {
        }
    }

}
