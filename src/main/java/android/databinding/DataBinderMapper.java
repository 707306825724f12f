package android.databinding;

import android.view.View;

/**
 * Generated per app by the data binding compiler: layout id -> binding class, root tag -> layout id.
 * Each screen adds its layouts' lines to both methods.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.activity_find_my_car) {
            return com.valrelin.telemetics.retrofit.findmycar.databinding.ActivityFindMyCarBinding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.content_find_my_car) {
            return com.valrelin.telemetics.retrofit.findmycar.databinding.ContentFindMyCarBinding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.activity_accident_report) {
            return com.valrelin.telemetics.retrofit.accidentreport.databinding.AccidentReportBinding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.activity_default_language) {
            return com.valrelin.telemetics.retrofit.databinding.ActivityDefaultLanguageBinding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.activity_login) {
            return com.valrelin.telemetics.retrofit.databinding.LoginBinding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.activity_login_reset_password) {
            return com.valrelin.telemetics.retrofit.databinding.ResetPasswordBinding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.activity_terms_and_conditions) {
            return com.valrelin.telemetics.retrofit.termsandconditions.databinding.ActivityTermsAndConditionsBinding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.activity_sign_up) {
            return com.valrelin.telemetics.retrofit.profile.binding.SignUpBinding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.content_sign_up_1) {
            return com.valrelin.telemetics.retrofit.profile.binding.SignUpStepOneBinding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.content_sign_up_2) {
            return com.valrelin.telemetics.retrofit.profile.binding.SignUpStepTwoBinding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.activity_my_profile) {
            return com.valrelin.telemetics.retrofit.profile.binding.MyProfileBinding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.activity_journey_analysis) {
            return com.valrelin.telemetics.retrofit.journeyanalysis.binding.ActivityJourneyAnalysisBinding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.activity_journey_analysis_vehicle_selection) {
            return com.valrelin.telemetics.retrofit.journeyanalysis.binding.VehicleSelectionBinding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.activity_journey_analysis_main) {
            return new com.valrelin.telemetics.retrofit.journeyanalysis.binding.TabbedJourneyAnalysisBindingImpl(bindingComponent, view);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.activity_journey_analysis_trip_detail_main) {
            return new com.valrelin.telemetics.retrofit.journeyanalysis.binding.TripDetailBindingImpl(bindingComponent, view);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.fragment_journey_analysis_summary) {
            return com.valrelin.telemetics.retrofit.journeyanalysis.binding.JourneyAnalysisSummaryBinding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.fragment_journey_analysis_type) {
            return com.valrelin.telemetics.retrofit.journeyanalysis.binding.JourneyAnalysisTypeBinding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.fragment_journey_analysis_trip_routing) {
            return com.valrelin.telemetics.retrofit.journeyanalysis.binding.JourneyAnalysisTripRoutingBinding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.fragment_trip_detail) {
            return com.valrelin.telemetics.retrofit.journeyanalysis.binding.TripDetailBinding2.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.activity_vehicle_profile) {
            return com.valrelin.telemetics.retrofit.databinding.ActivityVehicleProfileBinding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.activity_change_vehicle) {
            return com.valrelin.telemetics.retrofit.databinding.ActivityChangeVehicleBinding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.content_change_vehicle_1) {
            return com.valrelin.telemetics.retrofit.databinding.ContentChangeVehicle1Binding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.content_change_vehicle_2) {
            return com.valrelin.telemetics.retrofit.databinding.ContentChangeVehicle2Binding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.content_change_vehicle_3) {
            return com.valrelin.telemetics.retrofit.databinding.ChangeVehicleDetailBinding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.content_change_vehicle_4) {
            return com.valrelin.telemetics.retrofit.databinding.ChangeVehicleRegDateBinding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.content_change_vehicle_page_indicator_1) {
            return com.valrelin.telemetics.retrofit.databinding.PageIndicator1Binding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.content_change_vehicle_page_indicator_2) {
            return com.valrelin.telemetics.retrofit.databinding.PageIndicator2Binding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.content_change_vehicle_page_indicator_3) {
            return com.valrelin.telemetics.retrofit.databinding.PageIndicator3Binding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.content_change_vehicle_page_indicator_4) {
            return com.valrelin.telemetics.retrofit.databinding.PageIndicator4Binding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.activity_maintenance_odometer) {
            return com.valrelin.telemetics.retrofit.databinding.ActivityMaintenanceOdometerBinding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.activity_reminder_setting) {
            return com.valrelin.telemetics.retrofit.databinding.ActivityReminderSettingBinding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.activity_setting_main) {
            return com.valrelin.telemetics.retrofit.databinding.ActivitySettingMainBinding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.activity_change_password) {
            return com.valrelin.telemetics.retrofit.databinding.ActivityChangePasswordBinding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.activity_language_setting) {
            return com.valrelin.telemetics.retrofit.databinding.ActivityLanguageSettingBinding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.activity_verify_user) {
            return com.valrelin.telemetics.retrofit.databinding.ActivityVerifyUserBinding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.activity_request_change_phone_number) {
            return com.valrelin.telemetics.retrofit.databinding.ActivityRequestChangePhoneNumberBinding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.activity_confirm_change_phone_number) {
            return com.valrelin.telemetics.retrofit.databinding.ActivityConfirmChangePhoneNumberBinding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.activity_verify_new_user) {
            return com.valrelin.telemetics.retrofit.databinding.ActivityVerifyNewUserBinding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.fragment_verify_new_user) {
            return com.valrelin.telemetics.retrofit.databinding.FragmentVerifyNewUserBinding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.activity_my_dealer) {
            return com.valrelin.telemetics.retrofit.databinding.ActivityMyDealerBinding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.activity_preferred_dealer_current) {
            return com.valrelin.telemetics.retrofit.databinding.PreferredDealerCurrentBinding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.activity_preferred_dealer_list) {
            return com.valrelin.telemetics.retrofit.databinding.PreferredDealerListBinding.bind(view, bindingComponent);
        }
        if (layoutId == com.valrelin.telemetics.retrofit.R.layout.activity_preferred_dealer_selected) {
            return com.valrelin.telemetics.retrofit.databinding.PreferredDealerSelectedBinding.bind(view, bindingComponent);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        if ("layout/activity_find_my_car_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.activity_find_my_car;
        }
        if ("layout/content_find_my_car_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.content_find_my_car;
        }
        if ("layout/activity_accident_report_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.activity_accident_report;
        }
        if ("layout/activity_default_language_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.activity_default_language;
        }
        if ("layout/activity_login_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.activity_login;
        }
        if ("layout/activity_login_reset_password_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.activity_login_reset_password;
        }
        if ("layout/activity_terms_and_conditions_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.activity_terms_and_conditions;
        }
        if ("layout/activity_sign_up_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.activity_sign_up;
        }
        if ("layout/content_sign_up_1_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.content_sign_up_1;
        }
        if ("layout/content_sign_up_2_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.content_sign_up_2;
        }
        if ("layout/activity_my_profile_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.activity_my_profile;
        }
        if ("layout/activity_journey_analysis_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.activity_journey_analysis;
        }
        if ("layout/activity_journey_analysis_vehicle_selection_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.activity_journey_analysis_vehicle_selection;
        }
        if ("layout/activity_journey_analysis_main_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.activity_journey_analysis_main;
        }
        if ("layout/activity_journey_analysis_trip_detail_main_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.activity_journey_analysis_trip_detail_main;
        }
        if ("layout/fragment_journey_analysis_summary_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.fragment_journey_analysis_summary;
        }
        if ("layout/fragment_journey_analysis_type_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.fragment_journey_analysis_type;
        }
        if ("layout/fragment_journey_analysis_trip_routing_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.fragment_journey_analysis_trip_routing;
        }
        if ("layout/fragment_trip_detail_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.fragment_trip_detail;
        }
        if ("layout/activity_vehicle_profile_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.activity_vehicle_profile;
        }
        if ("layout/activity_change_vehicle_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.activity_change_vehicle;
        }
        if ("layout/content_change_vehicle_1_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.content_change_vehicle_1;
        }
        if ("layout/content_change_vehicle_2_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.content_change_vehicle_2;
        }
        if ("layout/content_change_vehicle_3_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.content_change_vehicle_3;
        }
        if ("layout/content_change_vehicle_4_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.content_change_vehicle_4;
        }
        if ("layout/content_change_vehicle_page_indicator_1_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.content_change_vehicle_page_indicator_1;
        }
        if ("layout/content_change_vehicle_page_indicator_2_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.content_change_vehicle_page_indicator_2;
        }
        if ("layout/content_change_vehicle_page_indicator_3_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.content_change_vehicle_page_indicator_3;
        }
        if ("layout/content_change_vehicle_page_indicator_4_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.content_change_vehicle_page_indicator_4;
        }
        if ("layout/activity_maintenance_odometer_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.activity_maintenance_odometer;
        }
        if ("layout/activity_reminder_setting_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.activity_reminder_setting;
        }
        if ("layout/activity_setting_main_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.activity_setting_main;
        }
        if ("layout/activity_change_password_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.activity_change_password;
        }
        if ("layout/activity_language_setting_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.activity_language_setting;
        }
        if ("layout/activity_verify_user_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.activity_verify_user;
        }
        if ("layout/activity_request_change_phone_number_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.activity_request_change_phone_number;
        }
        if ("layout/activity_confirm_change_phone_number_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.activity_confirm_change_phone_number;
        }
        if ("layout/activity_verify_new_user_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.activity_verify_new_user;
        }
        if ("layout/fragment_verify_new_user_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.fragment_verify_new_user;
        }
        if ("layout/activity_my_dealer_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.activity_my_dealer;
        }
        if ("layout/activity_preferred_dealer_current_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.activity_preferred_dealer_current;
        }
        if ("layout/activity_preferred_dealer_list_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.activity_preferred_dealer_list;
        }
        if ("layout/activity_preferred_dealer_selected_0".equals(tag)) {
            return com.valrelin.telemetics.retrofit.R.layout.activity_preferred_dealer_selected;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
