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

import io.realm.Realm;

/**
 * Shows the stored driver profile read-only and lets the user switch to edit mode and save through
 * SignUpPresenter.
 */
public class MyProfileMainActivity extends RetrofitActivity
                    implements SignUpContract.SignUpView {
  MyProfileBinding binding;

  private SessionStore realmProvider;
  private DriverProfileForm profileForm;
  private ProfileService loginService;
  private SignUpPresenter presenter;

  /**
   * Builds and binds the form, wires the presenter with the profile service and login presenter,
   * then copies the stored profile into the form.
   */
  private void initProfile() {
    profileForm = new DriverProfileForm(this);
    binding.setViewModel(profileForm);
    bindFields();

    loginService = ApiClient.createService(ProfileService.class);
    realmProvider = new RealmSessionStore(Realm.getDefaultInstance());
    // The login presenter shares this activity's dbHelper and the session store built just above.
    LoginPresenter loginPresenter = new LoginPresenter(dbHelper, realmProvider);
    presenter = new SignUpPresenter(this, this, profileForm,
                                    loginService, loginPresenter);

    LoginEntity user = dbHelper.get(LoginEntity.class);

    // Without a stored user, the form is left unfilled and the listeners are still attached.
    if (user != null) {
      profileForm.setName(user.getCustomerInfo().getName());
      profileForm.setEmail(user.getCustomerInfo().getEmail());
      profileForm.setAddress(user.getCustomerInfo().getAddress());
      profileForm.setCity(user.getCustomerInfo().getCity());
      profileForm.setProvince(user.getCustomerInfo().getProvince());
      profileForm.setZipCode(user.getCustomerInfo().getZipCode());

      profileForm.a();
    }

    binding.editButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showEditMode();
      }
    });

    binding.saveButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onSaveClicked();
      }
    });
  }

  /**
   * Pairs each validator with its input view. These six fields are the ones toggled between view
   * and edit modes.
   */
  private void bindFields() {
    bindField(profileForm.nameField, binding.nameInput);
    bindField(profileForm.emailField, binding.emailInput);
    bindField(profileForm.addressField, binding.addressInput);
    bindField(profileForm.cityField, binding.cityInput);
    bindField(profileForm.provinceField, binding.provinceInput);
    bindField(profileForm.zipCodeField, binding.zipCodeInput);
  }

  /**
   * Read-only mode hides the inputs and the save button, shows the text views and the edit button,
   * clears the editing flag and closes the soft keyboard. The zip code label is not changed in
   * either mode.
   */
  private void showViewMode() {
    binding.editModeView.setVisibility(View.GONE);
    binding.nameInput.setVisibility(View.GONE);
    binding.emailInput.setVisibility(View.GONE);
    binding.addressInput.setVisibility(View.GONE);
    binding.cityInput.setVisibility(View.GONE);
    binding.provinceInput.setVisibility(View.GONE);
    binding.zipCodeInput.setVisibility(View.GONE);
    binding.saveButton.setVisibility(View.GONE);

    binding.viewModeView.setVisibility(View.VISIBLE);
    binding.nameText.setVisibility(View.VISIBLE);
    binding.emailText.setVisibility(View.VISIBLE);
    binding.addressText.setVisibility(View.VISIBLE);
    binding.cityText.setVisibility(View.VISIBLE);
    binding.provinceText.setVisibility(View.VISIBLE);
    binding.zipCodeText.setVisibility(View.VISIBLE);
    binding.editButton.setVisibility(View.VISIBLE);

    profileForm.setEditing(false);

    if (binding != null) {
      binding.nameLabel.setText(getString(R.string.my_profile_label_name));
      binding.emailLabel.setText(getString(R.string.my_profile_label_email));
      binding.addressLabel.setText(getString(R.string.my_profile_label_address));
      binding.cityLabel.setText(getString(R.string.my_profile_label_city));
      binding.provinceLabel.setText(getString(R.string.my_profile_label_province));
    }

    InputMethodManager inputManager = (InputMethodManager) getSystemService(
        INPUT_METHOD_SERVICE);
    inputManager.hideSoftInputFromWindow(
        binding.f().getWindowToken(), 0);

    profileForm.a();
  }

  /**
   * Requires a stored LoginEntity with customer info. It writes the form values into that entity
   * in one transaction, reports RESULT_OK to the launching activity, then returns to view mode.
   */
  @Override
  public void onUserNotFound() {
    LoginEntity user = dbHelper.get(LoginEntity.class);

    assert user != null;

    dbHelper.beginTransaction();

    // The name is stored both on the entity and in its customer info, so both copies are set
    // together.
    user.setName(profileForm.getName());
    user.getCustomerInfo().setName(profileForm.getName());
    user.getCustomerInfo().setEmail(profileForm.getEmail());
    user.getCustomerInfo().setAddress(profileForm.getAddress());
    user.getCustomerInfo().setCity(profileForm.getCity());
    user.getCustomerInfo().setProvince(profileForm.getProvince());
    user.getCustomerInfo().setZipCode(profileForm.getZipCode());

    dbHelper.save(user);
    dbHelper.commitTransaction();

    setResult(Activity.RESULT_OK);

    showViewMode();
  }

  /**
   * Requires a stored user with an active vehicle. The ticket id and vehicle id come from storage
   * and the customer fields from the trimmed form values.
   */
  @Override
  public ProfileUpdate buildUpdateRequest() {
    ProfileUpdate profileUpdate = new ProfileUpdate();

    LoginEntity user = dbHelper.get(LoginEntity.class);

    assert user != null;

    profileUpdate.ticketId = user.getTicketId();
    // The numeric id is sent as text, so an amId of 42 becomes "42".
    profileUpdate.vehicleId =
        String.valueOf(dbHelper.findByStatus(user.getVehicleInfoList(), "active").getAmId());
    profileUpdate.customer.name = StringUtils.trimSafe(profileForm.getName());
    profileUpdate.customer.email = StringUtils.trimSafe(profileForm.getEmail());
    profileUpdate.customer.address = StringUtils.trimSafe(profileForm.getAddress());
    profileUpdate.customer.city = StringUtils.trimSafe(profileForm.getCity());
    profileUpdate.customer.province = StringUtils.trimSafe(profileForm.getProvince());
    profileUpdate.customer.zipCode = StringUtils.trimSafe(profileForm.getZipCode());

    return profileUpdate;
  }

  /**
   * The layout's toolbar must be installed as the action bar before it is configured, and
   * getSupportActionBar can still return null.
   */
  void setupToolbar() {
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    android.support.v7.a.a_2 actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.a(true);
      actionBar.b(true);
      actionBar.e(true);
      actionBar.d(true);
      actionBar.c(false);
    }
  }

  /**
   * Mirror of showViewMode. It shows the inputs and the save button, sets the editing flag and
   * switches the labels to their edit wording.
   */
  public void showEditMode() {
    binding.viewModeView.setVisibility(View.GONE);
    binding.nameText.setVisibility(View.GONE);
    binding.emailText.setVisibility(View.GONE);
    binding.addressText.setVisibility(View.GONE);
    binding.cityText.setVisibility(View.GONE);
    binding.provinceText.setVisibility(View.GONE);
    binding.zipCodeText.setVisibility(View.GONE);
    binding.editButton.setVisibility(View.GONE);

    binding.editModeView.setVisibility(View.VISIBLE);
    binding.nameInput.setVisibility(View.VISIBLE);
    binding.emailInput.setVisibility(View.VISIBLE);
    binding.addressInput.setVisibility(View.VISIBLE);
    binding.cityInput.setVisibility(View.VISIBLE);
    binding.provinceInput.setVisibility(View.VISIBLE);
    binding.zipCodeInput.setVisibility(View.VISIBLE);
    binding.saveButton.setVisibility(View.VISIBLE);

    profileForm.setEditing(true);

    if (binding != null) {
      binding.nameLabel.setText(getString(R.string.my_profile_label_edit_name));
      binding.emailLabel.setText(getString(R.string.my_profile_label_edit_email));
      binding.addressLabel.setText(getString(R.string.my_profile_label_edit_address));
      binding.cityLabel.setText(getString(R.string.my_profile_label_edit_city));
      binding.provinceLabel.setText(getString(R.string.my_profile_label_edit_province));
    }

    profileForm.a();
  }

  /**
   * Validation and the network request are both left to the presenter.
   */
  public void onSaveClicked() {
    presenter.validateAndRequest();
  }

  /**
   * Not cancelable, so the dialog cannot be dismissed while a save is in progress.
   */
  @Override
  public void createProgressDialog() {
    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage(getResources().getString(
        com.valrelin.telemetics.retrofit.common.R.string.msg_saving));
    progressDialog.setCancelable(false);
  }

  /**
   * The binding must be created from the layout first, because setupToolbar looks up the toolbar
   * in it and initProfile uses the binding's views.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = android.a.e.a(this, R.layout.activity_my_profile);

    setupToolbar();
    initProfile();
  }
}
