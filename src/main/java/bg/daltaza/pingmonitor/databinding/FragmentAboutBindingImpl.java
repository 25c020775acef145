/*
 * Binds the about-screen layout to a binding object. The static id table tells mapBindings which
 * views to collect, and the private constructor hands them to the parent in the order it expects.
 * The dirty-flag methods report pending work and clear it. The layout declares no variables or
 * observable fields, so executeBindings only clears the flag and updates no view.
 */
package bg.daltaza.pingmonitor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bg.daltaza.pingmonitor.R;

public class FragmentAboutBindingImpl extends FragmentAboutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each resource id maps to its slot in the bindings array. Slot 0 is kept for the root, so
        // the five ids use slots 1 to 5 and mapBindings is sized 6.
        sViewsWithIds.put(R.id.rl_dialog_fragment, 1);
        sViewsWithIds.put(R.id.image_logo_about, 2);
        sViewsWithIds.put(R.id.tv_version, 3);
        sViewsWithIds.put(R.id.text_view_build, 4);
        sViewsWithIds.put(R.id.email, 5);
    }

    @NonNull
    private final android.widget.ScrollView scrollView;

    public FragmentAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        // Slot 0 holds the root ScrollView. Its tag is cleared, and setRootTag then records this
        // binding on the root so later lookups of that view reach it.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The field initializer runs before this constructor body, so the flag starts with all
            // bits set; invalidateAll narrows it to bit 0, the only flag in use, and
            // hasPendingBindings answers true until executeBindings resets it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
