/*
 * Gives typed, final references to the views of the activity_main layout, so callers use fields
 * instead of looking views up by id. Two of the fields are not views but binding objects for the
 * included drawer layouts. The static inflate methods build a new view tree from
 * R.layout.activity_main, and bind wraps a tree that already exists. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the @Deprecated overloads that
 * take one, and those hand off to ViewDataBinding. Each field is assigned exactly once, in the
 * constructor.
 */
package bg.daltaza.pingmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import bg.daltaza.pingmonitor.R;

import com.google.android.gms.ads.AdView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * This is a binding object, not a view; the drawer_options rows are reached through its own
   * fields, such as includeDrawerOptions.llHome.
   */
  @NonNull
  public final DrawerOptionsBinding includeDrawerOptions;

  /**
   * This is also a binding object, for drawer_options_dark; its fields give access to the settings
   * and about entries.
   */
  @NonNull
  public final DrawerOptionsDarkBinding includeDrawerOptionsDark;

  @NonNull
  public final ImageView ivBurger;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final ScrollView myScroll2;

  @NonNull
  public final TableLayout myTable;

  @NonNull
  public final HorizontalScrollView mysScroll1;

  @NonNull
  public final RelativeLayout rlBurger;

  @NonNull
  public final RelativeLayout rlProgressRefreshTable;

  @NonNull
  public final RelativeLayout rlRefresh;

  @NonNull
  public final RelativeLayout rlSettings;

  @NonNull
  public final RelativeLayout rlStop;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final LinearLayout slidermenu;

  @NonNull
  public final RelativeLayout tableWrapper;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBorderBetweenOptions;

  @NonNull
  public final View viewBorderInDrawerTop;

  /**
   * _localFieldCount is how many observable slots the base class tracks; ActivityMainBindingImpl
   * passes 2, one for each included binding. The view arguments must arrive in this exact order,
   * because each is stored positionally into the field with the matching name.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, DrawerLayout drawerLayout, FrameLayout fragmentContainer,
      DrawerOptionsBinding includeDrawerOptions, DrawerOptionsDarkBinding includeDrawerOptionsDark,
      ImageView ivBurger, ImageView ivRefresh, ImageView ivSettings, ImageView ivStop,
      RelativeLayout mainView, ScrollView myScroll2, TableLayout myTable,
      HorizontalScrollView mysScroll1, RelativeLayout rlBurger, RelativeLayout rlProgressRefreshTable,
      RelativeLayout rlRefresh, RelativeLayout rlSettings, RelativeLayout rlStop,
      RelativeLayout rlTopBar, LinearLayout slidermenu, RelativeLayout tableWrapper,
      TextView tvTitle, View viewBorderBetweenOptions, View viewBorderInDrawerTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.includeDrawerOptions = includeDrawerOptions;
    this.includeDrawerOptionsDark = includeDrawerOptionsDark;
    this.ivBurger = ivBurger;
    this.ivRefresh = ivRefresh;
    this.ivSettings = ivSettings;
    this.ivStop = ivStop;
    this.mainView = mainView;
    this.myScroll2 = myScroll2;
    this.myTable = myTable;
    this.mysScroll1 = mysScroll1;
    this.rlBurger = rlBurger;
    this.rlProgressRefreshTable = rlProgressRefreshTable;
    this.rlRefresh = rlRefresh;
    this.rlSettings = rlSettings;
    this.rlStop = rlStop;
    this.rlTopBar = rlTopBar;
    this.slidermenu = slidermenu;
    this.tableWrapper = tableWrapper;
    this.tvTitle = tvTitle;
    this.viewBorderBetweenOptions = viewBorderBetweenOptions;
    this.viewBorderInDrawerTop = viewBorderInDrawerTop;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This supplies the default component; all inflate and bind paths end in the component-taking
    // overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters. Either way the binding for the layout's root view is returned.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to inflating with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null and attachToRoot is false, the root view has no parent layout
    // parameters, and the caller must add it to a container itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding type to build for the view, which is why
    // the result can be cast to this class.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
