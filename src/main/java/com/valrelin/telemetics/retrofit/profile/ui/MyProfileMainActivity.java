/*
 * Shows the signed-in driver's profile and lets the user edit and save it. onCreate inflates the
 * data-bound layout, sets up the toolbar and calls initProfile. initProfile creates a
 * DriverProfileForm as the view model, ties each validator's error state to its input layout, and
 * builds a SignUpPresenter around this activity, the form and the customer API. It then fills the
 * form from the first stored LoginEntity. The edit button swaps read-only value views for input
 * layouts, and the update button hands control to the presenter's validateAndRequest. saveProfile,
 * buildUpdateRequest and createProgressDialog are SignUpView callbacks that no code in this class
 * calls.
 */
package com.valrelin.telemetics.retrofit.profile.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.activity.RetrofitActivity;
import com.valrelin.telemetics.retrofit.core.StringUtils;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;
import com.valrelin.telemetics.retrofit.core.session.SessionStore;
import com.valrelin.telemetics.retrofit.profile.R;
import com.valrelin.telemetics.retrofit.profile.binding.MyProfileBinding;
import com.valrelin.telemetics.retrofit.profile.form.DriverProfileForm;
import com.valrelin.telemetics.retrofit.profile.model.request.ProfileUpdate;

public class MyProfileMainActivity extends RetrofitActivity
                    implements SignUpContract.SignUpView {
  /**
   * Generated binding for activity_my_profile, assigned in onCreate and read by nearly every other
   * method, so none of them may run before onCreate sets it.
   */
  MyProfileBinding binding;

  private SessionStore realmProvider;
  /**
   * The single form instance shared with the presenter, so the presenter and this view work on the
   * same edited values.
   */
  private DriverProfileForm profileForm;
  private CustomerApi loginService;
  private SignUpPresenter presenter;

  /**
   * Order matters here: the form must exist before bindFields and before the presenter receives
   * it. The session store and presenter are built on the inherited realm and dbHelper.
   */
  private void initProfile() {
    profileForm = new DriverProfileForm(this);
    binding.setViewModel(profileForm);
    bindFields();

    loginService = ApiClient.createService(CustomerApi.class);
    realmProvider = new RealmSessionStore(realm);
    LoginPresenter loginPresenter = new LoginPresenter(dbHelper, realmProvider);
    presenter = new SignUpPresenter(this, this, profileForm,
                                    loginService, loginPresenter);

    // With no stored login the form keeps the validators' starting values. Otherwise the six
    // fields come from its customer info, and notifyChange is needed because the setters do not
    // notify.
    LoginEntity user = dbHelper.findFirst(LoginEntity.class);

    if (user != null) {
      profileForm.setName(user.getCustomerInfo().getName());
      profileForm.setEmail(user.getCustomerInfo().getEmail());
      profileForm.setAddress(user.getCustomerInfo().getAddress());
      profileForm.setCity(user.getCustomerInfo().getCity());
      profileForm.setProvince(user.getCustomerInfo().getProvince());
      profileForm.setZipCode(user.getCustomerInfo().getZipCode());

      profileForm.notifyChange();
    }

    binding.btnEditProfile.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showEditMode();
      }
    });

    binding.btnUpdateProfile.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onSaveClicked();
      }
    });
  }

  /**
   * Pairs each validator with its layout through the inherited bindErrorState; a field added to
   * the form needs a line here for its errors to show.
   */
  private void bindFields() {
    bindErrorState(profileForm.nameField, binding.nameLayout);
    bindErrorState(profileForm.emailField, binding.emailLayout);
    bindErrorState(profileForm.addressField, binding.addressLayout);
    bindErrorState(profileForm.cityField, binding.cityLayout);
    bindErrorState(profileForm.provinceField, binding.provinceLayout);
    bindErrorState(profileForm.zipCodeField, binding.zipCodeLayout);
  }

  /**
   * Mirrors showEditMode: each view hidden here is shown there and the reverse, so a new field
   * needs lines in both.
   */
  private void showViewMode() {
    binding.editDescText.setVisibility(View.GONE);
    binding.nameLayout.setVisibility(View.GONE);
    binding.emailLayout.setVisibility(View.GONE);
    binding.addressLayout.setVisibility(View.GONE);
    binding.cityLayout.setVisibility(View.GONE);
    binding.provinceLayout.setVisibility(View.GONE);
    binding.zipCodeLayout.setVisibility(View.GONE);
    binding.btnUpdateProfile.setVisibility(View.GONE);

    binding.descText.setVisibility(View.VISIBLE);
    binding.valueName.setVisibility(View.VISIBLE);
    binding.valueEmail.setVisibility(View.VISIBLE);
    binding.valueAddress.setVisibility(View.VISIBLE);
    binding.valueCity.setVisibility(View.VISIBLE);
    binding.valueProvince.setVisibility(View.VISIBLE);
    binding.valueZipCode.setVisibility(View.VISIBLE);
    binding.btnEditProfile.setVisibility(View.VISIBLE);

    profileForm.setEditing(false);

    if (binding != null) {
      binding.labelName.setText(getString(R.string.my_profile_label_name));
      binding.labelEmail.setText(getString(R.string.my_profile_label_email));
      binding.labelAddress.setText(getString(R.string.my_profile_label_address));
      binding.labelCity.setText(getString(R.string.my_profile_label_city));
      binding.labelProvince.setText(getString(R.string.my_profile_label_province));
    }

    // Hides the soft keyboard through the root view's window token, since the input fields have
    // just left the screen.
    InputMethodManager inputManager = (InputMethodManager) getSystemService(
        INPUT_METHOD_SERVICE);
    inputManager.hideSoftInputFromWindow(
        binding.getRoot().getWindowToken(), 0);

    // Refreshes the bindings after the editing flag changes, because setEditing does not notify.
    profileForm.notifyChange();
  }

  @Override
  public void saveProfile() {
    // Copies the form's values into the first stored LoginEntity inside one database transaction.
    // The name goes both to the entity itself and to its customer info.
    LoginEntity user = dbHelper.findFirst(LoginEntity.class);

    assert user != null;

    dbHelper.beginTransaction();

    user.setName(profileForm.getName());
    user.getCustomerInfo().setName(profileForm.getName());
    user.getCustomerInfo().setEmail(profileForm.getEmail());
    user.getCustomerInfo().setAddress(profileForm.getAddress());
    user.getCustomerInfo().setCity(profileForm.getCity());
    user.getCustomerInfo().setProvince(profileForm.getProvince());
    user.getCustomerInfo().setZipCode(profileForm.getZipCode());

    dbHelper.save(user);
    dbHelper.commitTransaction();

    // RESULT_OK tells the calling activity that the stored profile changed; after that the screen
    // returns to read-only mode.
    setResult(Activity.RESULT_OK);

    showViewMode();
  }

  @Override
  public ProfileUpdate buildUpdateRequest() {
    // The ticket comes from the stored login. The vehicle ID is the amId of the entry that the
    // "active" query finds in its vehicle list, converted to a string. Each customer field is
    // taken from the form through trimSafe, not from the stored entity.
    ProfileUpdate profileUpdate = new ProfileUpdate();

    LoginEntity user = dbHelper.findFirst(LoginEntity.class);

    assert user != null;

    profileUpdate.ticketId = user.getTicketId();
    profileUpdate.vehicleId =
        String.valueOf(dbHelper.findFirstByQuery(user.getVehicleInfoList(), "active").getAmId());
    profileUpdate.customer.name = StringUtils.trimSafe(profileForm.getName());
    profileUpdate.customer.email = StringUtils.trimSafe(profileForm.getEmail());
    profileUpdate.customer.address = StringUtils.trimSafe(profileForm.getAddress());
    profileUpdate.customer.city = StringUtils.trimSafe(profileForm.getCity());
    profileUpdate.customer.province = StringUtils.trimSafe(profileForm.getProvince());
    profileUpdate.customer.zipCode = StringUtils.trimSafe(profileForm.getZipCode());

    return profileUpdate;
  }

  /**
   * Shows the up arrow and home button but hides the title, leaving room for a custom view.
   */
  void setupToolbar() {
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    android.support.v7.app.ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayShowHomeEnabled(true);
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeButtonEnabled(true);
      actionBar.setDisplayShowCustomEnabled(true);
      actionBar.setDisplayShowTitleEnabled(false);
    }
  }

  /**
   * Besides swapping visibility, edit mode changes five labels to their edit wording; the zip code
   * label is not changed in either mode.
   */
  public void showEditMode() {
    binding.descText.setVisibility(View.GONE);
    binding.valueName.setVisibility(View.GONE);
    binding.valueEmail.setVisibility(View.GONE);
    binding.valueAddress.setVisibility(View.GONE);
    binding.valueCity.setVisibility(View.GONE);
    binding.valueProvince.setVisibility(View.GONE);
    binding.valueZipCode.setVisibility(View.GONE);
    binding.btnEditProfile.setVisibility(View.GONE);

    binding.editDescText.setVisibility(View.VISIBLE);
    binding.nameLayout.setVisibility(View.VISIBLE);
    binding.emailLayout.setVisibility(View.VISIBLE);
    binding.addressLayout.setVisibility(View.VISIBLE);
    binding.cityLayout.setVisibility(View.VISIBLE);
    binding.provinceLayout.setVisibility(View.VISIBLE);
    binding.zipCodeLayout.setVisibility(View.VISIBLE);
    binding.btnUpdateProfile.setVisibility(View.VISIBLE);

    profileForm.setEditing(true);

    if (binding != null) {
      binding.labelName.setText(getString(R.string.my_profile_label_edit_name));
      binding.labelEmail.setText(getString(R.string.my_profile_label_edit_email));
      binding.labelAddress.setText(getString(R.string.my_profile_label_edit_address));
      binding.labelCity.setText(getString(R.string.my_profile_label_edit_city));
      binding.labelProvince.setText(getString(R.string.my_profile_label_edit_province));
    }

    profileForm.notifyChange();
  }

  /**
   * Validation and the network request are left to the presenter; this method adds no checks of
   * its own.
   */
  public void onSaveClicked() {
    presenter.validateAndRequest();
  }

  @Override
  public void createProgressDialog() {
    // Replaces the inherited progressDialog without showing it. The message comes from the base
    // module's R rather than this module's, and the dialog cannot be cancelled by the user.
    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage(getResources().getString(
        com.valrelin.telemetics.retrofit.R.string.msg_saving));
    progressDialog.setCancelable(false);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The binding must be set before setupToolbar and initProfile, which both work on the inflated
    // layout.
    binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_my_profile);

    setupToolbar();
    initProfile();
  }
}
