/*
 * Backs the quality submenu. It listens to levels, levels-changed, visual-quality and
 * playlist-item events and keeps the available QualityLevel list and the selected level in the
 * inherited LiveData. It also builds the label text. A UI selection is turned into its list index
 * and passed to qualitySource. When a new level list arrives, it tries to carry over the earlier
 * selection by matching labels, resolution or bitrate tags, or bitrate. selectionState, which is
 * also returned as menu icon visibility, is TRUE only while more than one level is known.
 */
package com.jwplayer.ui.controls;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.bridge.QualitySource;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.LevelsChangedEvent;
import com.jwplayer.pub.api.events.LevelsEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.ui.MenuHost;
import com.longtailvideo.jwplayer.events.dispatch.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.LevelsEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.event.type.LevelsEventType;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;
import com.longtailvideo.jwplayer.resources.strings.PlayerContext;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class QualityMenuViewModel extends SelectableItemViewModel implements VideoPlayerEvents.OnLevelsChangedListener, VideoPlayerEvents.OnLevelsListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnVisualQualityListener {
    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE. The pattern captures a number followed by p, such as
     * 720p.
     */
    public static final Pattern RESOLUTION_PATTERN = Pattern.compile("([0-9]+p)", 2);
    /**
     * Captures a number and kbps with an optional space, such as 800kbps or 800 kbps.
     */
    public static final Pattern BITRATE_PATTERN = Pattern.compile("([0-9]+ ?kbps)", 2);
    /**
     * Fallback until attach replaces it with the localized text from playerContext.
     */
    public String autoLabel = "Auto";
    public PlayerContext playerContext;
    public LevelsEventDispatcher levelsEventDispatcher;
    public PlaylistEventDispatcher playlistEventDispatcher;
    public QualitySource qualitySource;
    public MutableLiveData<String> labelText;

    public QualityMenuViewModel(PlayerContext playerContext, LevelsEventDispatcher levelsEventDispatcher, PlaylistEventDispatcher playlistEventDispatcher, ControlsEventDispatcher controlsEventDispatcher, MenuHost menuHost, QualitySource qualitySource) {
        super(controlsEventDispatcher, UiGroup.SETTINGS_QUALITY_SUBMENU, menuHost);
        this.playerContext = playerContext;
        this.levelsEventDispatcher = levelsEventDispatcher;
        this.playlistEventDispatcher = playlistEventDispatcher;
        this.qualitySource = qualitySource;
        this.labelText = new MutableLiveData<>();
    }

    @Override
    public final void attach(PlayerConfig playerConfig) {
        super.attach(playerConfig);
        this.autoLabel = this.playerContext.getAutoQualityText();
        this.levelsEventDispatcher.addListener(LevelsEventType.LEVELS, this);
        this.levelsEventDispatcher.addListener(LevelsEventType.LEVELS_CHANGED, this);
        this.levelsEventDispatcher.addListener(LevelsEventType.VISUAL_QUALITY, this);
        this.playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.labelText.setValue(this.autoLabel);
        this.selectionState.setValue(Boolean.FALSE);
    }

    /**
     * Updates the inherited selection first, then looks the level up in the current list by
     * equals. A level not in the list gives -1, and nothing is sent to qualitySource.
     */
    public final void onItemSelected(QualityLevel qualityLevel) {
        super.onItemsChanged(qualityLevel);
        int indexOf = ((List) this.itemList.getValue()).indexOf(qualityLevel);
        if (indexOf >= 0 && indexOf < ((List) this.itemList.getValue()).size()) {
            this.qualitySource.setCurrentQuality(indexOf);
        }
    }

    /**
     * The icon shows only when selectionState is TRUE, that is, when there is more than one level.
     */
    @Override
    public final LiveData<Boolean> isMenuIconVisible() {
        return this.selectionState;
    }

    /**
     * Clears the list and selection so that a later attach starts with no levels or selection.
     */
    @Override
    public final void detach() {
        super.detach();
        this.levelsEventDispatcher.removeListener(LevelsEventType.LEVELS, this);
        this.levelsEventDispatcher.removeListener(LevelsEventType.LEVELS_CHANGED, this);
        this.levelsEventDispatcher.removeListener(LevelsEventType.VISUAL_QUALITY, this);
        this.playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.itemList.setValue(null);
        this.selectedItem.setValue(null);
    }

    @Override
    public final void release() {
        super.release();
        this.levelsEventDispatcher = null;
        this.playlistEventDispatcher = null;
        this.playerContext = null;
        this.qualitySource = null;
    }

    /**
     * A new item drops the level list until the next LEVELS event. selectedItem is kept so that
     * onLevels can carry it over to the new list.
     */
    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        this.itemList.setValue(null);
        this.selectionState.setValue(Boolean.FALSE);
    }

    /**
     * Starts from the event's current index. If a level was selected, it looks for a match in the
     * new list and, if the match's track index differs, asks qualitySource to switch. The match's
     * track index is then used as the list position for the new selection.
     */
    @Override
    public final void onLevels(LevelsEvent levelsEvent) {
        int currentQualityIndex = levelsEvent.getCurrentQualityIndex();
        if (this.selectedItem.getValue() != null) {
            QualityLevel qualityLevel = (QualityLevel) this.selectedItem.getValue();
            List<QualityLevel> levels = levelsEvent.getLevels();
            // Keep the previous selection: first by equal label, resolution or bitrate label, then by equal bitrate
            QualityLevel match = null;
            for (QualityLevel qualityLevel2 : levels) {
                String label = qualityLevel2.getLabel();
                String selectedLabel = qualityLevel.getLabel();
                // For example, selected "720p HD" and offered "720p" share the tag 720p and match,
                // while "1080p" against "720p" falls through to the bitrate tags.
                if (!label.equals(selectedLabel)) {
                    Matcher matcher = RESOLUTION_PATTERN.matcher(label);
                    String group = matcher.find() ? matcher.group(1) : "";
                    Matcher matcher2 = RESOLUTION_PATTERN.matcher(selectedLabel);
                    String group2 = matcher2.find() ? matcher2.group(1) : "";
                    // An empty tag on either side counts as no match, so two labels without a
                    // resolution never match on empty strings.
                    if (group.isEmpty() || group2.isEmpty() || !group.equalsIgnoreCase(group2)) {
                        Matcher matcher3 = BITRATE_PATTERN.matcher(label);
                        String group3 = matcher3.find() ? matcher3.group(1) : "";
                        String str = "";
                        Matcher matcher4 = BITRATE_PATTERN.matcher(selectedLabel);
                        if (matcher4.find()) {
                            str = matcher4.group(1);
                        }
                        if (group3.isEmpty() || str.isEmpty() || !group3.equalsIgnoreCase(str)) {
                            continue;
                        }
                    }
                }
                match = qualityLevel2;
                break;
            }
            if (match == null) {
                // Last resort is exact bitrate equality, used only when no label-based match was
                // found.
                for (QualityLevel qualityLevel2 : levels) {
                    if (qualityLevel2.getBitrate() == qualityLevel.getBitrate()) {
                        match = qualityLevel2;
                        break;
                    }
                }
            }
            if (match != null) {
                if (qualityLevel.getTrackIndex() != match.getTrackIndex()) {
                    this.qualitySource.setCurrentQuality(match.getTrackIndex());
                }
                currentQualityIndex = match.getTrackIndex();
            }
        }
        List<QualityLevel> levels2 = levelsEvent.getLevels();
        // An out-of-range index, such as -1, leaves selectedItem as it was.
        if (currentQualityIndex >= 0 && currentQualityIndex < levels2.size()) {
            this.selectedItem.setValue((QualityLevel) levels2.get(currentQualityIndex));
        }
        this.itemList.setValue(levelsEvent.getLevels());
        this.selectionState.setValue(Boolean.valueOf(hasMultipleLevels()));
    }

    @Override
    public final void onLevelsChanged(LevelsChangedEvent levelsChangedEvent) {
        // Ignored until a level list exists. The event's index is applied to the list already
        // held.
        if (this.itemList.getValue() != null) {
            List list = (List) this.itemList.getValue();
            int currentQualityIndex = levelsChangedEvent.getCurrentQualityIndex();
            if (currentQualityIndex >= 0 && currentQualityIndex < list.size()) {
                this.selectedItem.setValue((QualityLevel) list.get(currentQualityIndex));
            }
        }
        this.selectionState.setValue(Boolean.valueOf(hasMultipleLevels()));
    }

    /**
     * The label becomes autoLabel + " - " + the level label only in auto mode with reason AUTO or
     * INITIAL, for example "Auto - 720p". Any other case, including manual mode, shows the plain
     * autoLabel.
     */
    @Override
    public final void onVisualQuality(VisualQualityEvent visualQualityEvent) {
        QualityLevel qualityLevel = visualQualityEvent.getQualityLevel();
        boolean z = visualQualityEvent.getReason() == VisualQualityEvent.Reason.AUTO || visualQualityEvent.getReason() == VisualQualityEvent.Reason.INITIAL;
        String str = this.autoLabel;
        if (visualQualityEvent.getMode() == VisualQualityEvent.Mode.AUTO && z) {
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append(" - ");
            sb.append(qualityLevel.getLabel());
            str = sb.toString();
        }
        this.labelText.setValue(str);
        this.selectionState.setValue(Boolean.valueOf(hasMultipleLevels()));
    }

    /**
     * A null list or a single level gives false, which hides the menu icon.
     */
    private boolean hasMultipleLevels() {
        return this.itemList.getValue() != null && ((List) this.itemList.getValue()).size() > 1;
    }
}
