/*
 * Exposes the eight views of the start layout as public final fields: three buttons, two text
 * views and three containers. It also supplies static ways to obtain them. Inflation goes through
 * inflateInternal with R.layout.fragment_start, using either the default component or one the
 * caller passes to a deprecated overload. bind attaches to a view tree that is already inflated.
 * The concrete subclass calls the protected constructor once with the views it has found.
 */
package bg.daltaza.pingmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bg.daltaza.pingmonitor.R;

public abstract class FragmentStartBinding extends ViewDataBinding {

    @NonNull
    public final Button btnAddHostManually;
    @NonNull
    public final Button btnScanNetworkForActiveHosts;
    @NonNull
    public final Button btnTools;
    @NonNull
    public final LinearLayout llButtons;
    @NonNull
    public final RelativeLayout rlMain;
    @NonNull
    public final RelativeLayout rlStartLayout;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvVersion;

    /**
     * The argument order must match the subclass call exactly. The three Button arguments share a
     * type, so swapping two of them would compile and wire the wrong buttons.
     */
    protected FragmentStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   Button btnAddHostManually, Button btnScanNetworkForActiveHosts, Button btnTools,
                                   LinearLayout llButtons, RelativeLayout rlMain, RelativeLayout rlStartLayout,
                                   TextView tvMessage, TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddHostManually = btnAddHostManually;
        this.btnScanNetworkForActiveHosts = btnScanNetworkForActiveHosts;
        this.btnTools = btnTools;
        this.llButtons = llButtons;
        this.rlMain = rlMain;
        this.rlStartLayout = rlStartLayout;
        this.tvMessage = tvMessage;
        this.tvVersion = tvVersion;
    }

    @NonNull
    public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the new view to root; false uses root only for layout parameters.
        return androidx.databinding.ViewDataBinding.<FragmentStartBinding>inflateInternal(inflater, R.layout.fragment_start, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the caller must add the returned root view wherever it is
        // needed.
        return androidx.databinding.ViewDataBinding.<FragmentStartBinding>inflateInternal(inflater, R.layout.fragment_start, null, false, bindingComponent);
    }

    public static FragmentStartBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStartBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for the given layout id and narrows the general type returned with
        // a cast.
        return (FragmentStartBinding)bind(bindingComponent, view, R.layout.fragment_start);
    }
}
