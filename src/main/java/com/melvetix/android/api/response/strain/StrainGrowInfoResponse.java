/*
 * Plain Serializable bean of grow attributes. Every value is stored and returned unchanged, with
 * no parsing or validation. Only floweringDays is numeric. The rest, including height and
 * averageYield, are free strings, so any units come inside the text.
 */
package com.melvetix.android.api.response.strain;

import java.io.Serializable;

public class StrainGrowInfoResponse implements Serializable {

    private String difficulty;
    private String preferredMedium;
    /**
     * A boxed Integer that is null when unset, so unbox it only after a null check.
     */
    private Integer floweringDays;
    private String outdoorFinish;
    /**
     * Stored as a String rather than a number, so comparing or adding heights needs parsing first.
     */
    private String height;
    private String averageYield;
    private String environment;
    private String growNotes;

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getPreferredMedium() {
        return preferredMedium;
    }

    public void setPreferredMedium(String preferredMedium) {
        this.preferredMedium = preferredMedium;
    }

    public Integer getFloweringDays() {
        return floweringDays;
    }

    public void setFloweringDays(Integer floweringDays) {
        this.floweringDays = floweringDays;
    }

    public String getOutdoorFinish() {
        return outdoorFinish;
    }

    public void setOutdoorFinish(String outdoorFinish) {
        this.outdoorFinish = outdoorFinish;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getAverageYield() {
        return averageYield;
    }

    public void setAverageYield(String averageYield) {
        this.averageYield = averageYield;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public String getGrowNotes() {
        return growNotes;
    }

    public void setGrowNotes(String growNotes) {
        this.growNotes = growNotes;
    }
}
