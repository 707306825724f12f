package com.valrelin.telemetics.retrofit.journeyanalysis.model;

import android.databinding.BaseObservable;

import java.io.Serializable;

public class TripLabels extends BaseObservable implements Serializable {
    /**
     * First of the eight slots; the ordinal names are the only order the slots have.
     */
    private String firstLabel;
    private String secondLabel;
    private String thirdLabel;
    private String fourthLabel;
    private String fifthLabel;
    private String sixthLabel;
    private String seventhLabel;
    private String eighthLabel;

    public void setFourthLabel(String fourthLabel) {
        this.fourthLabel = fourthLabel;
    }

    public String getFourthLabel() {
        return fourthLabel;
    }

    public void setThirdLabel(String thirdLabel) {
        this.thirdLabel = thirdLabel;
    }

    public String getThirdLabel() {
        return thirdLabel;
    }

    public void setFifthLabel(String fifthLabel) {
        this.fifthLabel = fifthLabel;
    }

    public String getFifthLabel() {
        return fifthLabel;
    }

    public void setSecondLabel(String secondLabel) {
        this.secondLabel = secondLabel;
    }

    public String getSecondLabel() {
        return secondLabel;
    }

    public void setSixthLabel(String sixthLabel) {
        this.sixthLabel = sixthLabel;
    }

    public String getSixthLabel() {
        return sixthLabel;
    }

    public void setEighthLabel(String eighthLabel) {
        this.eighthLabel = eighthLabel;
    }

    public String getEighthLabel() {
        return eighthLabel;
    }

    public void setSeventhLabel(String seventhLabel) {
        this.seventhLabel = seventhLabel;
    }

    public String getSeventhLabel() {
        return seventhLabel;
    }

    public void setFirstLabel(String firstLabel) {
        this.firstLabel = firstLabel;
    }

    public String getFirstLabel() {
        return firstLabel;
    }
}
