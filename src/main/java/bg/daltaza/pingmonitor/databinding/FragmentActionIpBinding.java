/*
 * Declares the view handles of the action-ip layout and the static entry points that create or
 * attach them. Each inflate overload without a component fetches DataBindingUtil's default
 * component and forwards to a deprecated overload, which calls inflateInternal with
 * R.layout.fragment_action_ip. The bind pair does the same for a view tree that is already
 * inflated. A concrete subclass fills the final fields through the protected constructor.
 */
package bg.daltaza.pingmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bg.daltaza.pingmonitor.R;

public abstract class FragmentActionIpBinding extends ViewDataBinding {

    @NonNull
    public final ScrollView myScroll1;
    @NonNull
    public final TextView myview;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Only subclasses call this. Each view is stored once, so the fields never change after
     * construction, and _localFieldCount tells the parent how many observable fields to track.
     */
    protected FragmentActionIpBinding(Object _bindingComponent, View _root, int _localFieldCount, ScrollView myScroll1,
                                      TextView myview, RelativeLayout rlTop, RelativeLayout rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myScroll1 = myScroll1;
        this.myview = myview;
        this.rlTop = rlTop;
        this.rootView = rootView;
    }

    @NonNull
    public static FragmentActionIpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps attachToRoot, so the caller still decides whether the inflated view joins root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentActionIpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return androidx.databinding.ViewDataBinding.<FragmentActionIpBinding>inflateInternal(inflater, R.layout.fragment_action_ip, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentActionIpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentActionIpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false mean the inflated view gets no parent layout parameters and
        // stays detached.
        return androidx.databinding.ViewDataBinding.<FragmentActionIpBinding>inflateInternal(inflater, R.layout.fragment_action_ip, null, false, bindingComponent);
    }

    public static FragmentActionIpBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentActionIpBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The shared bind call returns the general binding type for this layout id, hence the
        // cast.
        return (FragmentActionIpBinding)bind(bindingComponent, view, R.layout.fragment_action_ip);
    }
}
