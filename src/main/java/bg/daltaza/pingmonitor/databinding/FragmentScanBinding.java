/*
 * Holds the thirteen view handles of the scan layout and offers static factories that inflate
 * R.layout.fragment_scan or attach to a view already inflated from it. The two inflate overloads
 * without a binding component look up DataBindingUtil's default component and forward to
 * deprecated overloads that call inflateInternal. The bind pair works the same way, through bind
 * with the layout id. A concrete subclass supplies the views through the protected constructor.
 * After that, the public final fields give callers direct access to the text field, list, buttons,
 * checkbox and progress views.
 */
package bg.daltaza.pingmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bg.daltaza.pingmonitor.R;

public abstract class FragmentScanBinding extends ViewDataBinding {

    @NonNull
    public final Button btnPositive;
    @NonNull
    public final CheckBox cbAll;
    @NonNull
    public final AutoCompleteTextView etAddNetwork;
    @NonNull
    public final ProgressBar getStatProgressBar;
    @NonNull
    public final LinearLayout llAddIpNetwork;
    @NonNull
    public final LinearLayout llProgressBar;
    @NonNull
    public final TextView netC;
    @NonNull
    public final RelativeLayout rlMain;
    @NonNull
    public final ListView scanDialogListView;
    @NonNull
    public final Button startScan;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvNoHostOrMarkall;
    @NonNull
    public final TextView tvProgress;

    /**
     * Parameters come in alphabetical order of field name, not layout order, so a subclass must
     * match them position by position. Swapping two views of the same type, such as two of the
     * three TextViews, still compiles but binds the wrong view.
     */
    protected FragmentScanBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnPositive,
                                  CheckBox cbAll, AutoCompleteTextView etAddNetwork, ProgressBar getStatProgressBar,
                                  LinearLayout llAddIpNetwork, LinearLayout llProgressBar, TextView netC,
                                  RelativeLayout rlMain, ListView scanDialogListView, Button startScan, TextView tvInfo,
                                  TextView tvNoHostOrMarkall, TextView tvProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPositive = btnPositive;
        this.cbAll = cbAll;
        this.etAddNetwork = etAddNetwork;
        this.getStatProgressBar = getStatProgressBar;
        this.llAddIpNetwork = llAddIpNetwork;
        this.llProgressBar = llProgressBar;
        this.netC = netC;
        this.rlMain = rlMain;
        this.scanDialogListView = scanDialogListView;
        this.startScan = startScan;
        this.tvInfo = tvInfo;
        this.tvNoHostOrMarkall = tvNoHostOrMarkall;
        this.tvProgress = tvProgress;
    }

    @NonNull
    public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only lends layout parameters; with true, the inflated view
        // is added to it.
        return androidx.databinding.ViewDataBinding.<FragmentScanBinding>inflateInternal(inflater, R.layout.fragment_scan, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the view is inflated detached and without parent layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<FragmentScanBinding>inflateInternal(inflater, R.layout.fragment_scan, null, false, bindingComponent);
    }

    public static FragmentScanBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentScanBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The shared bind call returns the general binding type for the given layout id, so it is
        // narrowed here.
        return (FragmentScanBinding)bind(bindingComponent, view, R.layout.fragment_scan);
    }
}
