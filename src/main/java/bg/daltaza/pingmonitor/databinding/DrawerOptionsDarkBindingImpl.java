/*
 * Builds the concrete drawer_options_dark binding. It maps the root and six id'd views into a
 * 7-slot array in one walk and casts each slot into its field. With no includes, variables or
 * observed fields, the only state is a one-bit dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package bg.daltaza.pingmonitor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bg.daltaza.pingmonitor.R;

public class DrawerOptionsDarkBindingImpl extends DrawerOptionsDarkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This is null because the layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llSettings, 1);
        sViewsWithIds.put(R.id.ivSettingsDrawable, 2);
        sViewsWithIds.put(R.id.tvSettings, 3);
        sViewsWithIds.put(R.id.llAbout, 4);
        sViewsWithIds.put(R.id.ivAbout, 5);
        sViewsWithIds.put(R.id.tvAbout, 6);
    }

    public DrawerOptionsDarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots are needed: the root at index 0 plus the six ids, at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DrawerOptionsDarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order, not the slot order; for example, ivAbout comes
        // first and is read from bindings[5].
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        // llBottomDrawer is the root at index 0 and is not listed in sViewsWithIds; its tag is
        // cleared once mapping is done.
        this.llBottomDrawer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so clearing the flag ends the pass, and hasPendingBindings then
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * All bits start set, so the binding reads as pending until its first execution.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
