/*
 * Turns an inflated scan layout into a FragmentScanBinding. mapBindings uses the static id table
 * to gather fourteen views into an array, and the private constructor casts them and hands them to
 * the parent. The root RelativeLayout is kept separately. A dirty-flag long, read and written
 * under the object's lock, records whether a rebind is pending. invalidateAll sets it and
 * schedules a rebind, and executeBindings clears it without touching any view, since the layout
 * declares no variables.
 */
package bg.daltaza.pingmonitor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bg.daltaza.pingmonitor.R;

public class FragmentScanBindingImpl extends FragmentScanBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The ids take slots 1 to 13 and the root takes slot 0, so the array passed to mapBindings
        // has length 14. Adding a view needs a new slot here, a larger size and a new cast below.
        sViewsWithIds.put(R.id.llAddIpNetwork, 1);
        sViewsWithIds.put(R.id.et_add_network, 2);
        sViewsWithIds.put(R.id.net_c, 3);
        sViewsWithIds.put(R.id.start_scan, 4);
        sViewsWithIds.put(R.id.rlMain, 5);
        sViewsWithIds.put(R.id.llProgressBar, 6);
        sViewsWithIds.put(R.id.get_stat_progress_bar, 7);
        sViewsWithIds.put(R.id.tvProgress, 8);
        sViewsWithIds.put(R.id.tv_info, 9);
        sViewsWithIds.put(R.id.tv_no_host_or_markall, 10);
        sViewsWithIds.put(R.id.cbAll, 11);
        sViewsWithIds.put(R.id.scan_dialog_listView, 12);
        sViewsWithIds.put(R.id.btnPositive, 13);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's alphabetical parameter list: slot 13
        // (btnPositive) goes first and slot 8 (tvProgress) last.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[13]
                , (android.widget.CheckBox) bindings[11]
                , (android.widget.AutoCompleteTextView) bindings[2]
                , (android.widget.ProgressBar) bindings[7]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.ListView) bindings[12]
                , (android.widget.Button) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones initial value with 0x1, the single flag in use, which stands
            // for a full rebind.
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
        // Nothing is stored; true is returned for every id.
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
