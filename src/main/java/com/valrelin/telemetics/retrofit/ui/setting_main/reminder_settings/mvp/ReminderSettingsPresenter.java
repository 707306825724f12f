/*
 * Validates the reminder form and, when it passes, sends it to the server and keeps the returned
 * alert. save runs validateForm over the view model's strings and only then asks the view for a
 * MileageAlertRequest, which submitReminder posts through ReminderService. A successful reply
 * replaces every stored MaintenanceAlertEntity with the returned one and shows it. A 400 reply
 * goes to the login presenter with a listener from createListener, whose callbacks hide progress
 * and show an error or empty state, or set a ticket id and rerun save.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.reminder_settings.mvp;

import okhttp3.ResponseBody;

import android.content.Context;

import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api.login.BasePresenter;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.feature.validation.Validator;
import com.valrelin.telemetics.retrofit.core.db.RealmDao;
import com.valrelin.telemetics.retrofit.core.entities.maintenancealerts.MaintenanceAlertEntity;
import com.valrelin.telemetics.retrofit.request.alert.MileageAlertRequest;
import com.valrelin.telemetics.retrofit.response.dataobject.DataObjectResponse;
import com.valrelin.telemetics.retrofit.ui.setting_main.reminder_settings.ReminderSettingsViewModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReminderSettingsPresenter  {

    ReminderService service;
    Context context;
    RealmDao database;
    ReminderSettingsContract.ReminderSettingsView view;
    ReminderSettingsViewModel viewModel;
    /**
     * Starts as an empty request and is replaced by the view's request on each save;
     * retryWithTicket writes the ticket id into whatever object it holds at that moment.
     */
    MileageAlertRequest request;
    /**
     * Used only for 400 replies: its view is set to a new listener from createListener just before
     * each error body is handed over.
     */
    LoginPresenter errorHandler;

    public ReminderSettingsPresenter(Context context, ReminderSettingsContract.ReminderSettingsView view,
                                     ReminderSettingsViewModel model, ReminderService service,
                                     RealmDao database, LoginPresenter errorHandler) {
        this.context = context;
        this.view = view;
        this.viewModel = model;
        this.service = service;
        this.database = database;
        this.errorHandler = errorHandler;

        // Gives request a non-null value until save replaces it with the view's request.
        request = new MileageAlertRequest();

    }

    /**
     * Returns true only when no check failed. The branch is picked by whether date and distance
     * are filled. Inside it, isMileage and isMonth (values parsed above zero) decide whether the
     * km and day range checks run and which field validators are called. For example date "",
     * distance "5", month "3", mileage "0" lands in the distance-only branch with only isMonth
     * true, so the days check runs and all four validators are checked.
     */
    private boolean validateForm() {
        boolean isValid = true;

        // Warnings left from an earlier attempt are hidden first, so only this run's failures stay
        // on screen.
        view.hideDaysWarning();
        view.hideMileageWarning();
        view.clearWarnings();
        // Filled by at most one branch with the validators it wants to run; each failed validate()
        // then adds one to counter.
        List<Validator> forms = new ArrayList<>();
        int counter = 0;

        // True only when date is null or empty and distance, month and mileage are each exactly
        // "0". For example date "" with all three at "0" shows the nothing-to-save message, while
        // "00" or a blank mileage makes it false and lets the branches below run.
        boolean isAllEmpty = ((viewModel.getDate() == null || viewModel.getDate().length() == 0) &&
                (viewModel.getDistance() != null && viewModel.getDistance().equalsIgnoreCase("0"))
                && (viewModel.getMonth() != null && viewModel.getMonth().equalsIgnoreCase( "0" ))
                && (viewModel.getMileage() != null && viewModel.getMileage().equalsIgnoreCase("0")));

        // Mileage and month must be non-null plain integer text. A null value throws
        // NullPointerException, and parseInt throws NumberFormatException on spaces or non-digits,
        // so no warning is shown. The layout's number fields take digits only, at most nine, so
        // typed text always parses.
        boolean isMileage = (viewModel.getMileage().trim().length() > 0 && Integer.parseInt(viewModel.getMileage()) > 0);
        boolean isMonth = (viewModel.getMonth().trim().length() > 0 && Integer.parseInt(viewModel.getMonth()) > 0);

        if (!isAllEmpty) {
            // Date and distance both filled; distance "0" passes the >= 0 test, so it counts as
            // filled here. A null distance throws from trim() once the date is set.
            if ((viewModel.getDate() != null && viewModel.getDate().trim().length() > 0)
                    && viewModel.getDistance().trim().length() > 0 && Integer.parseInt(viewModel.getDistance()) >= 0) {
                // date and distance set
                if (isMileage && isMonth) {
                    // Both range checks run one after the other, with no short-circuit, so the
                    // mileage and days warnings can show together and each adds its own failure.
                    if (!isKmWithinMileage()) {
                        view.showMileageWarning();
                        counter++;
                    } else {
                        view.hideMileageWarning();
                    }
                    if (!isDaysWithinMonths()) {
                        view.showDaysWarning();
                        counter++;
                    } else {
                        view.hideDaysWarning();
                    }
                } else if (isMonth) {
                    if (!isDaysWithinMonths()) {
                        view.showDaysWarning();
                        counter++;
                    } else {
                        view.hideDaysWarning();
                    }
                    if (viewModel.getMileage().trim().length() > 0 && Integer.parseInt(viewModel.getMileage()) == 0) {
                        // mileage empty
                    }
                } else if (!isMileage) {
                    // Neither mileage nor month is above zero here, so no range check runs and the
                    // four field validators decide instead.
                    forms.add(viewModel.distanceField);
                    forms.add(viewModel.dateField);
                    forms.add(viewModel.monthField);
                    forms.add(viewModel.mileageField);
                    for (Validator form : forms) {
                        if (!form.validate()) {
                            counter++;
                        }
                    }
                    if (viewModel.getMileage().trim().length() > 0 && Integer.parseInt(viewModel.getMileage()) == 0
                            || viewModel.getMileage().trim().length() == 0
                            || viewModel.getMonth().trim().length() <= 0 || Integer.parseInt(viewModel.getMonth()) != 0) {
                        // mileage or month empty
                    }
                } else {
                    if (!isKmWithinMileage()) {
                        view.showMileageWarning();
                        counter++;
                    } else {
                        view.hideMileageWarning();
                    }
                    if (viewModel.getMonth().trim().length() > 0 && Integer.parseInt(viewModel.getMonth()) == 0) {
                        // Month empty
                    }
                }
            } else if (viewModel.getDate() != null && viewModel.getDate().trim().length() > 0) {
                // only date set
                if (isMileage && isMonth) {
                    if (!isKmWithinMileage()) {
                        view.showMileageWarning();
                        counter++;
                    } else {
                        view.hideMileageWarning();
                    }
                    if (!isDaysWithinMonths()) {
                        view.showDaysWarning();
                        counter++;
                    } else {
                        view.hideDaysWarning();
                    }
                } else if (!isMonth) {
                    if (isMileage) {
                        if (!isKmWithinMileage()) {
                            view.showMileageWarning();
                            counter++;
                        } else {
                            view.hideMileageWarning();
                        }
                        forms.add(viewModel.distanceField);
                        forms.add(viewModel.dateField);
                        forms.add(viewModel.monthField);
                        forms.add(viewModel.mileageField);
                        for (Validator form : forms) {
                            if (!form.validate()) {
                                counter++;
                            }
                        }
                        if (viewModel.getMonth().trim().length() > 0 && Integer.parseInt(viewModel.getMonth()) == 0) {
                            // Month empty
                        }
                    } else {
                        // Neither value is above zero here, so only the date and month validators
                        // run; distance and mileage are not checked.
                        forms.add(viewModel.dateField);
                        forms.add(viewModel.monthField);
                        for (Validator form : forms) {
                            if (!form.validate()) {
                                counter++;
                            }
                        }
                        if (viewModel.getMileage().trim().length() > 0 && Integer.parseInt(viewModel.getMileage()) == 0
                                || viewModel.getMileage().trim().length() == 0
                                || viewModel.getMonth().trim().length() <= 0 || Integer.parseInt(viewModel.getMonth()) != 0) {
                            // mileage or month empty
                        }
                    }
                } else {
                    if (!isDaysWithinMonths()) {
                        view.showDaysWarning();
                        counter++;
                    } else {
                        view.hideDaysWarning();
                    }
                    if (viewModel.getMileage().trim().length() > 0 && Integer.parseInt(viewModel.getMileage()) == 0) {
                        // Mileage empty
                    }
                }
            } else if (viewModel.getDistance().trim().length() <= 0 || Integer.parseInt(viewModel.getDistance()) < 0) {
                // neither date nor distance set
                if (isMileage && isMonth) {
                    if (!isKmWithinMileage()) {
                        view.showMileageWarning();
                        counter++;
                    } else {
                        view.hideMileageWarning();
                    }

                    if (!isDaysWithinMonths()) {
                        view.showDaysWarning();
                        counter++;
                    } else {
                        view.hideDaysWarning();
                    }
                    // Unlike the date-filled branches, this case also runs all four field
                    // validators after both range checks.
                    forms.add(viewModel.distanceField);
                    forms.add(viewModel.dateField);
                    forms.add(viewModel.monthField);
                    forms.add(viewModel.mileageField);
                    for (Validator form : forms) {
                        if (!form.validate()) {
                            counter++;
                        }
                    }

                } else if (isMonth) {

                    if (!isDaysWithinMonths()) {
                        view.showDaysWarning();
                        counter++;
                    } else {
                        view.hideDaysWarning();
                    }
                    forms.add(viewModel.dateField);
                    forms.add(viewModel.monthField);
                    for (Validator form : forms) {
                        if (!form.validate()) {
                            counter++;
                        }
                    }
                    if (viewModel.getMileage().trim().length() > 0 && Integer.parseInt(viewModel.getMileage()) == 0) {
                        // mileage empty
                    }
                } else if (isMileage) {
                    if (!isKmWithinMileage()) {
                        view.showMileageWarning();
                        counter++;
                    } else {
                        view.hideMileageWarning();
                    }
                    forms.add(viewModel.distanceField);
                    forms.add(viewModel.mileageField);
                    for (Validator form : forms) {
                        if (!form.validate()) {
                            counter++;
                        }
                    }
                    if (viewModel.getMonth().trim().length() > 0 && Integer.parseInt(viewModel.getMonth()) == 0) {
                        // Month empty
                    }
                } else {
                    // No field worth saving: every path through the chain below adds exactly one
                    // failure, so this case never validates.
                    view.showNothingToSave();

                    if (viewModel.getMileage().trim().length() > 0 && Integer.parseInt(viewModel.getMileage()) == 0) {
                        // mileage empty
                        counter++;
                    } else if (viewModel.getMileage().trim().length() == 0) {
                        // empty
                        counter++;
                    } else if (viewModel.getMonth().trim().length() > 0 && Integer.parseInt(viewModel.getMonth()) == 0) {
                        // month empty
                        counter++;
                    } else {
                        counter++;
                    }
                }
            } else if (isMileage && isMonth) {
                // only distance set
                if (!isKmWithinMileage()) {
                    view.showMileageWarning();
                    counter++;
                } else {
                    view.hideMileageWarning();
                }
                if (!isDaysWithinMonths()) {
                    view.showDaysWarning();
                    counter++;
                } else {
                    view.hideDaysWarning();
                }
            } else if (isMonth) {

                if (!isDaysWithinMonths()) {
                    view.showDaysWarning();
                    counter++;
                } else {
                    view.hideDaysWarning();
                }
                // Distance and month are usable but date is blank, so all four validators run
                // after the days check.
                forms.add(viewModel.distanceField);
                forms.add(viewModel.dateField);
                forms.add(viewModel.monthField);
                forms.add(viewModel.mileageField);
                for (Validator form : forms) {
                    if (!form.validate()) {
                        counter++;
                    }
                }
                if (viewModel.getMileage().trim().length() > 0 && Integer.parseInt(viewModel.getMileage()) == 0) {
                    // Mileage empty
                }
            } else if (!isMileage) {
                // Neither mileage nor month is above zero, so only the distance and mileage
                // validators run.
                forms.add(viewModel.distanceField);
                forms.add(viewModel.mileageField);
                for (Validator form : forms) {
                    if (!form.validate()) {
                        counter++;
                    }
                }
                if (viewModel.getMileage().trim().length() > 0 && Integer.parseInt(viewModel.getMileage()) == 0
                        || viewModel.getMileage().trim().length() == 0
                        || viewModel.getMonth().trim().length() <= 0 || Integer.parseInt(viewModel.getMonth()) != 0) {
                    // mileage or month empty
                }
            } else {
                // Only mileage is above zero, so just the km check runs and no field validator is
                // called.
                if (!isKmWithinMileage()) {
                    view.showMileageWarning();
                    counter++;
                } else {
                    view.hideMileageWarning();
                }
                if (viewModel.getMonth().trim().length() > 0 && Integer.parseInt(viewModel.getMonth()) == 0) {
                    // Month empty
                }
            }
        } else {
            // All-empty form: one failure is counted so save sends nothing.
            view.showNothingToSave();
            counter++;
        }

        // Any branch that added to counter, through a range check or a failed validator, makes the
        // whole form invalid.
        if (counter == 0) {
            isValid = true;
        } else {
            isValid = false;
        }
        return isValid;
    }

    /**
     * Posts the request asynchronously. Every reply path except 400 hides the progress shown here;
     * for 400, each listener callback except retryWithTicket hides it.
     */
    public void submitReminder(MileageAlertRequest request) {
        // Without a network the call is never made and no progress is shown.
        if (!DeviceHelper.isNetworkAvailable(context)) {
            view.showNoInternetMessage();
        } else {
            view.showProgress();
            service.createMaintenanceNotification(request).enqueue(new Callback<DataObjectResponse>() {
                @Override
                public void onResponse(Call<DataObjectResponse> call, Response<DataObjectResponse> response) {
                    if (response.isSuccessful()) {
                        view.hideProgress();
                        MaintenanceAlertEntity alert = response.body().dataObject;
                        // A null dataObject skips storing and showing, but the screen still
                        // switches to the display view.
                        if (alert != null) {
                            // All stored alerts are deleted before the new one is saved, so it
                            // replaces earlier ones rather than adding to them.
                            database.deleteAll(MaintenanceAlertEntity.class);
                            database.save(alert);
                            view.showReminder(alert);
                        }
                        view.switchToDisplayView();
                    } else if (response.code() == 400) {
                        // Progress stays visible here; the login presenter reports back through
                        // the listener, whose callbacks hide it.
                        errorHandler.setView(createListener());
                        errorHandler.handleResponse(response.errorBody());
                    } else {
                        view.hideProgress();
                        view.showServerError3();
                    }
                }

                @Override
                public void onFailure(Call<DataObjectResponse> call, Throwable t) {
                    view.hideProgress();
                    view.showNetworkError3();
                }
            });
        }
    }


    /**
     * Checks that the days-before value fits within the month count at 30 days a month. Returns
     * true when daysBeforeField fails validation or is empty, so such input adds no failure here.
     * A blank month counts as 0, so any positive days value then fails.
     */
    public boolean isDaysWithinMonths() {
        boolean isValid = true;
        int month = 0;
        int totalDays = 0;

        if (viewModel.daysBeforeField.validate()) {
            if (viewModel.daysBeforeField.value != null && !"".equalsIgnoreCase(viewModel.daysBeforeField.value)) {
                totalDays = Integer.parseInt(viewModel.daysBeforeField.value);

                if (viewModel.monthField.value != null && !viewModel.monthField.value.trim().equals("")) {
                    month = Integer.parseInt(viewModel.monthField.value);
                }

                // For example month "2" gives 60, so days "45" passes and "61" fails.
                if ((month * 30) < totalDays) {
                    isValid = false;
                } else {
                    isValid = true;
                }
            }
        }
        return isValid;
    }

    /**
     * Same pattern as isDaysWithinMonths for distance: km-before must not exceed the mileage
     * value, which is taken as 0 when blank. If kmBeforeField fails validation or is empty, the
     * method returns true.
     */
    public boolean isKmWithinMileage() {
        boolean isValid = true;
        int totalMileage = 0;
        int mileage = 0;

        if (viewModel.kmBeforeField.validate()) {
            if (viewModel.kmBeforeField.value != null && !"".equalsIgnoreCase(viewModel.kmBeforeField.value)) {
                totalMileage = Integer.parseInt(viewModel.kmBeforeField.value);

                if (viewModel.mileageField.value != null && !viewModel.mileageField.value.trim().equals("")) {
                    mileage = Integer.parseInt(viewModel.mileageField.value);
                }

                // For example mileage "5000" passes km-before "500" and "5000" but fails "6000".
                if ((mileage) < totalMileage) {
                    isValid = false;
                } else {
                    isValid = true;
                }
            }
        }
        return isValid;
    }

    /**
     * The view is asked for a request only after validation passes, so an invalid form neither
     * builds nor sends one.
     */
    public void save() {
        if (validateForm()) {
            request = view.getReminderRequest();
            submitReminder(request);
        }
    }

    /**
     * Maps the login handler's callbacks onto this screen: reloginFailed shows a network error,
     * handleResponse a server error, and loginRequired the empty state.
     */
    public BasePresenter.View2 createListener() {
        return new BasePresenter.View2() {

            @Override
            public void reloginFailed() {
                view.hideProgress();
                view.showNetworkError3();
            }


            @Override
            public void handleResponse(ResponseBody apiError) {
                view.hideProgress();
                view.showServerError3();
            }

            @Override
            public void retryWithTicket(String ticketId) {
                // Puts the ticket id on the current request and reruns save, so validation runs
                // again and save then reassigns request from view.getReminderRequest before
                // posting.
                request.ticketId = ticketId;
                save();
            }

            @Override
            public void loginRequired() {
                view.hideProgress();
                view.showEmptyState();
            }
        };
    }
}
