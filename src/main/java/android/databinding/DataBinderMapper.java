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
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
