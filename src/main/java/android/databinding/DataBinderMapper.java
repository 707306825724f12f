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
        return 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
