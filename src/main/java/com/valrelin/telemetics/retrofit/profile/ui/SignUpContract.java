package com.valrelin.telemetics.retrofit.profile.ui;

import com.valrelin.telemetics.retrofit.api.UiCallback;
import com.valrelin.telemetics.retrofit.profile.model.request.ProfileUpdate;

// ---------------------------------------------------------------------------------------------
// Contract
// ---------------------------------------------------------------------------------------------

/** Contract for the profile update screen. */

public interface SignUpContract {

  // -----------------------------------------------------------------------------------------------
  // View
  // -----------------------------------------------------------------------------------------------

  interface SignUpView extends UiCallback {

    /** Called once the profile update succeeded. */

    void saveProfile();



    /**Gathers up form fields.  @return An object that represents the form content, i.e. our request to update the profile.*/
    ProfileUpdate buildUpdateRequest();

    /**
     * Called by SignUpPresenter's error callback right after progress is hidden, when the error
     * handler reports through loginRequired.
     */
    void showEmptyState();
  }
}
