/*
 * Builds the concrete binding for activity_main. Two static tables map include slots and view ids
 * to array indexes. The public constructor walks the view tree once into an Object[] through
 * mapBindings, and the private constructor casts each slot into a typed field. A dirty bitmask,
 * mDirtyFlags, is guarded by synchronized(this): invalidateAll, the field-change callbacks and
 * executeBindings set or clear its bits. Each of those operations, along with hasPendingBindings
 * and setLifecycleOwner, also reaches both included drawer bindings, so they invalidate, report
 * pending work, take a lifecycle owner and execute together with this one.
 */
package bg.daltaza.pingmonitor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import bg.daltaza.pingmonitor.R;

import com.google.android.gms.ads.AdView;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 24 is the size of the bindings array. Index 0 is the root drawerLayout, 1 is slidermenu,
        // 2 and 3 are the included bindings, and 4 through 23 come from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // The includes sit under the view at index 1 (slidermenu). drawer_options fills slot 2 and
        // drawer_options_dark fills slot 3; these slots hold child binding objects rather than
        // views.
        sIncludes.setIncludes(1, 
            new String[] {"drawer_options", "drawer_options_dark"},
            new int[] {2, 3},
            new int[] {R.layout.drawer_options,
                R.layout.drawer_options_dark});
        // Each id maps to a fixed array slot. For example, R.id.adView maps to 21, which the
        // private constructor reads back as bindings[21].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainView, 4);
        sViewsWithIds.put(R.id.rlTopBar, 5);
        sViewsWithIds.put(R.id.rlBurger, 6);
        sViewsWithIds.put(R.id.ivBurger, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.rlStop, 9);
        sViewsWithIds.put(R.id.ivStop, 10);
        sViewsWithIds.put(R.id.rlRefresh, 11);
        sViewsWithIds.put(R.id.ivRefresh, 12);
        sViewsWithIds.put(R.id.rlSettings, 13);
        sViewsWithIds.put(R.id.ivSettings, 14);
        sViewsWithIds.put(R.id.mys_scroll1, 15);
        sViewsWithIds.put(R.id.table_wrapper, 16);
        sViewsWithIds.put(R.id.my_scroll2, 17);
        sViewsWithIds.put(R.id.my_table, 18);
        sViewsWithIds.put(R.id.fragment_container, 19);
        sViewsWithIds.put(R.id.rlProgressRefreshTable, 20);
        sViewsWithIds.put(R.id.adView, 21);
        sViewsWithIds.put(R.id.viewBorderInDrawerTop, 22);
        sViewsWithIds.put(R.id.viewBorderBetweenOptions, 23);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings traverses root a single time and fills the 24-slot array using the two
        // tables, so no per-view lookups are needed afterwards.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, with slot 0 for includeDrawerOptions and slot 1 for
        // includeDrawerOptionsDark, matching the cases in onFieldChange. The casts follow the
        // superclass parameter order; for example, the first view argument, adView, is
        // bindings[21].
        super(bindingComponent, root, 2
            , (AdView) bindings[21]
            , (DrawerLayout) bindings[0]
            , (FrameLayout) bindings[19]
            , (DrawerOptionsBinding) bindings[2]
            , (DrawerOptionsDarkBinding) bindings[3]
            , (ImageView) bindings[7]
            , (ImageView) bindings[12]
            , (ImageView) bindings[14]
            , (ImageView) bindings[10]
            , (RelativeLayout) bindings[4]
            , (ScrollView) bindings[17]
            , (TableLayout) bindings[18]
            , (HorizontalScrollView) bindings[15]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[20]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[5]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[16]
            , (TextView) bindings[8]
            , (View) bindings[23]
            , (View) bindings[22]
            );
        // drawerLayout (index 0) and slidermenu (index 1) are absent from sViewsWithIds and are
        // located by tag; their tags are set to null once the array is filled.
        this.drawerLayout.setTag(null);
        // This makes this binding the container of each child, so a rebind a child requests is
        // routed through this binding's pass.
        setContainedBinding(this.includeDrawerOptions);
        setContainedBinding(this.includeDrawerOptionsDark);
        this.slidermenu.setTag(null);
        // This stores the binding on the root view, so a later bind on the same view can return
        // this instance.
        setRootTag(root);
        // invalidateAll runs last because it dereferences both included bindings, which are set
        // only after super returns and the children are linked.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces any earlier bits with flag 2 (invalidate all); for
                // example, 0x3 becomes 0x4.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated before requestRebind, so that one scheduled pass covers all
        // three bindings.
        includeDrawerOptions.invalidateAll();
        includeDrawerOptionsDark.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this object's own flag read is locked. Each child performs its own check
            // afterwards, and the first child that has work returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeDrawerOptions.hasPendingBindings()) {
            return true;
        }
        if (includeDrawerOptionsDark.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so that both included layouts observe the same lifecycle as this
        // binding.
        includeDrawerOptions.setLifecycleOwner(lifecycleOwner);
        includeDrawerOptionsDark.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot numbered by the constructor's count of 2. Any other id returns
        // false, and false means no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeDrawerOptions((DrawerOptionsBinding) object, fieldId);
            case 1 :
                return onChangeIncludeDrawerOptionsDark((DrawerOptionsDarkBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means every property of the included binding changed
    private boolean onChangeIncludeDrawerOptions(DrawerOptionsBinding IncludeDrawerOptions, int fieldId) {
        // Any specific property id returns false without setting a bit.
        if (fieldId == 0) {
            synchronized(this) {
                    // This ORs in flag 0 (0x1L) and keeps the other bits; for example, 0x4 becomes
                    // 0x5.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeDrawerOptionsDark(DrawerOptionsDarkBinding IncludeDrawerOptionsDark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // This ORs in flag 1 (0x2L); for example, 0x1 becomes 0x3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the children run. A change that arrives
            // during the child passes therefore sets a fresh bit and triggers another pass instead
            // of being lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending work within this pass, dark drawer after
        // light drawer.
        executeBindingsOn(includeDrawerOptions);
        executeBindingsOn(includeDrawerOptionsDark);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is reported as handled and the value is
        // not stored.
        return true;
    }

    /**
     * All 64 bits start set, so the binding counts as pending until the first executeBindings. The
     * constructor's invalidateAll narrows this to 0x4L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeDrawerOptions
        flag 1 (0x2L): includeDrawerOptionsDark
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
