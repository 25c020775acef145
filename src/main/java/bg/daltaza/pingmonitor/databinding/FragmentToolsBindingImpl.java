/*
 * Binds the tools fragment layout to typed view fields, with no data variables. The public
 * constructor has mapBindings collect 22 views from the root into an array, placed by the slots
 * registered in sViewsWithIds, and the private constructor casts each slot into the superclass
 * fields. One dirty-flag long tracks whether a rebind is pending: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it. The layout has
 * no variables or observed fields, so binding does nothing beyond clearing that flag.
 */
package bg.daltaza.pingmonitor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bg.daltaza.pingmonitor.R;

public class FragmentToolsBindingImpl extends FragmentToolsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout view id to its slot in the bindings array. Slot 0 holds the root, which
        // is why the numbers start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.mytxt, 2);
        sViewsWithIds.put(R.id.rightCancel, 3);
        sViewsWithIds.put(R.id.rl_dynamic, 4);
        sViewsWithIds.put(R.id.ll_ports_range, 5);
        sViewsWithIds.put(R.id.etPortStart, 6);
        sViewsWithIds.put(R.id.etPortEnd, 7);
        sViewsWithIds.put(R.id.ll_ping_options, 8);
        sViewsWithIds.put(R.id.etPingNumber, 9);
        sViewsWithIds.put(R.id.etPingInterval, 10);
        sViewsWithIds.put(R.id.etPacketSize, 11);
        sViewsWithIds.put(R.id.btnDefault, 12);
        sViewsWithIds.put(R.id.rl_img_arrow, 13);
        sViewsWithIds.put(R.id.img_arrow, 14);
        sViewsWithIds.put(R.id.dropdown, 15);
        sViewsWithIds.put(R.id.go, 16);
        sViewsWithIds.put(R.id.rl_progress, 17);
        sViewsWithIds.put(R.id.pb_port_scanner, 18);
        sViewsWithIds.put(R.id.tvPortScanner, 19);
        sViewsWithIds.put(R.id.my_scroll1, 20);
        sViewsWithIds.put(R.id.myview, 21);
    }

    public FragmentToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is one more than the highest slot, 21, so every mapped view and the root at slot 0
        // fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields. The casts must match the view types in the
        // layout, or construction fails with a ClassCastException, and their order must follow the
        // superclass constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Spinner) bindings[15]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ScrollView) bindings[20]
            , (android.widget.AutoCompleteTextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.Button) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[19]
            );
        // Clears any tag on the root before setRootTag stores this binding on it, so the binding
        // can later be found from the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, so 0x1 is the whole dirty state.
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

    /**
     * There are no layout variables, yet this returns true for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step; without it, hasPendingBindings would keep
            // returning true.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
