/*
 * Keeps eight text views in a scroll view in two-way sync with the eight label properties of a
 * TripLabels view model. setViewModel registers the model as observed field 0 and sets dirty bit
 * 0x1. A change reported by the model sets the same bit through onFieldChange and
 * onChangeViewModel. executeBindings then copies all eight getters into the views. Bit 0x2 comes
 * from invalidateAll and also attaches eight InverseBindingListeners, which read each view's text
 * back into the matching setter. Every method that touches the dirty word does so under the
 * instance lock.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class JourneyAnalysisSummaryBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null tells mapBindings there are no included layouts in this layout.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * With no id table, the constructor reads slots 0 to 8 straight from the array that
     * mapBindings returns.
     */
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = null;
    }
    
    // views
    private final android.widget.ScrollView scrollRoot;
    private final android.support.v7.widget.AppCompatTextView summaryText1;
    private final android.support.v7.widget.AppCompatTextView summaryText2;
    private final android.support.v7.widget.AppCompatTextView summaryText3;
    private final android.support.v7.widget.AppCompatTextView summaryText4;
    private final android.support.v7.widget.AppCompatTextView summaryText5;
    private final android.support.v7.widget.AppCompatTextView summaryText6;
    private final android.support.v7.widget.AppCompatTextView summaryText7;
    private final android.support.v7.widget.AppCompatTextView summaryText8;
    /**
     * Stays null until setViewModel is called. The listeners and executeBindings each read it into
     * a local and check that local before use.
     */
    private com.valrelin.telemetics.retrofit.journeyanalysis.model.TripLabels viewModel;
    // listeners that write edited text back into the view model
    private android.databinding.InverseBindingListener summaryListener1 = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the text first, so the value is taken from the view even when there is no
            // model to receive it.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(summaryText1);
            // localize variables for thread safety
            // viewModel
            com.valrelin.telemetics.retrofit.journeyanalysis.model.TripLabels viewModel = JourneyAnalysisSummaryBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            
            
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // When no model has been set yet, the edit is dropped and is not kept for a model set
            // later.
            if (viewModelJavaLangObjectNull) {
                
                    viewModel.setFirstLabel(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same shape as the first listener: summaryText2's text goes to setSecondLabel, and nothing
     * happens without a model.
     */
    private android.databinding.InverseBindingListener summaryListener2 = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(summaryText2);
            // localize variables for thread safety
            // viewModel
            com.valrelin.telemetics.retrofit.journeyanalysis.model.TripLabels viewModel = JourneyAnalysisSummaryBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            
            
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                
                    viewModel.setSecondLabel(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * summaryText3's text goes to setThirdLabel when a model is present.
     */
    private android.databinding.InverseBindingListener summaryListener3 = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(summaryText3);
            // localize variables for thread safety
            // viewModel
            com.valrelin.telemetics.retrofit.journeyanalysis.model.TripLabels viewModel = JourneyAnalysisSummaryBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            
            
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                
                    viewModel.setThirdLabel(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * summaryText4's text goes to setFourthLabel when a model is present.
     */
    private android.databinding.InverseBindingListener summaryListener4 = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(summaryText4);
            // localize variables for thread safety
            // viewModel
            com.valrelin.telemetics.retrofit.journeyanalysis.model.TripLabels viewModel = JourneyAnalysisSummaryBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            
            
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                
                    viewModel.setFourthLabel(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * summaryText5's text goes to setFifthLabel when a model is present.
     */
    private android.databinding.InverseBindingListener summaryListener5 = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(summaryText5);
            // localize variables for thread safety
            // viewModel
            com.valrelin.telemetics.retrofit.journeyanalysis.model.TripLabels viewModel = JourneyAnalysisSummaryBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            
            
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                
                    viewModel.setFifthLabel(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * summaryText6's text goes to setSixthLabel when a model is present.
     */
    private android.databinding.InverseBindingListener summaryListener6 = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(summaryText6);
            // localize variables for thread safety
            // viewModel
            com.valrelin.telemetics.retrofit.journeyanalysis.model.TripLabels viewModel = JourneyAnalysisSummaryBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            
            
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                
                    viewModel.setSixthLabel(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * summaryText7's text goes to setSeventhLabel when a model is present.
     */
    private android.databinding.InverseBindingListener summaryListener7 = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(summaryText7);
            // localize variables for thread safety
            // viewModel
            com.valrelin.telemetics.retrofit.journeyanalysis.model.TripLabels viewModel = JourneyAnalysisSummaryBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            
            
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                
                    viewModel.setSeventhLabel(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * summaryText8's text goes to setEighthLabel when a model is present.
     */
    private android.databinding.InverseBindingListener summaryListener8 = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(summaryText8);
            // localize variables for thread safety
            // viewModel
            com.valrelin.telemetics.retrofit.journeyanalysis.model.TripLabels viewModel = JourneyAnalysisSummaryBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            
            
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                
                    viewModel.setEighthLabel(((java.lang.String) callbackArg_0));
            }
        }
    };
    
    // dirty flag
    private  long dirtyBits = -1;
    
    public JourneyAnalysisSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved, index 0, which setViewModel fills and onFieldChange
        // dispatches on.
        super(bindingComponent, root, 1);
        // Nine slots: the scroll view at 0 and the eight text views at 1 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap);
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        // Each bound view has its lookup tag cleared after it is found, so the marker does not
        // remain on the view.
        this.scrollRoot.setTag(null);
        this.summaryText1 = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.summaryText1.setTag(null);
        this.summaryText2 = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.summaryText2.setTag(null);
        this.summaryText3 = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.summaryText3.setTag(null);
        this.summaryText4 = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.summaryText4.setTag(null);
        this.summaryText5 = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.summaryText5.setTag(null);
        this.summaryText6 = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.summaryText6.setTag(null);
        this.summaryText7 = (android.support.v7.widget.AppCompatTextView) bindings[7];
        this.summaryText7.setTag(null);
        this.summaryText8 = (android.support.v7.widget.AppCompatTextView) bindings[8];
        this.summaryText8.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 pending, so the first pass attaches all eight listeners. It also writes
        // null into every text view, because no model is set yet.
        invalidateAll();
    }

    public static JourneyAnalysisSummaryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted. Any other tag, including null,
        // throws and names the tag that was found.
        if (!"layout/fragment_journey_analysis_summary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JourneyAnalysisSummaryBinding(bindingComponent, view);
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the word with 0x2 instead of OR-ing it in. A pending 0x1 is lost by
                // this, but the text branch checks mask 0x3, so the texts are still rewritten, and
                // the listeners are reattached as well.
                dirtyBits = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any invalidation or model change until executeBindings zeroes the
            // word.
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so the model can be supplied only through setViewModel.
        return false;
    }
    
    public void setViewModel(com.valrelin.telemetics.retrofit.journeyanalysis.model.TripLabels ViewModel) {
        // Moves observation in slot 0 to the new model before it is stored, so later change
        // reports from it reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR-ed in so a pending 0x2 is kept. Example: setViewModel(null) leaves bit 0x1 set,
            // the mask 0x3 test passes, the getters are skipped, and all eight views get null
            // text.
            dirtyBits |= 0x1L;
        }
        // Notifies this binding's own listeners with property id 2 before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Only fieldId 0, which the existing note describes, marks the model dirty and returns true.
     * Any other fieldId returns false and sets no bit, so no rebind follows from it.
     */
    private boolean onChangeViewModel(com.valrelin.telemetics.retrofit.journeyanalysis.model.TripLabels ViewModel, int fieldId) {
        switch (fieldId) {
            // 0 means any property of the view model changed
            case 0: {
                synchronized(this) {
                    dirtyBits |= 0x1L;
                }
                return true;
            }
   
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot registered by setViewModel. Any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.valrelin.telemetics.retrofit.journeyanalysis.model.TripLabels) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a model change during this pass sets its bit again
        // for the next pass.
        synchronized(this) {
            dirtyFlags = dirtyBits;
            dirtyBits = 0;
        }
        // Every label starts as null, and stays null when the model is absent, so a missing model
        // blanks all eight views.
        java.lang.String viewModelFifthLabel = null;
        java.lang.String viewModelFourthLabel = null;
        java.lang.String viewModelFirstLabel = null;
        java.lang.String viewModelEighthLabel = null;
        java.lang.String viewModelSixthLabel = null;
        java.lang.String viewModelSecondLabel = null;
        com.valrelin.telemetics.retrofit.journeyanalysis.model.TripLabels viewModel = this.viewModel;
        java.lang.String viewModelThirdLabel = null;
        java.lang.String viewModelSeventhLabel = null;

        // Either bit triggers the reads: 0x1 after a model change, 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.fifthLabel
                    viewModelFifthLabel = viewModel.getFifthLabel();
                    // read viewModel.fourthLabel
                    viewModelFourthLabel = viewModel.getFourthLabel();
                    // read viewModel.firstLabel
                    viewModelFirstLabel = viewModel.getFirstLabel();
                    // read viewModel.eighthLabel
                    viewModelEighthLabel = viewModel.getEighthLabel();
                    // read viewModel.sixthLabel
                    viewModelSixthLabel = viewModel.getSixthLabel();
                    // read viewModel.secondLabel
                    viewModelSecondLabel = viewModel.getSecondLabel();
                    // read viewModel.thirdLabel
                    viewModelThirdLabel = viewModel.getThirdLabel();
                    // read viewModel.seventhLabel
                    viewModelSeventhLabel = viewModel.getSeventhLabel();
                }


        }
        // Same mask as the reads, so the views are written in exactly the passes where the labels
        // were read.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText1, viewModelFirstLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText2, viewModelSecondLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText3, viewModelThirdLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText4, viewModelFourthLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText5, viewModelFifthLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText6, viewModelSixthLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText7, viewModelSeventhLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText8, viewModelEighthLabel);
        }
        // Only invalidateAll sets this bit, so replacing the model does not reattach the
        // listeners. They still write to the new model, because they read the viewModel field at
        // the time of each edit.
        if ((dirtyFlags & 0x2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.summaryText1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, summaryListener1);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.summaryText2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, summaryListener2);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.summaryText3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, summaryListener3);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.summaryText4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, summaryListener4);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.summaryText5, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, summaryListener5);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.summaryText6, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, summaryListener6);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.summaryText7, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, summaryListener7);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.summaryText8, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, summaryListener8);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
