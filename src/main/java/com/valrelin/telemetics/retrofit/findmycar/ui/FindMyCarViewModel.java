/*
 * Holds two strings, text and label, with plain getters and setters on a data-binding observable
 * base; the setters raise no change notifications.
 */
package com.valrelin.telemetics.retrofit.findmycar.ui;

public class FindMyCarViewModel extends android.databinding.BaseObservable {

    private String text;
    private String label;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

}
