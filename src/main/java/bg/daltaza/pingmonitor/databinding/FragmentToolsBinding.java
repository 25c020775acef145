/*
 * Gathers the twenty-two views of the tools layout into public final fields. It also offers static
 * ways to obtain a binding for R.layout.fragment_tools. Callers either inflate the layout,
 * optionally into a parent, or bind a view tree already inflated from it. The overloads without a
 * binding component fetch DataBindingUtil's default and forward to deprecated overloads that do
 * the work. The fields are an AutoCompleteTextView, a Spinner, five EditTexts, three Buttons, two
 * TextViews, an ImageView, a ProgressBar, a ScrollView and seven layout containers. A subclass
 * fills them once through the protected constructor.
 */
package bg.daltaza.pingmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bg.daltaza.pingmonitor.R;

public abstract class FragmentToolsBinding extends ViewDataBinding {

    @NonNull
    public final Button btnDefault;
    @NonNull
    public final Spinner dropdown;
    @NonNull
    public final EditText etPacketSize;
    @NonNull
    public final EditText etPingInterval;
    @NonNull
    public final EditText etPingNumber;
    @NonNull
    public final EditText etPortEnd;
    @NonNull
    public final EditText etPortStart;
    @NonNull
    public final Button go;
    @NonNull
    public final ImageView imgArrow;
    @NonNull
    public final LinearLayout llPingOptions;
    @NonNull
    public final LinearLayout llPortsRange;
    @NonNull
    public final ScrollView myScroll1;
    @NonNull
    public final AutoCompleteTextView mytxt;
    @NonNull
    public final TextView myview;
    @NonNull
    public final ProgressBar pbPortScanner;
    @NonNull
    public final Button rightCancel;
    @NonNull
    public final RelativeLayout rlDynamic;
    @NonNull
    public final RelativeLayout rlImgArrow;
    @NonNull
    public final RelativeLayout rlProgress;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView tvPortScanner;

    /**
     * The twenty-two views follow the alphabetical order of field names. Five EditTexts, three
     * Buttons and five RelativeLayouts share types with other arguments. A subclass that swaps two
     * of the same type, for example etPortStart where etPortEnd is expected, still compiles but
     * wires the wrong views.
     */
    protected FragmentToolsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnDefault,
                                   Spinner dropdown, EditText etPacketSize, EditText etPingInterval,
                                   EditText etPingNumber, EditText etPortEnd, EditText etPortStart, Button go,
                                   ImageView imgArrow, LinearLayout llPingOptions, LinearLayout llPortsRange,
                                   ScrollView myScroll1, AutoCompleteTextView mytxt, TextView myview,
                                   ProgressBar pbPortScanner, Button rightCancel, RelativeLayout rlDynamic,
                                   RelativeLayout rlImgArrow, RelativeLayout rlProgress, RelativeLayout rlTop,
                                   RelativeLayout rootView, TextView tvPortScanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDefault = btnDefault;
        this.dropdown = dropdown;
        this.etPacketSize = etPacketSize;
        this.etPingInterval = etPingInterval;
        this.etPingNumber = etPingNumber;
        this.etPortEnd = etPortEnd;
        this.etPortStart = etPortStart;
        this.go = go;
        this.imgArrow = imgArrow;
        this.llPingOptions = llPingOptions;
        this.llPortsRange = llPortsRange;
        this.myScroll1 = myScroll1;
        this.mytxt = mytxt;
        this.myview = myview;
        this.pbPortScanner = pbPortScanner;
        this.rightCancel = rightCancel;
        this.rlDynamic = rlDynamic;
        this.rlImgArrow = rlImgArrow;
        this.rlProgress = rlProgress;
        this.rlTop = rlTop;
        this.rootView = rootView;
        this.tvPortScanner = tvPortScanner;
    }

    @NonNull
    public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component. attachToRoot decides whether the view is added to
        // root or whether root only lends layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentToolsBinding>inflateInternal(inflater, R.layout.fragment_tools, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates with no parent and leaves the view detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentToolsBinding>inflateInternal(inflater, R.layout.fragment_tools, null, false, bindingComponent);
    }

    public static FragmentToolsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentToolsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for an already-inflated view by layout id; the cast narrows the
        // general binding type returned.
        return (FragmentToolsBinding)bind(bindingComponent, view, R.layout.fragment_tools);
    }
}
