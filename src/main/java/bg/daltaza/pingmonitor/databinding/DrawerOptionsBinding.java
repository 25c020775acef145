/*
 * Gives typed, final references to the views of the drawer_options layout. The fields cover three
 * entries, home, tools and scan, each with a LinearLayout, an ImageView and a TextView field, plus
 * llTopDrawer, which is the layout's root view. ActivityMainBinding reaches this layout through
 * includeDrawerOptions. The static inflate and bind methods use R.layout.drawer_options, and the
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

public abstract class DrawerOptionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivTools;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llTools;

  /**
   * DrawerOptionsBindingImpl fills this field from slot 0, which is the root of the layout.
   */
  @NonNull
  public final LinearLayout llTopDrawer;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvTools;

  /**
   * The concrete subclass passes 0 for _localFieldCount because this layout observes nothing. The
   * view arguments are assigned positionally, in parameter order.
   */
  protected DrawerOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHome, ImageView ivScan, ImageView ivTools, LinearLayout llHome,
      LinearLayout llScan, LinearLayout llTools, LinearLayout llTopDrawer, TextView tvHome,
      TextView tvScan, TextView tvTools) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHome = ivHome;
    this.ivScan = ivScan;
    this.ivTools = ivTools;
    this.llHome = llHome;
    this.llScan = llScan;
    this.llTools = llTools;
    this.llTopDrawer = llTopDrawer;
    this.tvHome = tvHome;
    this.tvScan = tvScan;
    this.tvTools = tvTools;
  }

  @NonNull
  public static DrawerOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<DrawerOptionsBinding>inflateInternal(inflater, R.layout.drawer_options, root, attachToRoot, component);
  }

  @NonNull
  public static DrawerOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must place the returned root view itself.
    return ViewDataBinding.<DrawerOptionsBinding>inflateInternal(inflater, R.layout.drawer_options, null, false, component);
  }

  public static DrawerOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type built for the view, which is why the cast to this
    // class holds.
    return (DrawerOptionsBinding)bind(component, view, R.layout.drawer_options);
  }
}
