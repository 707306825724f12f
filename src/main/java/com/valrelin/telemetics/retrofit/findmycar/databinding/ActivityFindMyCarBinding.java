/*
 * Binds the find-my-car screen's coordinator root, toolbar, toolbar title and one included content
 * layout, and passes a FindMyCarViewModel on to the included binding. setViewModel, invalidateAll
 * and the observer callbacks routed through onFieldChange set bits in dirtyFlags under a lock.
 * executeBindings then reads and clears those bits, hands the view model to the content binding
 * when needed, and always flushes the content binding's pending work.
 */
package com.valrelin.telemetics.retrofit.findmycar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.findmycar.ui.FindMyCarViewModel;

public class ActivityFindMyCarBinding
        extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private FindMyCarViewModel viewModel;
    public final ContentFindMyCarBinding contentFindMyCar;
    private final CoordinatorLayout coordinatorLayout;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    /**
     * Bits: 0x1 means the content binding changed, 0x2 the view model changed, and 0x4 a full
     * invalidation. Starting at -1 sets every bit, so the first pass binds everything.
     */
    private long dirtyFlags = -1;

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(
            0, new String[] {"content_find_my_car"}, new int[] {1}, new int[] {R.layout.content_find_my_car});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.toolbar_title, 3);
    }

    public ActivityFindMyCarBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields, which onFieldChange routes as 0 for the
        // content binding and 1 for the view model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.contentFindMyCar = ((ContentFindMyCarBinding) bindings[1]);
        this.coordinatorLayout = ((CoordinatorLayout) bindings[0]);
        this.coordinatorLayout.setTag(null);
        this.toolbar = ((Toolbar) bindings[2]);
        this.toolbarTitle = ((TextView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityFindMyCarBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_find_my_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFindMyCarBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id, so this returns false for every id and the view model has
        // to be supplied through setViewModel.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings flushes it.
        if (contentFindMyCar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        contentFindMyCar.invalidateAll();
        requestRebind();
    }

    private boolean onChangeContent(ContentFindMyCarBinding Content, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only field id 0 marks the binding dirty; any other id returns false and is
                    // ignored.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(FindMyCarViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(FindMyCarViewModel ViewModel) {
        // Observes the view model as local field 1, so its change callbacks reach
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContent((ContentFindMyCarBinding) object, fieldId);
            case 1:
                return onChangeViewModel((FindMyCarViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing in one locked step means changes that arrive during this pass
            // set fresh bits for the next pass instead of being lost.
            this.dirtyFlags = 0;
        }
        FindMyCarViewModel ViewModel = viewModel;

        // 0x6 covers a view model change or a full invalidation; a content-only change (0x1) skips
        // this. Example: after setViewModel the flags are 0x2, and 0x2 & 0x6 is nonzero, so the
        // content binding receives the view model.
        if ((dirtyFlags & 0x6L) != 0) {
            this.contentFindMyCar.setViewModel(ViewModel);
        }
        contentFindMyCar.executePendingBindings();
    }
}
