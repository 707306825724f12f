package com.valrelin.telemetics.retrofit.profile.ui;

import com.valrelin.telemetics.retrofit.api.UiCallback;

/**
 * Sign-up screen contract. SignUpActivity implements the view side, and the presenter receives its
 * button actions.
 */
public interface ActivityContract {
    // -------------------------------------------------------------------------------------------
    // View
    // -------------------------------------------------------------------------------------------

    interface ActivityView extends UiCallback {
        /**
         * Display an alert message based on the given string parameter.
         *
         * @param message
         *            The message to display.
         * @param title
         *            The title for the alert.
         */

        void showAlert(String title, String message);

        // ---------------------------------------------------------------------------------------

        void setNextEnabled(boolean enabled);

        // ---------------------------------------------------------------------------------------

        /**
         * Displays a popup when server error was returned.
         *
         * @param message
         *            A custom message to display.
         * @param status
         *            The error code to translate into a proper message.
         */

        void showServerAlert(String message, String status);

        // ---------------------------------------------------------------------------------------

        /**
         * Displays a popup that says the activation code is already confirmed, and when the user
         * clicks on OK, moves on to the profile step.
         *
         * @param message
         *            A custom message to display.
         * @param status
         *            The failure code to translate into a proper message.
         */

        void showAlreadyConfirmedAlert(String message, String status);

        // ---------------------------------------------------------------------------------------

        void enableNext();

        // ---------------------------------------------------------------------------------------

        void focusField();

        // ---------------------------------------------------------------------------------------

        void onSignUpSucceeded();

        // ---------------------------------------------------------------------------------------

        void exitScreen();

        // ---------------------------------------------------------------------------------------
    }


    /**
     * Calls the activity makes into its presenter, all from button clicks.
     */
    public interface PresenterContract {
        /**
         * Triggered by the validate button on step one.
         */
        void validateInput();
        /**
         * Sent when cancel or submit is tapped while currentStep is 1.
         */
        void submitFirstStep();

        /**
         * The same buttons while currentStep is 2.
         */
        void submitSecondStep();

    }
}
