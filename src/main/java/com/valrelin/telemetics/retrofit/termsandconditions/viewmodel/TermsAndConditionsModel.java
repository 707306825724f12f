/*
 * Holds whether the terms were accepted; setAccepted() sends no change notification, so bound
 * views see a new value only on their next binding pass.
 */
package com.valrelin.telemetics.retrofit.termsandconditions.viewmodel;

public class TermsAndConditionsModel extends android.databinding.BaseObservable {

    private boolean accepted;

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    public boolean isAccepted() {
        return accepted;
    }
}
