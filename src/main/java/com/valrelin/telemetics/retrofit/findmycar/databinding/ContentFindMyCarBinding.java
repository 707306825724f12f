/*
 * Binds the find-my-car content layout to a FindMyCarViewModel in both directions. The view
 * model's label and text are written into two text views, and edits to those views are written
 * back through setLabel and setText. setViewModel or an observed change sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings consumes both. The other mapped views are only
 * exposed as fields.
 */
package com.valrelin.telemetics.retrofit.findmycar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.findmycar.ui.FindMyCarViewModel;

public class ContentFindMyCarBinding
        extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * Inverse side of the label binding: when the view's text changes, it is copied into the
     * current view model. With no view model, the value is dropped.
     */
    private InverseBindingListener lastKnownPositionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // 데이터 바인딩 값을 읽기
            String labelString = TextViewBindingAdapter.getTextString(lastKnownPosition);
            // 양방향 데이터 바인딩의 값을 설정
            FindMyCarViewModel ViewModelVariable = viewModel;
            if (ViewModelVariable != null) {
                ViewModelVariable.setLabel(labelString);
            }
        }
    };
    /**
     * Does the same for the address view, feeding the view model's setText.
     */
    private InverseBindingListener addressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // 데이터 바인딩 값을 읽기
            String textString = TextViewBindingAdapter.getTextString(addressText);
            // 양방향 데이터 바인딩의 값을 설정
            FindMyCarViewModel ViewModelVariable = viewModel;
            if (ViewModelVariable != null) {
                ViewModelVariable.setText(textString);
            }
        }
    };
    private FindMyCarViewModel viewModel;
    public final FloatingActionButton directionButton;
    public final AppCompatTextView lastKnownPosition;
    public final AppCompatTextView timestampText;
    public final AppCompatTextView addressText;
    public final LinearLayout addressLayout;
    public final LinearLayout layoutDetails;
    public final LinearLayout headerLayout;
    private final LinearLayout rootLayout;
    public final AppCompatTextView footerText;
    public final com.amap.api.maps2d.MapView mapView;
    /**
     * Bits: 0x1 means the view model was set or changed, and 0x2 a full invalidation. Starting at
     * -1 makes the first pass do both.
     */
    private long dirtyFlags = -1;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Unbound views take slots 3 to 9. Slots 0 to 2 hold the root and the two bound text
        // views, whose tags are cleared in the constructor.
        viewsWithIds.put(R.id.ll_find_my_car_content, 3);
        viewsWithIds.put(R.id.ll_find_my_car_header, 4);
        viewsWithIds.put(R.id.lblLastKnownPos, 5);
        viewsWithIds.put(R.id.mapView, 6);
        viewsWithIds.put(R.id.directionButton, 7);
        viewsWithIds.put(R.id.ll_find_my_car_address, 8);
        viewsWithIds.put(R.id.textView6, 9);
    }

    public ContentFindMyCarBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, number 0, which setViewModel assigns to the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.directionButton = ((FloatingActionButton) bindings[7]);
        this.lastKnownPosition = ((AppCompatTextView) bindings[2]);
        this.lastKnownPosition.setTag(null);
        this.timestampText = ((AppCompatTextView) bindings[5]);
        this.addressText = ((AppCompatTextView) bindings[1]);
        this.addressText.setTag(null);
        this.addressLayout = ((LinearLayout) bindings[8]);
        this.layoutDetails = ((LinearLayout) bindings[3]);
        this.headerLayout = ((LinearLayout) bindings[4]);
        this.mapView = ((com.amap.api.maps2d.MapView) bindings[6]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.footerText = ((AppCompatTextView) bindings[9]);
        setRootTag(root);
        invalidateAll();
    }

    public static ContentFindMyCarBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/content_find_my_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentFindMyCarBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Unlike the activity binding, no nested binding is checked here.
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private boolean onChangeViewModel(FindMyCarViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(FindMyCarViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((FindMyCarViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during this pass are kept for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FindMyCarViewModel ViewModel = viewModel;
        // Both values stay null when the view model is null, and the views are then set to null
        // text.
        java.lang.String ViewModelLabel = null;
        java.lang.String ViewModelText = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (ViewModel != null) {
                // read viewModel.label
                ViewModelLabel = ViewModel.getLabel();
                // read viewModel.text
                ViewModelText = ViewModel.getText();
            }
        }
        // Texts are written on either bit. Example: setViewModel leaves 0x1, so 0x1 & 0x3 is
        // nonzero and both views refresh, while 0x1 & 0x2 is zero, so the watchers are not
        // reattached.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.lastKnownPosition, ViewModelLabel);
            TextViewBindingAdapter.setText(this.addressText, ViewModelText);
        }
        // Watchers are attached only on a full invalidation, which the constructor's invalidateAll
        // triggers, so each view has its listener from the first pass on.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.lastKnownPosition, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, lastKnownPositionListener);
            TextViewBindingAdapter.setTextWatcher(this.addressText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, addressListener);
        }
    }
}
