/*
 * Gives typed, final references to the views of the drawer_options_dark layout. The fields cover
 * two entries, settings and about, each with a LinearLayout, an ImageView and a TextView field,
 * plus llBottomDrawer, which is the layout's root. ActivityMainBinding reaches it through
 * includeDrawerOptionsDark. The inflate and bind methods use R.layout.drawer_options_dark, and the
 * overloads without a component pass the default one.
 */
package bg.daltaza.pingmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bg.daltaza.pingmonitor.R;

public abstract class DrawerOptionsDarkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAbout;

  /**
   * This field is distinct from ActivityMainBinding.ivSettings; it belongs only to this drawer
   * layout.
   */
  @NonNull
  public final ImageView ivSettingsDrawable;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llBottomDrawer;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvSettings;

  /**
   * The concrete subclass passes 0 for _localFieldCount. The seven views are assigned
   * positionally, in parameter order.
   */
  protected DrawerOptionsDarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAbout, ImageView ivSettingsDrawable, LinearLayout llAbout,
      LinearLayout llBottomDrawer, LinearLayout llSettings, TextView tvAbout, TextView tvSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAbout = ivAbout;
    this.ivSettingsDrawable = ivSettingsDrawable;
    this.llAbout = llAbout;
    this.llBottomDrawer = llBottomDrawer;
    this.llSettings = llSettings;
    this.tvAbout = tvAbout;
    this.tvSettings = tvSettings;
  }

  @NonNull
  public static DrawerOptionsDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerOptionsDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<DrawerOptionsDarkBinding>inflateInternal(inflater, R.layout.drawer_options_dark, root, attachToRoot, component);
  }

  @NonNull
  public static DrawerOptionsDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerOptionsDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller must add the returned root to a container.
    return ViewDataBinding.<DrawerOptionsDarkBinding>inflateInternal(inflater, R.layout.drawer_options_dark, null, false, component);
  }

  public static DrawerOptionsDarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerOptionsDarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type for the view, which is why the cast to this class
    // holds.
    return (DrawerOptionsDarkBinding)bind(component, view, R.layout.drawer_options_dark);
  }
}
